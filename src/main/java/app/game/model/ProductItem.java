package app.game.model;

import app.model.ProductInfo;

import core.game.app.module.detail.adapter.data.ActivityItem;
import core.proto.model.ActivityNoticeInfo;

/**
 * A list item that carries one ProductInfo: the activity it opens is shown as an activity row
 * RechargeActivityHolder, a GameDetailActivityAndNoticeHolder).
 */
public class ProductItem extends ActivityItem {
    private final ProductInfo productInfo;

    public ProductItem(ProductInfo productInfo) {
        super(productInfo == null ? null : productInfo.getActivityInfo());
        this.productInfo = productInfo;
    }

    public ActivityNoticeInfo getActivityInfo() {
        return getData();
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }
}
