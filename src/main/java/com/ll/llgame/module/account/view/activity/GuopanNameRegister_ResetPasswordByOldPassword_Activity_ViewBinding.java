/*
 * Connects the activity's annotated fields and click methods to views inside the given source
 * view, and releases them again. The constructor looks up each required id and casts it to the
 * declared type. It keeps the views of the two clickable controls and attaches debouncing
 * listeners that call onClickRegisterOrSubmit and onClickUserPhoneToRegister. unbind clears the
 * activity's fields and those listeners, and can succeed only once.
 */
package com.ll.llgame.module.account.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

public class GuopanNameRegister_ResetPasswordByOldPassword_Activity_ViewBinding implements
    Unbinder {

  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GuopanNameRegister_ResetPasswordByOldPassword_Activity target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View registerSubmitView;
  private View usePhoneRegisterView;

  public GuopanNameRegister_ResetPasswordByOldPassword_Activity_ViewBinding(
      final GuopanNameRegister_ResetPasswordByOldPassword_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitleTips = Utils
        .findRequiredViewAsType(source, R.id.tv_title_tips, "field 'mTvTitleTips'",
            TextView.class);
    target.mTvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'mTvPic'",
        ImageView.class);
    target.mResetPasswordLayout = Utils
        .findRequiredViewAsType(source, R.id.reset_password_layout, "field 'mResetPasswordLayout'",
            RelativeLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_ar_rpbop_title_bar,
        "field 'mTitleBar'", GPGameTitleBar.class);
    target.mLiuLiuIdOldPassword = Utils
        .findRequiredViewAsType(source, R.id.activity_ar_rpbop_ll_id_old_password,
            "field 'mLiuLiuIdOldPassword'",
            GameInputView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.activity_ar_rpbop_password,
        "field 'mPassword'", GameInputView.class);
    target.mPasswordConfirm = Utils
        .findRequiredViewAsType(source, R.id.activity_ar_rpbop_password_confirm,
            "field 'mPasswordConfirm'", GameInputView.class);
    // Looked up as a plain View first because the same view serves both the field cast and the
    // click listener.
    view = Utils
        .findRequiredView(source, R.id.activity_ar_rpbop_register_submit,
            "field 'mRegisterSubmit' and method 'onClickRegisterOrSubmit'");
    target.mRegisterSubmit = Utils.castView(view, R.id.activity_ar_rpbop_register_submit,
        "field 'mRegisterSubmit'", TextView.class);
    registerSubmitView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // handles its next queued message, so a fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegisterOrSubmit();
      }
    });
    target.mArTips = Utils
        .findRequiredViewAsType(source, R.id.activity_ar_tips, "field 'mArTips'", TextView.class);
    view = Utils
        .findRequiredView(source, R.id.activity_ar_use_phone_register,
            "field 'mArUsePhoneRegister' and method 'onClickUserPhoneToRegister'");
    target.mArUsePhoneRegister = Utils
        .castView(view, R.id.activity_ar_use_phone_register, "field 'mArUsePhoneRegister'",
            TextView.class);
    usePhoneRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserPhoneToRegister();
      }
    });
  }

  @Override
  public void unbind() {
    GuopanNameRegister_ResetPasswordByOldPassword_Activity target = this.target;
    // A second call throws because target was set to null on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitleTips = null;
    target.mTvPic = null;
    target.mResetPasswordLayout = null;
    target.mTitleBar = null;
    target.mLiuLiuIdOldPassword = null;
    target.mPassword = null;
    target.mPasswordConfirm = null;
    target.mRegisterSubmit = null;
    target.mArTips = null;
    target.mArUsePhoneRegister = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    registerSubmitView.setOnClickListener(null);
    registerSubmitView = null;
    usePhoneRegisterView.setOnClickListener(null);
    usePhoneRegisterView = null;
  }
}
