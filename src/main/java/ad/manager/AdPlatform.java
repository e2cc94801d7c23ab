package ad.manager;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * AdManager may call onPause, onResume or uploadRegister even when init was never called or
 * returned early. Implementations must cope with that.
 */
public interface AdPlatform {

    final class Holder {
        public static final Holder instance = new Holder();
    }

    public static boolean begin$ = begin$();

    // reads Holder.instance so that Holder is initialized along with the interface
    static boolean begin$() {
        Holder unused = Holder.instance;
        return true;
    }

    void uploadRegister();

    void init(Context context, JSONObject adPlatformJson, String channelId);

    void onPause(Activity activity);

    void onResume(Activity activity);
}
