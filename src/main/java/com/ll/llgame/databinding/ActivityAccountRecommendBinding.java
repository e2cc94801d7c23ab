/*
 * Binds the account-recommend screen layout to typed final fields: a LinearLayout root holding an
 * app bar, image, list, sort header and title bar. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up the five children in a fixed order and returns a
 * binding only when all are present; otherwise it throws, naming the first absent id. Fields are
 * set once in the constructor and never reassigned.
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
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityAccountRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExchangeSortTitle sortTitle;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Every argument is expected non-null; bind guarantees this by checking each lookup before
   * calling here.
   */
  public ActivityAccountRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CommonImageView imageView,
      @NonNull RecyclerView recyclerView,
      @NonNull ExchangeSortTitle sortTitle, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.sortTitle = sortTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and its layout
    // params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens on the next
    // lines, after inflation and before binding.
    View root = inflater.inflate(R.layout.activity_account_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRecommendBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // The lookup is by id under the root and returns null rather than throwing, which is why
      // each result is checked before moving on.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      CommonImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sort_title;
      ExchangeSortTitle sortTitle = ViewBindings.findChildViewById(rootView, R.id.sort_title);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type ends in
      // ClassCastException instead of the missing-view message.
      return new ActivityAccountRecommendBinding((LinearLayout) rootView, appBarLayout, imageView,
          recyclerView, sortTitle, titleBar);
    }
    // Example: if sort_title is absent, id still holds R.id.sort_title and the message ends with
    // its resource name, such as "com.ll.llgame:id/sort_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
