/*
 * Binds a layout with a RelativeLayout root to a list, a title bar and two frame containers. Both
 * inflate overloads finish in bind. bind checks four children in order and throws
 * NullPointerException naming the first absent one. Otherwise it casts the root and builds the
 * binding.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityRecycleDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final FrameLayout realBottomContainer;

  public ActivityRecycleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout bottomContainer,
      @NonNull GPGameTitleBar titleBar, @NonNull FrameLayout realBottomContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.bottomContainer = bottomContainer;
    this.titleBar = titleBar;
    this.realBottomContainer = realBottomContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching happens by hand below.
    View root = inflater.inflate(2131427427, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early break it holds the id of the view that was absent.
    int id;
    missingId: {
      id = 2131232503;
      RecyclerView recyclerView = rootView.findViewById(2131232503);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131232504;
      FrameLayout bottomContainer = rootView.findViewById(2131232504);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131232507;
      GPGameTitleBar titleBar = rootView.findViewById(2131232507);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131232520;
      FrameLayout realBottomContainer = rootView.findViewById(2131232520);
      if (realBottomContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-RelativeLayout root throws
      // ClassCastException after all four lookups pass.
      return new ActivityRecycleDetailBinding((RelativeLayout) rootView, recyclerView,
          bottomContainer, titleBar, realBottomContainer);
    }
    // Maps the id to its package:type/entry name; an id that is not a resource throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
