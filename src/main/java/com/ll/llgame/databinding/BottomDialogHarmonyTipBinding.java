package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** The views of bottom_dialog_harmony_tip (HarmonyTipBottomDialog). */
public final class BottomDialogHarmonyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View checkArea;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView harmonyButton;

  private BottomDialogHarmonyTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tipText,
      @NonNull View checkArea, @NonNull CheckBox checkBox, @NonNull TextView confirmButton,
      @NonNull TextView harmonyButton) {
    this.rootView = rootView;
    this.tipText = tipText;
    this.checkArea = checkArea;
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.harmonyButton = harmonyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogHarmonyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogHarmonyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_harmony_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogHarmonyTipBinding bind(@NonNull View rootView) {
    int id = R.id.harmony_tip_text;
    TextView tipText = rootView.findViewById(id);
    View checkArea = rootView.findViewById(R.id.harmony_tip_check_area);
    CheckBox checkBox = rootView.findViewById(R.id.harmony_tip_check_box);
    TextView confirmButton = rootView.findViewById(R.id.harmony_tip_confirm);
    TextView harmonyButton = rootView.findViewById(R.id.harmony_tip_harmony_button);
    if (tipText == null || checkArea == null || checkBox == null || confirmButton == null
        || harmonyButton == null) {
      throw new NullPointerException("Missing required view in bottom_dialog_harmony_tip");
    }
    return new BottomDialogHarmonyTipBinding((LinearLayout) rootView, tipText, checkArea, checkBox,
        confirmButton, harmonyButton);
  }
}
