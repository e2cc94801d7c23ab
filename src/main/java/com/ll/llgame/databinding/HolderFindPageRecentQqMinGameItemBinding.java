/*
 * Gives a holder direct references to an icon, a FlowLayout of tags and a name label inside a
 * ConstraintLayout root. bind searches for them in that order and builds the binding when all
 * three exist. Otherwise it throws a NullPointerException naming the first one missing. getRoot
 * returns the root that was passed in.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

public final class HolderFindPageRecentQqMinGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final FlowLayout tags;

  @NonNull
  public final TextView name;

  public HolderFindPageRecentQqMinGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageView icon, @NonNull FlowLayout tags, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.tags = tags;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFindPageRecentQqMinGameItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // At a break, id equals the failed lookup's value. For example, if the icon and tags are found
    // but the name is not, id holds the third value, and that resource is named in the message.
    missingId: {
      id = 2131231127;
      CommonImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131231449;
      FlowLayout tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = 2131232930;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new HolderFindPageRecentQqMinGameItemBinding((ConstraintLayout) rootView, icon, tags,
          name);
    }
    // getResourceName turns the recorded numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
