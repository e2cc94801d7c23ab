package app.lib.image.core.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.common.AppUtils;
import app.domain.ImageOptions;

/** Loads network or file images through Glide: into views, or as bitmaps for a callback. */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Loads the url as a bitmap; the callback gets it on the main thread, or null on failure. */
    public void loadBitmap(String url, final BitmapCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onBitmapLoaded(null);
            }
            return;
        }
        Glide.with(AppUtils.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onBitmapLoaded(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onBitmapLoaded(null);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Receives a picture loaded for a view (PicChooseActivity): the drawable (null on failure), the view and the url. */
    public interface DrawableCallback {
        void onDrawableLoaded(Drawable drawable, ImageView view, String url);
    }

    /** Loads the picture of url (a path or an address) for view; the callback decides whether to show it. */
    public void loadImage(final String url, final ImageView view, final DrawableCallback callback) {
        loadBitmap(url, bitmap -> {
            if (callback != null) {
                callback.onDrawableLoaded(bitmap == null ? null
                        : new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap), view, url);
            }
        });
    }

    public void load(String url, BitmapCallback callback) {
        loadBitmap(url, callback);
    }

    public void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public void loadImage(ImageView view, String url, int placeholderRes) {
        Glide.with(view).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    public void loadImage(ImageView view, String url, Drawable placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public void loadImage(ImageView view, String url, ImageOptions options) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (options != null && options.placeholderRes != 0) {
            request = request.placeholder(options.placeholderRes).error(options.placeholderRes);
        }
        request.into(view);
    }

    /** Decodes an image file, halving its size until both sides are at most maxSide. */
    public static Bitmap decodeSampled(String path, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > maxSide || bounds.outHeight / sample > maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
