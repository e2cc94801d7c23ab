/*
 * Binds the mine tab VIP item, rooted in a ConstraintLayout, to its arrow, growth text, level icon
 * and not-logged-in icon. Only bind is offered, so the view must come from elsewhere. bind
 * resolves the four ids in order and builds the holder when all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/**
 * View binding for the VIP item of the mine tab.
 */
public final class MineTabVipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView growth;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView notLoginIcon;

  private MineTabVipItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView growth, @NonNull ImageView levelIcon, @NonNull ImageView notLoginIcon) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.growth = growth;
    this.levelIcon = levelIcon;
    this.notLoginIcon = notLoginIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTabVipItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup and read after the labeled block, so a break carries the
    // failing id out. For example, if vip_item_growth is absent, the lookups stop there and
    // levelIcon and notLoginIcon are never searched.
    missingId: {
      id = R.id.vip_item_arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.vip_item_growth;
      TextView growth = rootView.findViewById(id);
      if (growth == null) {
        break missingId;
      }

      id = R.id.vip_item_level_icon;
      ImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.vip_item_not_login_icon;
      ImageView notLoginIcon = rootView.findViewById(id);
      if (notLoginIcon == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new MineTabVipItemBinding((ConstraintLayout) rootView, arrow, growth, levelIcon,
          notLoginIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
