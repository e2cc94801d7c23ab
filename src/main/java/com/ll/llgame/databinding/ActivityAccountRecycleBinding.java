/*
 * Binds one layout holding a collapsing toolbar inside an app bar, two text views, a RecyclerView
 * and a title bar, and exposes the found views as final fields. inflate creates the tree from a
 * layout resource and calls bind on its root. bind checks six child ids in order and throws on the
 * first one it cannot find, so the holder only exists once every lookup has succeeded.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.sdk.R;

public final class ActivityAccountRecycleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final AppBarLayout titleBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Only assigns fields, with no checks; bind is the only path here that confirms the views exist.
   */
  public ActivityAccountRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsingToolbarLayout scrollLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull AppBarLayout titleBarLayout,
      @NonNull RecyclerView recyclerView, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.titleBarLayout = titleBarLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment below needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(2131427382, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRecycleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id: with both the collapsing toolbar and the title bar
      // missing, only the collapsing toolbar's id appears in the message.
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
      AppBarLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = 2131232514;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id comes from com.sdk.R rather than a literal; the lookup still searches this tree.
      id = R.id.title;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout, after
      // all six lookups have passed.
      return new ActivityAccountRecycleBinding((LinearLayout) rootView, scrollLayout, firstTextView,
          secondTextView, titleBarLayout, recyclerView, titleBar);
    }
    // Turns the stored id into its resource name for the message; the exception type is
    // NullPointerException even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
