/*
 * Binds a LinearLayout-rooted hierarchy holding two RecyclerViews and a FrameLayout. inflate
 * creates the hierarchy from a layout resource, and bind resolves the three children by ID. bind
 * returns a binding only when all three exist and throws otherwise.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMajiaCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Stores the views as given. bind is the caller that ensures each one is non-null.
   */
  public FragmentMajiaCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMajiaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the manual addView then needs
    // parent to be non-null.
    View root = inflater.inflate(2131427505, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajiaCategoryBinding bind(@NonNull View rootView) {
    int id;
    // If the first RecyclerView exists but the second does not, control leaves the block with id
    // set to 2131231474, and the FrameLayout is never looked up.
    missingId: {
      id = 2131231473;
      RecyclerView firstRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = 2131231474;
      RecyclerView secondRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = 2131232059;
      FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentMajiaCategoryBinding((LinearLayout) rootView, firstRecyclerView,
          secondRecyclerView, contentLayout);
    }
    // Reached only through a break, so id names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
