/*
 * Declares the data binding base for the mine layout that inflate loads. It holds fifteen typed
 * view references plus the settings view model, and it leaves setViewModel to a concrete subclass.
 * inflate passes the layout id and a binding component to the library's inflateInternal, and a
 * subclass constructor fills these fields from its bindings array.
 */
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

public abstract class FragmentMajiaSxMineBinding extends ViewDataBinding {

  @NonNull public final ImageView arrowImage;

  @NonNull public final LinearLayout firstRow;

  @NonNull public final CommonImageView vipImage;

  @NonNull public final TextView levelText;

  @NonNull public final TextView nameText;

  @NonNull public final LinearLayout secondRow;

  @NonNull public final LinearLayout thirdRow;

  @NonNull public final LinearLayout fourthRow;

  @NonNull public final LinearLayout fifthRow;

  @NonNull public final LinearLayout sixthRow;

  @NonNull public final LinearLayout seventhRow;

  @NonNull public final LinearLayout eighthRow;

  @NonNull public final LinearLayout ninthRow;

  @NonNull public final TextView versionText;

  @NonNull public final ImageView avatarImage;

  /**
   * _localFieldCount goes straight to the library base. The fields are assigned in parameter
   * order, and a subclass must match that order when it casts its bindings slots.
   */
  public FragmentMajiaSxMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, LinearLayout firstRow, CommonImageView vipImage,
      TextView levelText, TextView nameText, LinearLayout secondRow, LinearLayout thirdRow,
      LinearLayout fourthRow, LinearLayout fifthRow, LinearLayout sixthRow,
      LinearLayout seventhRow, LinearLayout eighthRow, LinearLayout ninthRow,
      TextView versionText, ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.firstRow = firstRow;
    this.vipImage = vipImage;
    this.levelText = levelText;
    this.nameText = nameText;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.ninthRow = ninthRow;
    this.versionText = versionText;
    this.avatarImage = avatarImage;
  }

  /**
   * Read by getViewModel; it stays null unless a subclass assigns it.
   */
  @Nullable
  protected SettingsViewModel mViewModel;

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @NonNull
  public static FragmentMajiaSxMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the library's default component, which is null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMajiaSxMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view bindings, this one leaves attaching to the library call, which receives
    // attachToParent directly.
    return ViewDataBinding.<FragmentMajiaSxMineBinding>inflateInternal(inflater, 2131427512, parent, attachToParent, component);
  }
}
