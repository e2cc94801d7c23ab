/*
 * Binds the activity_name_certify layout: two GameInputView fields (input and inputId), a label, a
 * title bar and a tvToast TextView under a LinearLayout root. The inflate overloads create the
 * tree and call bind. bind resolves each child by ID, stops at the first one that is missing and
 * throws an exception naming it. The constructed binding keeps every found view in a final field.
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
import com.ll.llgame.view.widget.GameInputView;

public final class ActivityNameCertifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameInputView input;

  @NonNull
  public final GameInputView inputId;

  @NonNull
  public final TextView label;

  @NonNull
  public final GPGameTitleBar titlebar;

  @NonNull
  public final TextView tvToast;

  public ActivityNameCertifyBinding(@NonNull LinearLayout rootView, @NonNull GameInputView input,
      @NonNull GameInputView inputId, @NonNull TextView label, @NonNull GPGameTitleBar titlebar,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.input = input;
    this.inputId = inputId;
    this.label = label;
    this.titlebar = titlebar;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityNameCertifyBinding bind(@NonNull View rootView) {
    // Lookups run in the order input, inputId, label, titlebar, tvToast. The first null ends the
    // chain, and i keeps that view's ID for the error message; if inputId is missing, for
    // instance, no later view is looked up.
    int i;
    i = 2131230923;
    GameInputView input = (GameInputView) rootView.findViewById(i);
    if (input != null) {
      i = 2131230924;
      GameInputView inputId = (GameInputView) rootView.findViewById(i);
      if (inputId != null) {
        i = 2131230925;
        TextView label = (TextView) rootView.findViewById(i);
        if (label != null) {
          i = 2131230927;
          GPGameTitleBar titlebar = (GPGameTitleBar) rootView.findViewById(i);
          if (titlebar != null) {
            i = 2131230928;
            TextView tvToast = (TextView) rootView.findViewById(i);
            if (tvToast != null) {
              // Reached only when all five lookups succeeded; the root must be a LinearLayout or
              // the cast throws.
              return new ActivityNameCertifyBinding((LinearLayout) rootView, input, inputId, label,
                  titlebar, tvToast);
            }
          }
        }
      }
    }
    // getResourceName turns the ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityNameCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_name_certify, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
