package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** View binding of layout activity_verify_code (fields named as its users read them). */
public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GPGameTitleBar verifyCodeTitleBar;

  @NonNull
  public final TextView verifyCodePhoneTips;

  @NonNull
  public final GameInputView verifyCodeVerifiedCode;

  @NonNull
  public final TextView verifyCodeSubmit;

  private ActivityVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar verifyCodeTitleBar, @NonNull TextView verifyCodePhoneTips, @NonNull GameInputView verifyCodeVerifiedCode, @NonNull TextView verifyCodeSubmit) {
    this.rootView = rootView;
    this.verifyCodeTitleBar = verifyCodeTitleBar;
    this.verifyCodePhoneTips = verifyCodePhoneTips;
    this.verifyCodeVerifiedCode = verifyCodeVerifiedCode;
    this.verifyCodeSubmit = verifyCodeSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.verify_code_title_bar;
      GPGameTitleBar verifyCodeTitleBar = rootView.findViewById(id);
      if (verifyCodeTitleBar == null) {
        break missingId;
      }
      id = R.id.verify_code_phone_tips;
      TextView verifyCodePhoneTips = rootView.findViewById(id);
      if (verifyCodePhoneTips == null) {
        break missingId;
      }
      id = R.id.verify_code_verified_code;
      GameInputView verifyCodeVerifiedCode = rootView.findViewById(id);
      if (verifyCodeVerifiedCode == null) {
        break missingId;
      }
      id = R.id.btn_next;
      TextView verifyCodeSubmit = rootView.findViewById(id);
      if (verifyCodeSubmit == null) {
        break missingId;
      }
      return new ActivityVerifyCodeBinding((LinearLayout) rootView, verifyCodeTitleBar, verifyCodePhoneTips, verifyCodeVerifiedCode, verifyCodeSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
