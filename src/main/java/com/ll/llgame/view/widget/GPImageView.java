/*
 * An ImageView that hands each load to the shared ImageLoader singleton and remembers the last
 * requested URL, which getUrl returns. The overloads differ only in what they pass along with the
 * URL: options, a placeholder resource, a placeholder drawable or nothing.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.lib.image.core.loader.ImageLoader;
import app.domain.ImageOptions;
import com.xxlib.view.BaseImageView;

/**
 * Description:GP图片控件.
 */

public class GPImageView extends BaseImageView {

    /**
     * Updated after the loader call, so during that call getUrl still returns the previously
     * requested URL.
     */
    private String url;

    public GPImageView(Context context) {
        super(context);
    }

    public GPImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getUrl(){
        return url;
    }

    public void loadImage(final String url, final ImageOptions imageOptions) {
        ImageLoader.getInstance().loadImage(this, url, imageOptions);
        this.url = url;
    }

    public void loadImage(final String url, final int defaultImageId) {
        // Sets the placeholder directly so it shows at once, then also hands its id to the loader.
        setImageDrawable(getResources().getDrawable(defaultImageId));
        ImageLoader.getInstance().loadImage(this, url, defaultImageId);
        this.url = url;
    }

    public void setImage(String url){
        ImageLoader.getInstance().loadImage(this, url);
        this.url = url;
    }

    public void loadImage(final String url, final Drawable defImage) {
        ImageLoader.getInstance().loadImage(this, url, defImage);
        this.url =  url;
    }
}
