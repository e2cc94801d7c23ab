/*
 * Wraps a dialog layout whose root is a FrameLayout with three TextViews and a ConstraintLayout.
 * inflate builds the tree and calls bind, which checks each required child in a fixed order and
 * stops at the first one that is missing. It reports that child by resource name in a
 * NullPointerException instead of returning a partly filled binding. The public constructor can
 * also be called directly with views obtained another way.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bun.miitmdid.R;

public final class DialogSmallGameTaskTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  // layoutBtn is required by the layout but not kept.
  public DialogSmallGameTaskTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView1, @NonNull ConstraintLayout layoutBtn, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmallGameTaskTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmallGameTaskTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A true attachToParent then needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(2131427489, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmallGameTaskTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The lookups run in a fixed order, first textView1, then layoutBtn, textView2 and textView3.
    // For example, if textView1 and layoutBtn are found but textView2 is not, the break happens
    // with id holding textView2's id, and the error names that view.
    missingId: {
      id = R.id.content;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131232712;
      ConstraintLayout layoutBtn = (ConstraintLayout) rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = 2131233169;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = com.sdk.R.id.title;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. A root that is not a FrameLayout still
      // throws ClassCastException here.
      return new DialogSmallGameTaskTipsBinding((FrameLayout) rootView, textView1, layoutBtn,
          textView2, textView3);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know, in
    // place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
