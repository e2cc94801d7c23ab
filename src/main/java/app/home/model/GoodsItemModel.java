/*
 * Tracked data item of view type 4001 wrapping one GoodsItem with display figures: rank, stock,
 * sold count, original price, quantity and a tip text. Fields are public and also reachable
 * through plain getters and setters, none of which check ranges.
 */
package app.home.model;

import app.data.model.GoodsItem;

public final class GoodsItemModel extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public int getItemType() {
        return 4001;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    public String tip = "";

    /**
     * Null until setGoodsItem is called.
     */
    public GoodsItem goodsItem;
    public int rank;
    public int stock;
    public int soldCount;

    public final GoodsItem getGoodsItem() {
        return this.goodsItem;
    }

    /**
     * Starts at 0; it is a plain int, and nothing here applies a unit or scaling to it.
     */
    public int originalPrice;

    public final int getQuantity() {
        return this.quantity;
    }

    public final int getOriginalPrice() {
        return this.originalPrice;
    }

    public final String getTip() {
        return this.tip;
    }

    public final int getStock() {
        return this.stock;
    }

    public final int getSoldCount() {
        return this.soldCount;
    }

    /**
     * Starts at 1, unlike the other ints, which start at 0; setQuantity accepts any int, including
     * 0 or negatives.
     */
    public int quantity = 1;

    public final int getRank() {
        return this.rank;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setGoodsItem(GoodsItem goodsItem) {
        this.goodsItem = goodsItem;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final void setTip(String tip) {
        this.tip = tip;
    }

    public final void setStock(int stock) {
        this.stock = stock;
    }

    public final void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }
}
