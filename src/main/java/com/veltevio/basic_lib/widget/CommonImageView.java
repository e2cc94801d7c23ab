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
    /** Clip the picture to an oval (avatars). */
    private boolean oval;
    /** Whether setImage crops the picture to the view (CENTER_CROP) or keeps the caller's scale type. */
    private boolean overrideScaleType = true;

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
                if (oval) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            }
        });
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        setClipToOutline(oval || radius > 0);
        invalidateOutline();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        setClipToOutline(oval || cornerRadius > 0);
        invalidateOutline();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setOverrideScaleType(boolean overrideScaleType) {
        this.overrideScaleType = overrideScaleType;
    }

    public boolean getOverrideScaleType() {
        return overrideScaleType;
    }

    private void applyScaleType() {
        if (overrideScaleType) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    public void setImage(String url) {
        applyScaleType();
        ImageLoader.getInstance().loadImage(this, url);
    }

    public void setImage(String url, ImageOptions options) {
        applyScaleType();
        if (options != null && options.cornerRadius > 0) {
            setCornerRadius(options.cornerRadius);
        }
        ImageLoader.getInstance().loadImage(this, url, options);
    }

    public void displayImage(String url, ImageOptions options) {
        setImage(url, options);
    }

    public void setImage(String url, int placeholderRes) {
        applyScaleType();
        ImageLoader.getInstance().loadImage(this, url, placeholderRes);
    }

    public void setImage(String url, Drawable placeholder) {
        applyScaleType();
        ImageLoader.getInstance().loadImage(this, url, placeholder);
    }

    /** The same as setImage(url, options). */
    public void loadImage(String url, ImageOptions options) {
        setImage(url, options);
    }

    /** Loads the url as a bitmap for the caller, who decides what to show. */
    public void loadBitmap(String url, BitmapCallback callback) {
        ImageLoader.getInstance().loadBitmap(url, callback);
    }
}
