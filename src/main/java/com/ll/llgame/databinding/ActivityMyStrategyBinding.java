/*
 * Binds the activity_my_strategy layout, whose LinearLayout root holds a RecyclerView named list
 * and a GPGameTitleBar. inflate builds the tree and hands its root to bind. bind finds list and
 * then titlebar by ID and throws a NullPointerException naming whichever one is absent first.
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

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityMyStrategyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final GPGameTitleBar titlebar;

  public ActivityMyStrategyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull GPGameTitleBar titlebar) {
    this.rootView = rootView;
    this.list = list;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityMyStrategyBinding bind(@NonNull View rootView) {
    // With only two lookups, i at the throw is list's ID if list is missing, and titlebar's ID
    // otherwise.
    int i;
    i = 2131232749;
    RecyclerView list = (RecyclerView) rootView.findViewById(i);
    if (list != null) {
      i = 2131232839;
      GPGameTitleBar titlebar = (GPGameTitleBar) rootView.findViewById(i);
      if (titlebar != null) {
        // The root is cast to LinearLayout, so binding a view of another type throws
        // ClassCastException.
        return new ActivityMyStrategyBinding((LinearLayout) rootView, list, titlebar);
      }
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives the layout root and not the
    // parent; attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
