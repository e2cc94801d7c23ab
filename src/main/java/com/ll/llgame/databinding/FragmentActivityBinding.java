/*
 * Inflates the fragment_activity layout, or wraps an existing copy, and exposes its views as final
 * fields on a LinearLayout root. inflate hands the root to bind. bind looks up five ids in order
 * and throws with the resource name of the first absent one. The linearLayout field is not looked
 * up at all; it is filled with the root itself. As a result, rootView and linearLayout always
 * refer to the same object.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.ExWebView;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * imageView is R.id.btn, textView is R.id.empty_title, constraintLayout is R.id.empty_view, and
   * frameLayout is R.id.foot_loading_view.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * bind sets linearLayout to the root view itself, so changes made through this field affect the
   * whole layout root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ExWebView exWebView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ExWebView exWebView,
      @NonNull FrameLayout frameLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.constraintLayout = constraintLayout;
    this.exWebView = exWebView;
    this.frameLayout = frameLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching is done by hand so that bind receives
    // the inflated root, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported.
    int id;
    missingId: {
      // btn is checked before the root is cast. A layout missing R.id.btn therefore reports that
      // id even when its root is not a LinearLayout. A layout that has btn but a different root
      // type fails with ClassCastException instead.
      id = R.id.btn;
      ImageView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // The root layout itself also serves as this view.
      LinearLayout emptyBtn = (LinearLayout) rootView;

      // Once emptyBtn is taken from the root, lookup continues with the remaining four ids. The
      // same id variable carries whichever one is missing to the message.
      id = R.id.empty_title;
      TextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ex_web_view;
      ExWebView exWebView = rootView.findViewById(id);
      if (exWebView == null) {
        break missingId;
      }

      id = R.id.foot_loading_view;
      FrameLayout footLoadingView = rootView.findViewById(id);
      if (footLoadingView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // emptyBtn and rootView are the same object cast twice, so the cast cannot fail here once
      // the earlier one succeeded.
      return new FragmentActivityBinding((LinearLayout) rootView, btn, emptyBtn, emptyTitle,
          emptyView, exWebView, footLoadingView, swipeRefreshLayout);
    }
    // The exception text carries the package-qualified name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
