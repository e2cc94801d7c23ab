package com.ll.llgame.view.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ToastUtil;
import com.ll.llgame.R;
import app.data.model.page.PageLifecycleCallback;

/**
 * The base of the app's screens: a light status bar unless a screen turns it off, a loading
 * dialog, toasts and the float-window hooks that screens override.
 */
public class BaseActivity extends AppCompatActivity implements PageLifecycleCallback {
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }

    /** White status bar with dark icons; screens with their own bar override this with nothing. */
    public void setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** The screen draws under a transparent status bar with dark icons. */
    public void initStatusBar() {
        setLightStatusBar();
        setTransparentStatusBar();
    }

    public void setTransparentStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** A solid status bar of the given colour, laid out above the content. */
    public void setStatusBarColor(int color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Whether the floating game window may show over this screen. */
    public boolean shouldShowFloatWindow() {
        return true;
    }

    /** Whether the floating game window may be closed on this screen. */
    public boolean isFloatWindowCancelable() {
        return false;
    }

    public void showLoading() {
        showLoadingDialog(false, null, null);
    }

    public void showLoadingDialog() {
        showLoadingDialog(false, null, null);
    }

    /**
     * Shows the loading dialog (once); back cancels it only when cancelable. Called off the main
     * thread (a picture saved by a worker), it is posted to the main thread.
     */
    public void showLoadingDialog(boolean cancelable, String msg, DialogInterface.OnCancelListener listener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> showLoadingDialog(cancelable, msg, listener));
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setMessage(msg);
        loadingDialog.setOnCancelListener(listener);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoading(boolean cancelable, String msg, DialogInterface.OnCancelListener listener) {
        showLoadingDialog(cancelable, msg, listener);
    }

    /** showLoadingDialog from any thread (posted to the main thread). */
    public void showLoadingOnUi(final boolean cancelable, final String msg,
            final DialogInterface.OnCancelListener listener) {
        runOnUiThread(() -> showLoadingDialog(cancelable, msg, listener));
    }

    /** A dialog with a title, a text and two buttons on this screen; the listener dismisses it. */
    public void showDialog(String title, CharSequence content, String positiveText, String negativeText,
            final app.dialog.DialogParams.DialogButtonListener listener) {
        if (isFinishing()) {
            return;
        }
        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                    v -> listener.onPositiveClick(dialog, this));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                    v -> listener.onNegativeClick(dialog, this));
        });
        dialog.show();
    }

    public void dismissLoadingDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::dismissLoadingDialog);
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void onListRefresh() {
        dismissLoadingDialog();
    }

    /** The toast for a request that failed without a message of its own. */
    public void showDefaultToast() {
        showToastRes(R.string.common_network_error);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public void showToastRes(int resId) {
        ToastUtil.show(resId);
    }

    /** Network answers are delivered only while the screen is neither finishing nor destroyed. */
    @Override
    public boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /** Takes the padding off a view (a page going full screen). */
    public void clearViewPadding(android.view.View view) {
        if (view != null) {
            view.setPadding(0, 0, 0, 0);
        }
    }
}
