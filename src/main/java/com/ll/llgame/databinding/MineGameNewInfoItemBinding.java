/*
 * Binds the mine_game_new_info_item layout: a ConstraintLayout root with a LinearLayout, three
 * TextViews (title, summary, value) and a CommonImageView. inflate creates the tree, adds it to
 * the parent only when asked, and delegates to bind. bind resolves the five children in a fixed
 * order and reports only the first one that is missing.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class MineGameNewInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView value;

  /**
   * The public constructor does no lookups or checks of its own, so a caller that skips bind must
   * pass the right views itself.
   */
  public MineGameNewInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView title, @NonNull CommonImageView icon,
      @NonNull TextView summary, @NonNull TextView value) {
    this.rootView = rootView;
    this.layout = layout;
    this.title = title;
    this.icon = icon;
    this.summary = summary;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineGameNewInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_game_new_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineGameNewInfoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run in the order layout, title, icon, summary, value. id is overwritten before each
    // one, so the message names exactly the first absent view; a tree missing both summary and
    // value reports summary.
    missingId: {
      id = 2131232277;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131232278;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131232279;
      CommonImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131232280;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = 2131232967;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of the wrong type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new MineGameNewInfoItemBinding((ConstraintLayout) rootView, layout, title, icon,
          summary, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
