package app.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** Short toasts from anywhere: shown on the main thread with the application context. */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppUtils.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(AppUtils.getContext(), text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(int resId) {
        show(AppUtils.getContext().getString(resId));
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(android.content.Context context, int resId) {
        show(context.getString(resId));
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showGlobalToast(CharSequence text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }
}
