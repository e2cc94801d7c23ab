/*
 * Binds a layout with a LinearLayout root to a list and a title bar. bind checks both children,
 * throws NullPointerException naming the first missing one, and otherwise casts the root.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityRecycleRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPGameTitleBar titleBar;

  public ActivityRecycleRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added by hand below.
    View root = inflater.inflate(2131427428, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, used in the message if the block is left early.
    int id;
    // recyclerView is checked before titleBar, so if both are absent, recyclerView is named.
    missingId: {
      id = 2131232523;
      RecyclerView recyclerView = rootView.findViewById(2131232523);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131232529;
      GPGameTitleBar titleBar = rootView.findViewById(2131232529);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, but only after both
      // lookups pass.
      return new ActivityRecycleRecordBinding((LinearLayout) rootView, recyclerView, titleBar);
    }
    // getResourceName supplies the package:type/entry name, or throws Resources.NotFoundException
    // for an id that is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
