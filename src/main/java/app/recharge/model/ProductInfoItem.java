/*
 * A product entry for the game's exclusive activity that adds the owning game to the base product
 * item and reports item type 5.
 */
package app.recharge.model;

import app.game.model.ProductItem;
import app.model.ProductInfo;
import app.model.SoftData;

/**
 * App数据条目
 */
public class ProductInfoItem extends ProductItem {
    private SoftData game;

    public ProductInfoItem(SoftData game, ProductInfo productInfo) {
        super(productInfo);
        this.game = game;
    }

    public SoftData getGame() {
        return game;
    }

    @Override
    public int getItemType() {
        return 5;
    }

}
