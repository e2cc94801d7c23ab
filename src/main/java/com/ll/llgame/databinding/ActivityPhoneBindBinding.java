/*
 * Binds the activity_phone_bind layout: two labels, two GameInputView fields (input and
 * inputSmsCode), a tvGet and a tvToast TextView, and a title bar under a LinearLayout root.
 * inflate creates the tree and passes its root to bind. bind resolves all seven children by ID in
 * a fixed order. It returns a binding holding them in final fields, or throws a
 * NullPointerException naming the first view it could not find.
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

public final class ActivityPhoneBindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelId;

  @NonNull
  public final GameInputView input;

  @NonNull
  public final GameInputView inputSmsCode;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvToast;

  @NonNull
  public final GPGameTitleBar titlebar;

  public ActivityPhoneBindBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView labelId, @NonNull GameInputView input, @NonNull GameInputView inputSmsCode,
      @NonNull TextView tvGet, @NonNull TextView tvToast, @NonNull GPGameTitleBar titlebar) {
    this.rootView = rootView;
    this.label = label;
    this.labelId = labelId;
    this.input = input;
    this.inputSmsCode = inputSmsCode;
    this.tvGet = tvGet;
    this.tvToast = tvToast;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
    // The seven lookups are nested, so the first null ends the chain with i still set to that
    // view's ID. For example, if label, labelId, input and inputSmsCode are found but tvGet is
    // not, i holds tvGet's ID, and tvToast and titlebar are never searched.
    int i;
    i = 2131230929;
    TextView label = (TextView) rootView.findViewById(i);
    if (label != null) {
      i = 2131230930;
      TextView labelId = (TextView) rootView.findViewById(i);
      if (labelId != null) {
        i = 2131230931;
        GameInputView input = (GameInputView) rootView.findViewById(i);
        if (input != null) {
          i = 2131230932;
          GameInputView inputSmsCode = (GameInputView) rootView.findViewById(i);
          if (inputSmsCode != null) {
            i = 2131230933;
            TextView tvGet = (TextView) rootView.findViewById(i);
            if (tvGet != null) {
              i = 2131230934;
              TextView tvToast = (TextView) rootView.findViewById(i);
              if (tvToast != null) {
                i = 2131230935;
                GPGameTitleBar titlebar = (GPGameTitleBar) rootView.findViewById(i);
                if (titlebar != null) {
                  // Reached only when all seven views were found; the root must be a LinearLayout,
                  // or the cast throws ClassCastException.
                  return new ActivityPhoneBindBinding((LinearLayout) rootView, label, labelId, input,
                      inputSmsCode, tvGet, tvToast, titlebar);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName converts the ID in i into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // the lookups and the cast in bind depend on.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    // The one-argument inflate passes false here; callers that pass true must supply a non-null
    // parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
