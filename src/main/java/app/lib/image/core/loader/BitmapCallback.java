package app.lib.image.core.loader;

import android.graphics.Bitmap;

/** Receives a loaded bitmap on the main thread, or null when the load failed. */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
