/*
 * Login callback that opens a stored target Activity, with an optional extras Bundle, only when
 * login reports code 0. ViewJumpManager.startActivityIfLoggedIn hands it to
 * AccountManager.requestLogin for logged-out users.
 */
package app.ad.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xxlib.utils.log.Logger;
import app.page.listener.PageScrollListener;

public final class LoginRedirectCallback implements PageScrollListener {
    private final Context context;
    private final Class<?> targetClass;
    private final Bundle bundle;

    public LoginRedirectCallback(Context context, Class<?> targetClass, Bundle bundle) {
        this.context = context;
        this.targetClass = targetClass;
        this.bundle = bundle;
    }

    @Override
    public void onPageScrolled(int errorCode) {
        // Every code is logged, including failures that start nothing.
        Logger.debug("ViewJumpManager", "errCode===>" + errorCode);
        if (errorCode == 0) {
            Intent intent = new Intent(context, targetClass);
            Bundle value = bundle;
            if (value != null) {
                intent.putExtras(value);
            }
            // Starting from a non-Activity context such as the Application needs
            // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the screen in its own task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
