/*
 * Binds a FrameLayout-rooted hierarchy that holds a RecyclerView, a ConstraintLayout and two
 * TextViews as final fields. inflate creates the hierarchy from a layout resource and passes its
 * root to bind. bind resolves five IDs in a fixed order and throws on the first one that is
 * absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMainRecycleExchangeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Assigns its arguments without checks. Through bind, each one is a non-null view found under
   * the same root.
   */
  public FragmentMainRecycleExchangeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.constraintLayout = constraintLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecycleExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by hand afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(2131427504, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecycleExchangeBinding bind(@NonNull View rootView) {
    int id;
    // A null result leaves the block with id at the failing value. For example, a missing
    // RecyclerView leaves id at 2131231390 for the error message, and the later lookups never run.
    missingId: {
      id = 2131231055;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131231390;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231754;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131232305;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131232798;
      TextView footerText = (TextView) rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentMainRecycleExchangeBinding((FrameLayout) rootView, imageView, recyclerView,
          titleText, constraintLayout, footerText);
    }
    // Runs only after a break and converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
