/*
 * Binds the gift-detail pop-up layout, whose root is an RCRelativeLayout, to five required
 * children: a frame container, a DownloadProgressBar, a RecyclerView and two text views. inflate
 * creates the tree detached, optionally adds it to the parent and passes it to bind. bind looks
 * the children up in order and throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;

/**
 * {@link ViewBinding} for {@code layout/view_gift_detail_pop_up}.
 */
public final class ViewGiftDetailPopUpBinding implements ViewBinding {
  @NonNull
  public final RCRelativeLayout rootView;

  @NonNull
  public final FrameLayout glModule;

  @NonNull
  public final DownloadProgressBar layoutGameItemRight;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGiftTitle;

  /**
   * Arguments are stored unchecked, in the order bind passes them. The two TextView parameters are
   * next to each other, so swapping them would still compile.
   */
  public ViewGiftDetailPopUpBinding(@NonNull RCRelativeLayout rootView,
      @NonNull FrameLayout glModule, @NonNull DownloadProgressBar layoutGameItemRight,
      @NonNull RecyclerView rvPackage, @NonNull TextView tvGameName,
      @NonNull TextView tvGiftTitle) {
    this.rootView = rootView;
    this.glModule = glModule;
    this.layoutGameItemRight = layoutGameItemRight;
    this.rvPackage = rvPackage;
    this.tvGameName = tvGameName;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftDetailPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs for its cast.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_gift_detail_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDetailPopUpBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so an id placed on the root element itself
      // is not found here.
      id = R.id.gl_module;
      FrameLayout glModule = ViewBindings.findChildViewById(rootView, id);
      if (glModule == null) {
        break missingId;
      }

      id = R.id.layout_game_item_right;
      DownloadProgressBar layoutGameItemRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameItemRight == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an RCRelativeLayout or a subclass of it;
      // otherwise a ClassCastException follows the successful lookups.
      return new ViewGiftDetailPopUpBinding((RCRelativeLayout) rootView, glModule,
          layoutGameItemRight, rvPackage, tvGameName, tvGiftTitle);
    }
    // The name has the form package:id/entry, for example com.ll.llgame:id/rv_package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
