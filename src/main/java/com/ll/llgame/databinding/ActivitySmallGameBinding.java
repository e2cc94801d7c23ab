package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated small game layout. Every field is set once in the constructor
 * and never reassigned.
 */
public final class ActivitySmallGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  // imageView3 to imageView5 are required by the layout but not kept.
  public ActivitySmallGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8) {
    // Nothing here checks for null; only bind verifies that each view exists before calling this.
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params, so the root is attached
    // at most once, below.
    View root = inflater.inflate(2131427434, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallGameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Views are looked up in this order, so a layout missing several reports only the first one.
    missingId: {
      id = 2131232011;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131232022;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131232036;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131232037;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131232038;
      ImageView imageView5 = (ImageView) rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131232040;
      ImageView imageView6 = (ImageView) rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131232048;
      ImageView imageView7 = (ImageView) rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131232053;
      ImageView imageView8 = (ImageView) rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySmallGameBinding((ConstraintLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, imageView5, imageView6, imageView7, imageView8);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
