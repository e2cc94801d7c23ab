package app.game.model;

import app.model.ProductInfo;

import com.chad.library.adapter.base.entity.ListItemBase;

/** A list item that carries one ProductInfo. */
public class ProductItem extends ListItemBase {
    private final ProductInfo productInfo;

    public ProductItem(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }
}
