/*
 * Holds one process-wide ad SDK wrapper and drives it. init stores the context, config JSON and
 * channel, and picks an AdPlatform by numeric type. startAdPlatform passes those stored values to
 * the chosen platform's init and, when "auto_register" is 1, schedules one register upload.
 * onPause, onResume and uploadRegister forward to the platform only when one was picked. init must
 * run before startAdPlatform, and callers reach the shared instance through Companion.getInstance.
 */
package ad.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ad.manager.baidu.BaiduAdPlatform;
import ad.manager.gdt.GdtAdPlatform;
import ad.manager.oceanengine.OceanEngineAdPlatform;

import com.xxlib.utils.log.Logger;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdManager {
    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first getValue by InstanceFactory; Kotlin's lazy() with no mode argument is
     * synchronized, so concurrent first callers get the same AdManager.
     */
    public static final Lazy<AdManager> instance = LazyKt.lazy(InstanceFactory.instance);
    public Context context;
    public AdPlatform platform;
    public int platformType = 1;
    /**
     * 1 means startAdPlatform schedules the register upload; init overwrites it from
     * "auto_register", which gives 1 when the key is missing.
     */
    public int autoRegister = 1;
    public JSONObject adPlatformJson;
    public String channelId;
    /** The platform that startAdPlatform has set up: each platform starts once. */
    private AdPlatform startedPlatform;

    public AdManager() {
    }

    /**
     * Replaces all stored state on every call, including a new platform object, so a later
     * startAdPlatform sees a platform it has not started and initialises it again.
     */
    public final void init(Context context, int platformType, JSONObject adPlatformJson, String channel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adPlatformJson, "adPlatformJson");
        Intrinsics.checkNotNullParameter(channel, "channelId");
        this.context = context;
        this.platformType = platformType;
        this.adPlatformJson = adPlatformJson;
        this.channelId = channel;
        this.autoRegister = adPlatformJson.optInt("auto_register", 1);
        // Type mapping: 1 gives OceanEngineAdPlatform, 5 gives BaiduAdPlatform, and 2 and 7 give
        // GdtAdPlatform, since 7 passes the inner checks and falls through to the shared GDT line.
        if (platformType != 1) {
            if (platformType != 2) {
                if (platformType == 5) {
                    this.platform = new BaiduAdPlatform();
                    return;
                }
                if (platformType != 7) {
                    // Any other type, e.g. 3, leaves no platform: the forwarding methods then do
                    // nothing and startAdPlatform only logs an error.
                    this.platform = null;
                    return;
                }
            }
            this.platform = new GdtAdPlatform();
            return;
        }
        this.platform = new OceanEngineAdPlatform();
    }

    public final void onPause(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdPlatform adPlatform = this.platform;
        if (adPlatform != null) {
            Intrinsics.checkNotNull(adPlatform);
            adPlatform.onPause(activity);
        }
    }

    public final void onResume(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdPlatform adPlatform = this.platform;
        if (adPlatform != null) {
            Intrinsics.checkNotNull(adPlatform);
            adPlatform.onResume(activity);
        }
    }

    /**
     * The platform is initialised first, and the register upload is scheduled afterwards. The
     * upload waits 10000 ms (10 s) and runs on the Timer's own thread, not the caller's. A platform
     * already started is left as it is: later calls set up nothing and schedule no upload.
     */
    public final void startAdPlatform() {
        if (this.platform != null) {
            AdPlatform adPlatform = this.platform;
            Intrinsics.checkNotNull(adPlatform);
            // The check compares object identity with the platform last started rather than
            // reading a flag, so it is tied to the object that init created.
            if (adPlatform == startedPlatform) {
                return;
            }
            Context context = this.context;
            // Each of these three checks throws UninitializedPropertyAccessException when its
            // field is null; init assigns all three before it chooses a platform.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            JSONObject platformJson = adPlatformJson;
            if (platformJson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adPlatformJson");
                throw null;
            }
            String channel = channelId;
            if (channel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("channelId");
                throw null;
            }
            // startedPlatform is recorded only after init returns, so if the platform's init
            // throws (e.g. Long.parseLong on a non-numeric Baidu id), the next call tries again.
            adPlatform.init(context, platformJson, channel);
            startedPlatform = adPlatform;
            Logger.e("ADManager", Intrinsics.stringPlus("needAutoUploadRegister=", this.autoRegister));
            if (this.autoRegister == 1) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        AdManager.this.uploadRegister();
                        Log.i("ADManager", "===platform" + AdManager.this.platformType + " upload register（delay 10s）===");
                        // Cancelling after the single run ends the Timer's own thread, which a
                        // Timer built with new Timer() would otherwise keep alive.
                        timer.cancel();
                    }
                }, 10000);
            }
        } else {
            Log.e("ADManager", "adManager has not been init! Please check your code.");
        }
    }

    /**
     * When called directly, unlike the scheduled path, it checks neither autoRegister nor whether
     * startAdPlatform ran.
     */
    public final void uploadRegister() {
        AdPlatform adPlatform = this.platform;
        if (adPlatform != null) {
            Intrinsics.checkNotNull(adPlatform);
            adPlatform.uploadRegister();
            Log.i("ADManager", "platform" + this.platformType + " uploadRegisterEvent");
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The first call creates the instance through the lazy holder; later calls return that
         * same object.
         */
        public final AdManager getInstance() {
            return AdManager.instance.getValue();
        }
    }
}
