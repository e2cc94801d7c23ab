/*
 * Exposes the two children of a game list item whose root is a FrameLayout: a
 * FindGameGameListItemView and a CommonImageView. bind finds them by id in that order and builds
 * the binding. If either is missing, it throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.FindGameGameListItemView;

public final class HolderFindGameListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FindGameGameListItemView gameItem;

  @NonNull
  public final CommonImageView icon;

  public HolderFindGameListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FindGameGameListItemView gameItem, @NonNull CommonImageView icon) {
    this.rootView = rootView;
    this.gameItem = gameItem;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFindGameListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the first lookup fails, id still holds the first value, so the message names that view
    // and the second view is never searched.
    missingId: {
      id = 2131231433;
      FindGameGameListItemView gameItem = rootView.findViewById(id);
      if (gameItem == null) {
        break missingId;
      }

      id = 2131231434;
      CommonImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new HolderFindGameListItemBinding((FrameLayout) rootView, gameItem, icon);
    }
    // Turns the recorded id into a resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
