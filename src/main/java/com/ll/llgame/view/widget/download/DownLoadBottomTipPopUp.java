/*
 * Shows a bottom sheet with a download tip, a checkbox and a confirm control, and reports the
 * user's choices through two optional callbacks set by chained setters. The dialog cannot be
 * cancelled, so the shown code closes it only from textView1's click. That click stores the
 * checkbox state in preferences before dismissing and notifying.
 */
package com.ll.llgame.view.widget.download;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.R;
import com.ll.llgame.databinding.DialogDownloadBottomTipBinding;

import app.ad.config.DeviceHelper;
import app.common.StringUtils2;
import app.util.common.prefs.PrefsUtil;

public final class DownLoadBottomTipPopUp extends BottomSheetDialog {

  public final Context hostContext;

  public DialogDownloadBottomTipBinding binding;
  public DownLoadConfirmCallback confirmCallback;
  public DownLoadDismissCallback dismissCallback;

  public DownLoadBottomTipPopUp(Context context, int themeResId) {
    super(context, themeResId);
    hostContext = context;

    DialogDownloadBottomTipBinding inflate = DialogDownloadBottomTipBinding
        .inflate(LayoutInflater.from(hostContext));
    binding = inflate;
    setContentView(binding.getRoot());

    // Back presses and outside touches do not cancel the dialog, so every close passes through
    // textView1's click handler.
    setCancelable(false);

    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
    }
    Window animWindow = getWindow();
    if (animWindow != null) {
      animWindow.setWindowAnimations(R.style.BottomDialogAnimation);
    }

    // The brand string is passed twice, filling two format arguments of the tip text.
    binding.textView2
        .setText(StringUtils2.wrapText(context.getString(R.string.download_bottom_tip,
            DeviceHelper.companion.getInstance().getBrandConfig(),
            DeviceHelper.companion.getInstance().getBrandConfig())));

    binding.textView1.setOnClickListener(view -> {
      // HarmonyTipBottomDialog writes the same key, so both dialogs store into one value.
      PrefsUtil.putBoolean("KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP", binding.checkBox.isChecked());
      dismiss();
      // Order is dismiss, then dismissCallback, then confirmCallback; callbacks are read at click
      // time, so setters may run after construction.
      if (dismissCallback != null){
        dismissCallback.onDismiss();
      }
      if (confirmCallback != null) {
        confirmCallback.onConfirm();
      }
    });

    binding.checkBox.setOnClickListener(view -> {
      // Only a click that leaves the box checked triggers onAgreed; unchecking notifies nobody.
      if (!binding.checkBox.isChecked()) {
        return;
      }
      if (confirmCallback == null) {
        return;
      }
      confirmCallback.onAgreed();
    });

  }

  public final DownLoadBottomTipPopUp setConfirmCallback(DownLoadConfirmCallback callback) {
    confirmCallback = callback;
    return this;
  }

  public final DownLoadBottomTipPopUp setDismissCallback(DownLoadDismissCallback callback) {
    dismissCallback = callback;
    return this;
  }

  public interface DownLoadConfirmCallback {

    void onAgreed();

    void onConfirm();
  }

  public interface DownLoadDismissCallback {

    void onDismiss();
  }
}
