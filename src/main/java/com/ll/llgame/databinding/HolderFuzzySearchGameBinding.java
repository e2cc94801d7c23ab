/*
 * Binds a search-result row with a LinearLayout root to four children: a title, an icon, a
 * subtitle and a discount label. bind looks them up in that order, recording each id first. If one
 * is missing, the recorded id is turned into a resource name for the exception; otherwise all four
 * go to the constructor. getRoot returns the same root passed to bind.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class HolderFuzzySearchGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final DiscountLabelView discountLabel;

  /**
   * Stores the given views without checks, so callers outside bind must pass views from the
   * matching layout.
   */
  public HolderFuzzySearchGameBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull CommonImageView icon, @NonNull TextView subtitle,
      @NonNull DiscountLabelView discountLabel) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.discountLabel = discountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFuzzySearchGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failure breaks out with id still set. For example, if the title and icon are found but
    // the subtitle is not, id holds the third value, and that resource is named.
    missingId: {
      id = 2131231483;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131231484;
      CommonImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131231485;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131231547;
      DiscountLabelView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new HolderFuzzySearchGameBinding((LinearLayout) rootView, title, icon, subtitle,
          discountLabel);
    }
    // Only the first missing view is reported, because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
