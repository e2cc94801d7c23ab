package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.view.TimeCountDownView;

/** View binding of layout/view_red_envelope_notify.xml (written by hand, same form as the generated ones). */
public final class ViewRedEnvelopeNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeCountDownView countDown;

  @NonNull
  public final View redPackageNotify;

  private ViewRedEnvelopeNotifyBinding(@NonNull LinearLayout rootView, @NonNull TimeCountDownView countDown, @NonNull View redPackageNotify) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.redPackageNotify = redPackageNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedEnvelopeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedEnvelopeNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_red_envelope_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedEnvelopeNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count_down;
      TimeCountDownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.red_package_notify;
      View redPackageNotify = ViewBindings.findChildViewById(rootView, id);
      if (redPackageNotify == null) {
        break missingId;
      }

      return new ViewRedEnvelopeNotifyBinding((LinearLayout) rootView, countDown, redPackageNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
