/*
 * Binds one layout whose root is a RelativeLayout, holding three input views, three text views, an
 * icon image and a title bar, and exposes them as final fields. inflate builds the tree from a
 * layout resource and passes the root to bind. bind checks each required child in a fixed order
 * and throws naming the first one missing. One constructor argument, decorLayout, is the root
 * itself rather than a found child, so it and rootView are one object.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

public final class ActivityAccountRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final GameInputView phoneInput;

  @NonNull
  public final GameInputView passwordInput;

  @NonNull
  public final GameInputView codeInput;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Only assigns fields; when reached through bind, rootView and decorLayout are the same
   * RelativeLayout.
   */
  public ActivityAccountRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull GameInputView phoneInput,
      @NonNull GameInputView passwordInput, @NonNull GameInputView codeInput,
      @NonNull TextView firstTextView, @NonNull GPGameTitleBar titleBar,
      @NonNull TextView secondTextView, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout decorLayout, @NonNull ImageView decorImage,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.codeInput = codeInput;
    this.firstTextView = firstTextView;
    this.titleBar = titleBar;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching the view, so the attachment below decides it. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(2131427383, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before every lookup lets the break carry the failing id. For example, if only
      // codeInput is absent, the first three lookups pass and the message names codeInput's id.
      id = 2131230880;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131230881;
      GameInputView phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131230882;
      GameInputView passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131230883;
      GameInputView codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131230884;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131230885;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131230886;
      TextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131230902;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Root reused without a lookup, so id keeps the previous value. If the root is not a
      // RelativeLayout, the cast throws ClassCastException here, between the contentLayout and
      // decorImage lookups.
      RelativeLayout decorLayout = (RelativeLayout) rootView;

      id = 2131232985;
      ImageView decorImage = rootView.findViewById(id);
      if (decorImage == null) {
        break missingId;
      }

      id = 2131233018;
      TextView thirdTextView = rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The same cast as above runs again; it cannot fail if the earlier one succeeded.
      return new ActivityAccountRegisterBinding((RelativeLayout) rootView, iconImage, phoneInput,
          passwordInput, codeInput, firstTextView, titleBar, secondTextView, contentLayout,
          decorLayout, decorImage, thirdTextView);
    }
    // Reports the resource name of the first missing view only, since later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
