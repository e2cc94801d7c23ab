package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * Binding for activity_pay_result. label, titlebar, tv and tvCTAPayResultToast are all required.
 */
public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final GPGameTitleBar titlebar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCTAPayResultToast;

  public ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull GPGameTitleBar titlebar, @NonNull TextView tv,
      @NonNull TextView tvCTAPayResultToast) {
    this.rootView = rootView;
    this.label = label;
    this.titlebar = titlebar;
    this.tv = tv;
    this.tvCTAPayResultToast = tvCTAPayResultToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    int i;
    // i is reassigned before every lookup, so after a null it still holds the missing view's id.
    i = 2131232376;
    TextView label = (TextView) rootView.findViewById(i);
    if (label != null) {
      i = 2131232377;
      GPGameTitleBar titlebar = (GPGameTitleBar) rootView.findViewById(i);
      if (titlebar != null) {
        i = 2131232378;
        TextView tv = (TextView) rootView.findViewById(i);
        if (tv != null) {
          i = 2131232379;
          TextView tvCTAPayResultToast = (TextView) rootView.findViewById(i);
          if (tvCTAPayResultToast != null) {
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ActivityPayResultBinding((LinearLayout) rootView, label, titlebar, tv,
                tvCTAPayResultToast);
          }
        }
      }
    }
    // Only the first missing view ends up in the message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
