/*
 * Binds a layout whose root is a FrameLayout holding a title TextView and a value TextView.
 * inflate creates the tree and delegates to bind. bind casts the root, then looks up each text
 * view in turn and stops at the first one missing, reporting its id through a
 * NullPointerException. A successful bind yields an object whose fields all point into the same
 * view tree.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentMineIncomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public FragmentMineIncomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427516, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineIncomeBinding bind(@NonNull View rootView) {
    // The root itself serves as contentLayout, so a root that is not a FrameLayout fails here with
    // a ClassCastException before any id lookup runs.
    FrameLayout contentLayout = (FrameLayout) rootView;

    // On a missing view, the exception names the id looked up last.
    int id;
    missingId: {
      id = 2131231470;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This runs only once the title was found, so if both views are absent the message names the
      // title's id, not this one.
      id = 2131232876;
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The same FrameLayout is passed twice, so rootView and contentLayout refer to one object,
      // and getRoot returns that container.
      return new FragmentMineIncomeBinding(contentLayout, contentLayout, titleText,
          valueText);
    }
    // getResourceName turns the numeric id into its resource name for the message; it runs only
    // after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
