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
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.sdk.R;

/**
 * Typed holder for the account sale layout. Its root is a FrameLayout, and contentContainer holds
 * that same root view, not a separate child.
 */
public final class ActivityAccountSaleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GPGameTitleBar titleBar;

  public ActivityAccountSaleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout contentContainer,
      @NonNull CollapsingToolbarLayout scrollLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentContainer = contentContainer;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.appBarLayout = appBarLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params. Attaching is done manually below, so
    // bind() gets the same detached root either way.
    View root = inflater.inflate(2131427384, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSaleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131230827;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as contentContainer, so there is no lookup and no id to report. The cast
      // requires the root to be a FrameLayout.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = 2131231147;
      CollapsingToolbarLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = 2131231391;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131231392;
      TextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131231467;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The title id comes from com.sdk.R. The layout's title bar must carry that id or binding
      // fails here.
      id = R.id.title;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView and contentContainer are the same object, so changes through either field affect
      // one view.
      return new ActivityAccountSaleBinding((FrameLayout) rootView, recyclerView, contentContainer,
          scrollLayout, firstTextView, secondTextView, appBarLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
