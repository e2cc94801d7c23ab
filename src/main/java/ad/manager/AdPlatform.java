/*
 * Contract for the SDK wrappers that AdManager picks, initialises, asks to upload a register
 * event, and forwards pause and resume to.
 */
package ad.manager;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public interface AdPlatform {

    void uploadRegister();

    void init(Context context, JSONObject adPlatformJson, String channelId);

    void onPause(Activity activity);

    void onResume(Activity activity);
}
