/*
 * Wraps the account-for-sale screen layout in typed references, so callers reach its image, linear
 * layout, list and title bar without repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves each child and throws if one is absent, and it can also
 * be used on a tree inflated elsewhere. The root is exposed twice, as rootView and rootLayout, and
 * both point to the same FrameLayout.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityAccountForSaleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Parameter order differs from field order: recyclerView comes before rootLayout here, so
   * positional callers must follow this signature.
   */
  public ActivityAccountForSaleBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootLayout, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountForSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountForSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent only as the source of layout params.
    // Attaching is then done explicitly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_for_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountForSaleBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linear_layout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, before the
      // title bar is even looked up.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAccountForSaleBinding(rootLayout, imageView, linearLayout,
          recyclerView, rootLayout, titleBar);
    }
    // getResourceName yields the full name, e.g. "com.ll.llgame:id/title_bar", so the message says
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
