package app.client.core.feature.doppelganger.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import app.channel.ApiUrls;
import app.client.core.feature.doppelganger.callback.PrepareCallback;
import app.client.core.feature.doppelganger.util.ErrorLogger;
import app.common.PackageUtils;
import app.lib.image.core.loader.BitmapCallback;
import app.lib.image.core.loader.ImageLoader;
import app.model.SoftData;

/**
 * The steps of the multi-boxing prepare screen that don't touch its views: reading the game it was
 * opened with (the bytes of a SoftData, or the Base64 string a pinned shortcut carries), checking
 * that the box app is there (else handing on the address to download it), the shortcut data and the
 * game's icon. Every answer goes to the callback; release() drops it.
 */
public class PrepareHelper {
    public static final String BOX_PACKAGE = "com.veltevio.simboxapp";

    private PrepareCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setCallback(PrepareCallback callback) {
        this.callback = callback;
    }

    public void release() {
        callback = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void start(Context context, byte[] content, String softDataStr) {
        SoftData soft = parse(content, softDataStr);
        PrepareCallback current = callback;
        if (current == null) {
            return;
        }
        current.onSoftLoaded(soft);
        if (soft == null || callback == null) {
            return;
        }
        if (PackageUtils.isInstalled(context, BOX_PACKAGE)) {
            callback.onDownloadFinished("");
        } else {
            callback.onDownloadFinished(ApiUrls.multiboxingBoxApkUrl);
        }
    }

    /** The string form is read first, as the prepare screen does with its extras. */
    public static SoftData parse(byte[] content, String softDataStr) {
        try {
            if (!TextUtils.isEmpty(softDataStr)) {
                return SoftData.parseFrom(Base64.decode(softDataStr, Base64.NO_WRAP));
            }
            if (content != null && content.length > 0) {
                return SoftData.parseFrom(content);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return null;
    }

    public void createShortcut(SoftData soft) {
        if (callback == null) {
            return;
        }
        callback.createShortcut(soft == null ? "" : Base64.encodeToString(soft.toByteArray(), Base64.NO_WRAP));
    }

    public void fetchIcon(final Context context, String url) {
        ImageLoader.getInstance().loadBitmap(url, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onIconLoaded(bitmap == null ? null
                                    : new BitmapDrawable(context.getResources(), bitmap));
                        }
                    }
                });
            }
        });
    }
}
