/*
 * Wraps the views of one inflated layout in a holder so callers reach a bottom layout, two input
 * views, several text and image views, a scroll view and a title bar through final fields instead
 * of repeated lookups. Both inflate methods build the view tree from a layout resource and hand
 * its root to bind. bind looks up each required child by id in a fixed order and either returns a
 * new holder or throws, naming the first view it could not find. Callers may also call bind
 * directly on a tree they inflated themselves.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.account.view.widget.LoginBottomLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;
import com.ll.llgame.view.widget.ResizeLayout;

public final class ActivityAccountLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoginBottomLayout loginBottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommonImageView logoImage;

  @NonNull
  public final GameInputView accountInput;

  @NonNull
  public final GameInputView passwordInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Only assigns fields and performs no lookups or checks, so code calling it directly must supply
   * the views itself; bind is the path that verifies they exist.
   */
  public ActivityAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LoginBottomLayout loginBottomLayout, @NonNull TextView titleText,
      @NonNull CommonImageView logoImage, @NonNull GameInputView accountInput,
      @NonNull GameInputView passwordInput, @NonNull ResizeLayout contentLayout,
      @NonNull ScrollView scrollView, @NonNull ImageView iconImage,
      @NonNull LinearLayout decorLayout, @NonNull TextView subtitleText,
      @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.loginBottomLayout = loginBottomLayout;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.scrollView = scrollView;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so the root gets no layout parameters from
   * a parent.
   */
  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, and a non-null parent only
    // supplies layout parameters. Attaching below means bind receives the same root whether or not
    // it is attached.
    View root = inflater.inflate(2131427380, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a null result breaks out with exactly that id for
      // the error message; any reordering must keep the assignment first.
      id = 2131230830;
      LoginBottomLayout loginBottomLayout = rootView.findViewById(id);
      if (loginBottomLayout == null) {
        break missingId;
      }

      id = 2131230903;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131230904;
      CommonImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131230905;
      GameInputView accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = 2131230906;
      GameInputView passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131230907;
      ResizeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131230908;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131230979;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131232429;
      LinearLayout decorLayout = rootView.findViewById(id);
      if (decorLayout == null) {
        break missingId;
      }

      id = 2131232432;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131232842;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is not looked up; the cast throws ClassCastException if the view given to bind is
      // not a LinearLayout, and only after all eleven lookups have succeeded.
      return new ActivityAccountLoginBinding((LinearLayout) rootView, loginBottomLayout, titleText,
          logoImage, accountInput, passwordInput, contentLayout, scrollView, iconImage, decorLayout,
          subtitleText, titleBar);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the layout
    // entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
