/*
 * Binds a LinearLayout root holding a GPGameTitleBar, a guide TextView and a RecyclerView, using R
 * constants for the layout and ids. The constructor is private, so instances come only through
 * inflate or bind. bind hands each findViewById result straight to the constructor.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Binding for activity_doppelganger_list (fields named after its only user, DoppelgangerGameListActivity). */
public final class ActivityDoppelgangerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView multiOpenGuide;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDoppelgangerListBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar titleBar,
      @NonNull TextView multiOpenGuide, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.multiOpenGuide = multiOpenGuide;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoppelgangerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoppelgangerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is chosen by R.layout name; parent contributes only layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_doppelganger_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoppelgangerListBinding bind(@NonNull View rootView) {
    // findViewById is generic, so each result is inferred as the matching constructor parameter
    // type. A view of another type under one of these ids throws ClassCastException here, and the
    // root must be a LinearLayout.
    return new ActivityDoppelgangerListBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_bar),
        rootView.findViewById(R.id.multi_open_guide), rootView.findViewById(R.id.recycler_view));
  }
}
