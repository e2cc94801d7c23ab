package app.home.model;

import android.view.View;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.DravoNiaItem;

/** One wide banner of a list (view type 1009, BtBannerViewHolder) and the space around it. */
public class BannerWrapper extends ListItemBase {
    public DravoNiaItem bannerInfo;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private View.OnClickListener clickListener;

    public BannerWrapper(DravoNiaItem bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    @Override
    public int getItemType() {
        return 1009;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public BannerWrapper setPadding(int left, int top, int right) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        return this;
    }

    /** Told of a click on the banner (with the banner's title, index and type as the view's tag), or null. */
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
