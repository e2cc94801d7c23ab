package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.settings.viewmodel.SettingsViewModel;

/**
 * Base binding for the second "mine" layout. It exposes its rows and labels as non-null fields,
 * and a subclass supplies setViewModel.
 */
public abstract class FragmentMajiaSxMineBinding extends ViewDataBinding {

  @NonNull public final ImageView arrowImg;

  @NonNull public final LinearLayout llFirstRow;

  @NonNull public final CommonImageView vipImg;

  @NonNull public final TextView tvLevel;

  @NonNull public final TextView tvTest;

  @NonNull public final LinearLayout llSecondRow;

  @NonNull public final LinearLayout llThirdRow;

  @NonNull public final LinearLayout llFourthRow;

  @NonNull public final LinearLayout llFifthRow;

  @NonNull public final LinearLayout llSixthRow;

  @NonNull public final LinearLayout llSeventhRow;

  @NonNull public final LinearLayout llEighthRow;

  @NonNull public final LinearLayout llNinthRow;

  @NonNull public final TextView tvLabel;

  @NonNull public final ImageView ivAvatar;

  /**
   * The order of the view arguments must match what the subclass passes from its bindings array.
   * Swapping two of the same type would go unnoticed.
   */
  public FragmentMajiaSxMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImg, LinearLayout llFirstRow, CommonImageView vipImg,
      TextView tvLevel, TextView tvTest, LinearLayout llSecondRow, LinearLayout llThirdRow,
      LinearLayout llFourthRow, LinearLayout llFifthRow, LinearLayout llSixthRow,
      LinearLayout llSeventhRow, LinearLayout llEighthRow, LinearLayout llNinthRow,
      TextView tvLabel, ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImg = arrowImg;
    this.llFirstRow = llFirstRow;
    this.vipImg = vipImg;
    this.tvLevel = tvLevel;
    this.tvTest = tvTest;
    this.llSecondRow = llSecondRow;
    this.llThirdRow = llThirdRow;
    this.llFourthRow = llFourthRow;
    this.llFifthRow = llFifthRow;
    this.llSixthRow = llSixthRow;
    this.llSeventhRow = llSeventhRow;
    this.llEighthRow = llEighthRow;
    this.llNinthRow = llNinthRow;
    this.tvLabel = tvLabel;
    this.ivAvatar = ivAvatar;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @NonNull
  public static FragmentMajiaSxMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMajiaSxMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching it only when
    // attachToParent is true.
    return ViewDataBinding.<FragmentMajiaSxMineBinding>inflateInternal(inflater, 2131427512, parent, attachToParent, component);
  }
}
