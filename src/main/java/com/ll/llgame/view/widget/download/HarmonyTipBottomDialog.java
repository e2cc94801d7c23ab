/*
 * Bottom sheet offering a normal confirm and a Harmony confirm plus a checkbox, reporting through
 * HarmonyCallback and HarmonyDismissCallback. It cannot be cancelled, so it closes only through
 * one of the two buttons. Each button dismisses, then calls dismissCallback, then the matching
 * HarmonyCallback method. Only the normal confirm stores the checkbox state, under the same
 * preference key DownLoadBottomTipPopUp uses.
 */
package com.ll.llgame.view.widget.download;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.R;
import com.ll.llgame.databinding.BottomDialogHarmonyTipBinding;

import app.host.env.tools.HarmonyHelper;
import app.common.StringUtils2;
import app.util.common.prefs.PrefsUtil;

public final class HarmonyTipBottomDialog extends BottomSheetDialog {

  public final Context context;

  public BottomDialogHarmonyTipBinding binding;
  public HarmonyCallback callback;
  public HarmonyDismissCallback dismissCallback;

  public HarmonyTipBottomDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;

    BottomDialogHarmonyTipBinding inflate = BottomDialogHarmonyTipBinding
        .inflate(LayoutInflater.from(this.context));
    binding = inflate;
    setContentView(binding.getRoot());

    setCancelable(false);

    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
    }
    Window animWindow = getWindow();
    if (animWindow != null) {
      animWindow.setWindowAnimations(R.style.BottomDialogAnimation);
    }

    binding.tipText.setText(StringUtils2.wrapText(context.getString(R.string.harmony_install_tip)));

    binding.confirmButton.setOnClickListener(view -> {
      // Uses the key shared with the download tip dialog, so both dialogs write one stored value.
      PrefsUtil.putBoolean("KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP", binding.checkBox.isChecked());
      dismiss();
      if (dismissCallback != null){
        dismissCallback.onDismiss();
      }
      if (callback != null) {
        callback.onConfirm();
      }
    });

    // The click lands on checkArea but the state is read from checkBox; onAgreed fires only when
    // the box is checked at that moment and a callback is set.
    binding.checkArea.setOnClickListener(view -> {
      if (!binding.checkBox.isChecked()) {
        return;
      }
      if (callback == null) {
        return;
      }
      callback.onAgreed();
    });

    binding.harmonyButton.setOnClickListener(view -> {
      // This path records the choice through HarmonyHelper and does not save the checkbox state.
      HarmonyHelper.onTipConfirmed();
      dismiss();
      if (dismissCallback != null){
        dismissCallback.onDismiss();
      }
      if (callback != null) {
        callback.onHarmonyConfirm();
      }
    });

  }

  /**
   * Returns this for chaining; callbacks are read at click time, so they can be set any time
   * before a button is pressed.
   */
  public final HarmonyTipBottomDialog setCallback(HarmonyCallback back) {
    callback = back;
    return this;
  }

  public final HarmonyTipBottomDialog setDismissCallback(HarmonyDismissCallback back) {
    dismissCallback = back;
    return this;
  }

  public interface HarmonyCallback {

    void onAgreed();

    void onConfirm();
    void onHarmonyConfirm();
  }

  public interface HarmonyDismissCallback {

    void onDismiss();
  }
}
