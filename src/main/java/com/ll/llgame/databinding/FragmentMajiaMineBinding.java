/*
 * Declares an abstract data-binding type that holds final references to its text, layout, image
 * and indicator views, plus a bindable SettingsViewModel field. inflate obtains the default
 * binding component from DataBindingUtil and delegates to ViewDataBinding.inflateInternal, which
 * inflates the layout resource. The result is cast to this type, so it must be an instance of a
 * concrete subclass. Setting the model goes through the abstract setViewModel, which leaves it to
 * the subclass how the model is stored and applied.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.settings.viewmodel.SettingsViewModel;
import com.ll.llgame.view.widget.TextIndicateView;

public abstract class FragmentMajiaMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final CommonImageView avatarImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final TextIndicateView firstIndicator;

  @NonNull
  public final TextIndicateView secondIndicator;

  @NonNull
  public final TextIndicateView thirdIndicator;

  @NonNull
  public final TextIndicateView fourthIndicator;

  @NonNull
  public final TextIndicateView fifthIndicator;

  @Bindable
  public SettingsViewModel mViewModel;

  /**
   * The first three parameters go to ViewDataBinding, and the views are kept as final fields, one
   * per parameter.
   */
  public FragmentMajiaMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, RelativeLayout headerLayout, LinearLayout favoriteLayout,
      LinearLayout historyLayout, LinearLayout downloadLayout, LinearLayout messageLayout,
      LinearLayout settingsLayout, LinearLayout feedbackLayout, LinearLayout aboutLayout,
      TextView versionText, TextView cacheText, CommonImageView avatarImage, TextView levelText,
      TextView pointsText, RelativeLayout vipLayout, TextView vipText,
      TextIndicateView firstIndicator, TextIndicateView secondIndicator,
      TextIndicateView thirdIndicator, TextIndicateView fourthIndicator,
      TextIndicateView fifthIndicator) {
    // The superclass must be initialised first, with the component, the root view and the count of
    // observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.headerLayout = headerLayout;
    this.favoriteLayout = favoriteLayout;
    this.historyLayout = historyLayout;
    this.downloadLayout = downloadLayout;
    this.messageLayout = messageLayout;
    this.settingsLayout = settingsLayout;
    this.feedbackLayout = feedbackLayout;
    this.aboutLayout = aboutLayout;
    this.versionText = versionText;
    this.cacheText = cacheText;
    this.avatarImage = avatarImage;
    this.levelText = levelText;
    this.pointsText = pointsText;
    this.vipLayout = vipLayout;
    this.vipText = vipText;
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
    this.thirdIndicator = thirdIndicator;
    this.fourthIndicator = fourthIndicator;
    this.fifthIndicator = fifthIndicator;
  }

  /**
   * Accepts null, so a caller may pass no model.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @NonNull
  public static FragmentMajiaMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMajiaMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource under root. The cast throws ClassCastException
    // unless the binding it creates is an instance of this class. The non-deprecated overload
    // above also goes through this method.
    return (FragmentMajiaMineBinding)inflateInternal(inflater, 2131427508, root, attachToRoot, component);
  }
}
