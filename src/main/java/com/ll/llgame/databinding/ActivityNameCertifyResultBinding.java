/*
 * Binds the activity_name_certify_result layout: label, titlebar, tv and tvToast under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind finds the four
 * views by ID in sequence, and either builds the binding or throws a NullPointerException carrying
 * the resource name of the first missing view.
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

public final class ActivityNameCertifyResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final GPGameTitleBar titlebar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvToast;

  public ActivityNameCertifyResultBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull GPGameTitleBar titlebar, @NonNull TextView tv, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.label = label;
    this.titlebar = titlebar;
    this.tv = tv;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityNameCertifyResultBinding bind(@NonNull View rootView) {
    // i tracks the ID being looked up, so after the first null it still identifies that view. For
    // example, a missing tv leaves tv's ID in i, and tvToast is never searched.
    int i;
    i = 2131230922;
    TextView label = (TextView) rootView.findViewById(i);
    if (label != null) {
      i = 2131230926;
      GPGameTitleBar titlebar = (GPGameTitleBar) rootView.findViewById(i);
      if (titlebar != null) {
        i = 2131232945;
        TextView tv = (TextView) rootView.findViewById(i);
        if (tv != null) {
          i = 2131232965;
          TextView tvToast = (TextView) rootView.findViewById(i);
          if (tvToast != null) {
            // All four views were found here; the root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityNameCertifyResultBinding((LinearLayout) rootView, label, titlebar, tv,
                tvToast);
          }
        }
      }
    }
    // The message uses the resource name rather than the raw integer, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityNameCertifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameCertifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_name_certify_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
