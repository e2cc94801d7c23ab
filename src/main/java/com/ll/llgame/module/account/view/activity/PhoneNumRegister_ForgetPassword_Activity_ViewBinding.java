/*
 * Connects the phone-registration activity's annotated fields and three click methods to views
 * under source, and releases them. Each required view is looked up by id and cast to its field's
 * type. The agreement text, the switch-to-name-registration text and the next button get
 * debouncing listeners calling onClickUserAgreement, onClickUserLLUserIdRegister and
 * onClickBtnNext. unbind nulls the fields, detaches the three listeners and throws if run a second
 * time.
 */
package com.ll.llgame.module.account.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

public class PhoneNumRegister_ForgetPassword_Activity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PhoneNumRegister_ForgetPassword_Activity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View userAgreementView;
  private View useLLUserIdRegisterView;
  private View btnNextView;

  public PhoneNumRegister_ForgetPassword_Activity_ViewBinding(
      final PhoneNumRegister_ForgetPassword_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type; the quoted text names the field in that message.
    target.mTitleBar = Utils
        .findRequiredViewAsType(source, R.id.activity_pnr_fp_title_bar, "field 'mTitleBar'",
            GPGameTitleBar.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.activity_pnr_fp_phone_num,
        "field 'mPhoneNum'", GameInputView.class);
    target.mVerifiedCode = Utils
        .findRequiredViewAsType(source, R.id.activity_pnr_fp_verified_code, "field 'mVerifiedCode'",
            GameInputView.class);
    target.mFpTips = Utils
        .findRequiredViewAsType(source, R.id.activity_fp_tips, "field 'mFpTips'", TextView.class);
    view = Utils
        .findRequiredView(source, R.id.activity_pnr_fp_user_agreement,
            "field 'mUserAgreement' and method 'onClickUserAgreement'");
    target.mUserAgreement = Utils
        .castView(view, R.id.activity_pnr_fp_user_agreement, "field 'mUserAgreement'",
            TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserAgreement();
      }
    });
    target.mProtocolRoot = Utils
        .findRequiredViewAsType(source, R.id.activity_pnr_fp_protocol_root,
            "field 'mProtocolRoot'",
            LinearLayout.class);
    view = Utils
        .findRequiredView(source, R.id.activity_pnr_use_ll_user_id_register,
            "field 'mPnrUseLLUserIdRegister' and method 'onClickUserLLUserIdRegister'");
    target.mPnrUseLLUserIdRegister = Utils.castView(view, R.id.activity_pnr_use_ll_user_id_register,
        "field 'mPnrUseLLUserIdRegister'", TextView.class);
    useLLUserIdRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserLLUserIdRegister();
      }
    });
    target.mTitleTips = Utils
        .findRequiredViewAsType(source, R.id.tv_title_tips, "field 'mTitleTips'", TextView.class);
    // The next button has no field in the activity, only the click method, so it is not cast and
    // unbind has no target field of it to null.
    view = Utils.findRequiredView(source, R.id.activity_pnr_fp_btn_next, "method 'onClickBtnNext'");
    btnNextView = view;
    // Like the other listeners, this one ignores clicks until the main thread handles its next
    // queued message, so a double tap runs onClickBtnNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnNext();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneNumRegister_ForgetPassword_Activity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleBar = null;
    target.mPhoneNum = null;
    target.mVerifiedCode = null;
    target.mFpTips = null;
    target.mUserAgreement = null;
    target.mProtocolRoot = null;
    target.mPnrUseLLUserIdRegister = null;
    target.mTitleTips = null;

    // Detaching the listeners drops the references they hold to the activity.
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    useLLUserIdRegisterView.setOnClickListener(null);
    useLLUserIdRegisterView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
