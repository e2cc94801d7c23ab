/*
 * Wraps the inflated sale layout. inflate builds the view tree, and bind finds every required
 * child by id, throwing with the missing view's resource name when a lookup fails.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the views of the sale layout. The root doubles as contentFrame.
 */
public final class FragmentMajiaSaleBinding implements ViewBinding {

  @NonNull public final FrameLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final FrameLayout contentFrame;

  @NonNull public final TextView primaryText;

  @NonNull public final TextView secondaryText;

  public FragmentMajiaSaleBinding(
      @NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout contentFrame,
      @NonNull CollapsingToolbarLayout gameHome,
      @NonNull TextView primaryText,
      @NonNull TextView secondaryText,
      @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentFrame = contentFrame;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static FragmentMajiaSaleBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back, not parent. Attaching
    // is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131427509, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajiaSaleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. After a break, id therefore holds the view that
    // was not found, and the code after the block names it.
    missingId: {
      id = 2131230827;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException. It is
      // passed to the constructor both as rootView and as contentFrame.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = 2131231147;
      CollapsingToolbarLayout gameHome = rootView.findViewById(id);
      if (gameHome == null) {
        break missingId;
      }

      id = 2131231391;
      TextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131231392;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131231467;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      return new FragmentMajiaSaleBinding(contentFrame, recyclerView, contentFrame, gameHome,
          primaryText, secondaryText, appBarLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
