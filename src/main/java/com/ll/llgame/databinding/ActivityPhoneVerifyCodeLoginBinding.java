/*
 * Binds a layout whose root is a LinearLayout into one object with a typed field for each kept
 * child view. Both inflate overloads end in bind. bind looks up each required child by id in a
 * fixed order and stops at the first lookup that returns null, throwing with that id's resource
 * name. When every lookup succeeds, it casts the root and hands every view to the constructor.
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

public final class ActivityPhoneVerifyCodeLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoginBottomLayout app;

  @NonNull
  public final TextView btnPhoneVerifyCodeLogin;

  @NonNull
  public final CommonImageView captchaImageView;

  /**
   * iptPhoneNumber and vPhoneVerifyCode share the GameInputView type, so swapping them in bind's
   * constructor call still compiles but ties each field to the other view.
   */
  @NonNull
  public final GameInputView iptPhoneNumber;

  @NonNull
  public final ImageView ivPhoneVerifyCodeLogin;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView servicesTv;

  @NonNull
  public final ScrollView svScrollView;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final GameInputView vPhoneVerifyCode;

  // llPhoneCodeLogin and svPhoneVerifyCodeLogin are checked on bind but not kept
  public ActivityPhoneVerifyCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LoginBottomLayout app, @NonNull TextView btnPhoneVerifyCodeLogin,
      @NonNull CommonImageView captchaImageView, @NonNull GameInputView iptPhoneNumber,
      @NonNull ImageView ivPhoneVerifyCodeLogin, @NonNull LinearLayout llPhoneCodeLogin,
      @NonNull TextView privacyTv, @NonNull TextView servicesTv,
      @NonNull ResizeLayout svPhoneVerifyCodeLogin, @NonNull ScrollView svScrollView,
      @NonNull GPGameTitleBar titleBar, @NonNull GameInputView vPhoneVerifyCode) {
    // Stores references without checking them; the presence checks live only in bind, so a direct
    // caller must supply real views itself.
    this.rootView = rootView;
    this.app = app;
    this.btnPhoneVerifyCodeLogin = btnPhoneVerifyCodeLogin;
    this.captchaImageView = captchaImageView;
    this.iptPhoneNumber = iptPhoneNumber;
    this.ivPhoneVerifyCodeLogin = ivPhoneVerifyCodeLogin;
    this.privacyTv = privacyTv;
    this.servicesTv = servicesTv;
    this.svScrollView = svScrollView;
    this.titleBar = titleBar;
    this.vPhoneVerifyCode = vPhoneVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; passing parent still lets the inflater build the root's
    // LayoutParams from it, and attaching is then done by hand below.
    View root = inflater.inflate(2131427421, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with parent null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerifyCodeLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup; when the block is left early it names the view that was
    // not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves it on the failing view; only the
      // first absent view in this order is reported, e.g. with both app and titleBar absent only
      // app's id appears.
      id = 2131232388;
      LoginBottomLayout app = rootView.findViewById(2131232388);
      if (app == null) {
        break missingId;
      }

      id = 2131232389;
      TextView btnPhoneVerifyCodeLogin = rootView.findViewById(2131232389);
      if (btnPhoneVerifyCodeLogin == null) {
        break missingId;
      }

      id = 2131232390;
      CommonImageView captchaImageView = rootView.findViewById(2131232390);
      if (captchaImageView == null) {
        break missingId;
      }

      id = 2131232391;
      GameInputView iptPhoneNumber = rootView.findViewById(2131232391);
      if (iptPhoneNumber == null) {
        break missingId;
      }

      id = 2131232392;
      ImageView ivPhoneVerifyCodeLogin = rootView.findViewById(2131232392);
      if (ivPhoneVerifyCodeLogin == null) {
        break missingId;
      }

      id = 2131232393;
      LinearLayout llPhoneCodeLogin = rootView.findViewById(2131232393);
      if (llPhoneCodeLogin == null) {
        break missingId;
      }

      id = 2131232394;
      TextView privacyTv = rootView.findViewById(2131232394);
      if (privacyTv == null) {
        break missingId;
      }

      id = 2131232395;
      TextView servicesTv = rootView.findViewById(2131232395);
      if (servicesTv == null) {
        break missingId;
      }

      id = 2131232396;
      ResizeLayout svPhoneVerifyCodeLogin = rootView.findViewById(2131232396);
      if (svPhoneVerifyCodeLogin == null) {
        break missingId;
      }

      id = 2131232397;
      ScrollView svScrollView = rootView.findViewById(2131232397);
      if (svScrollView == null) {
        break missingId;
      }

      id = 2131232398;
      GPGameTitleBar titleBar = rootView.findViewById(2131232398);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131232399;
      GameInputView vPhoneVerifyCode = rootView.findViewById(2131232399);
      if (vPhoneVerifyCode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root itself is never looked up, just
      // cast.
      return new ActivityPhoneVerifyCodeLoginBinding((LinearLayout) rootView, app,
          btnPhoneVerifyCodeLogin, captchaImageView, iptPhoneNumber, ivPhoneVerifyCodeLogin,
          llPhoneCodeLogin, privacyTv, servicesTv, svPhoneVerifyCodeLogin, svScrollView, titleBar,
          vPhoneVerifyCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException instead if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
