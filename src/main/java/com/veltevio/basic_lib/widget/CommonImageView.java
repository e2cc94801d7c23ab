package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import app.domain.ImageOptions;
import app.lib.image.core.loader.BitmapCallback;
import app.lib.image.core.loader.ImageLoader;

/** An ImageView that loads its picture from a url and may round its corners. */
public class CommonImageView extends AppCompatImageView {
    private float cornerRadius;

    public CommonImageView(Context context) {
        this(context, null);
    }

    public CommonImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        setClipToOutline(radius > 0);
        invalidateOutline();
    }

    public void setImage(String url) {
        ImageLoader.getInstance().loadImage(this, url);
    }

    public void setImage(String url, ImageOptions options) {
        if (options != null && options.cornerRadius > 0) {
            setCornerRadius(options.cornerRadius);
        }
        ImageLoader.getInstance().loadImage(this, url, options);
    }

    public void setImage(String url, int placeholderRes) {
        ImageLoader.getInstance().loadImage(this, url, placeholderRes);
    }

    public void setImage(String url, Drawable placeholder) {
        ImageLoader.getInstance().loadImage(this, url, placeholder);
    }

    /** Loads the url as a bitmap for the caller, who decides what to show. */
    public void loadBitmap(String url, BitmapCallback callback) {
        ImageLoader.getInstance().loadBitmap(url, callback);
    }
}
