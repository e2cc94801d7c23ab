package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sdk.R;

/**
 * Holds the looked-up child views of this row, whose root must be a LinearLayout.
 */
public final class HolderRecycleVoucherSupportGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView title;

  public HolderRecycleVoucherSupportGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconLayout, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout actionLayout, @NonNull TextView nameText, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks children in field order and stops at the first one that is absent. The exception names
   * that child's resource.
   */
  @NonNull
  public static HolderRecycleVoucherSupportGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131231169;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = 2131231289;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131232055;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131232183;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // This id comes from com.sdk.R, not the app's own ids. The layout must declare its title
      // view with that exact id, or bind throws.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root is the last step. A root of another view type throws ClassCastException
      // even though every lookup passed.
      return new HolderRecycleVoucherSupportGameBinding((LinearLayout) rootView, iconLayout,
          infoLayout, actionLayout, nameText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
