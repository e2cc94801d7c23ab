/*
 * Binds the activity_pay_result layout under a LinearLayout root. The inflate overloads build the
 * tree and hand its root to bind. bind looks up textView1, titleBar, textView2 and textView3 by ID
 * in that order. It constructs the binding only if all four are found, and otherwise throws a
 * NullPointerException that names the first missing view.
 */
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
 * Binding for activity_pay_result. textView1, titleBar, textView2 and textView3 are all required.
 */
public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1,
      @NonNull GPGameTitleBar titleBar, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.titleBar = titleBar;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // i is overwritten before each lookup and is not changed after a null, so it identifies the
    // missing view. For example, a missing textView2 leaves its ID in i, and textView3 is not
    // searched.
    int i;
    i = 2131232376;
    TextView textView1 = (TextView) rootView.findViewById(i);
    if (textView1 != null) {
      i = 2131232377;
      GPGameTitleBar titleBar = (GPGameTitleBar) rootView.findViewById(i);
      if (titleBar != null) {
        i = 2131232378;
        TextView textView2 = (TextView) rootView.findViewById(i);
        if (textView2 != null) {
          i = 2131232379;
          TextView textView3 = (TextView) rootView.findViewById(i);
          if (textView3 != null) {
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityPayResultBinding((LinearLayout) rootView, textView1, titleBar, textView2,
                textView3);
          }
        }
      }
    }
    // getResourceName gives the view's resource name for the message instead of the bare integer.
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
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs;
    // attaching is done separately when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
