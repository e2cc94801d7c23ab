/*
 * Wraps an already inflated hot game item whose root is a LinearLayout, holding its image, title
 * and ranking icon. There is no inflate here, so callers inflate the layout themselves and pass
 * its root to bind. bind looks up three ids in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class WidgetSearchHotGameItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  public WidgetSearchHotGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView image, @NonNull TextView title, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchHotGameItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_game;
      CommonImageView image = rootView.findViewById(R.id.iv_game);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView title = rootView.findViewById(R.id.tv_game_title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      // The assignment casts the result to ImageView, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-id path.
      ImageView icon = rootView.findViewById(R.id.tv_ranking);
      if (icon == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root is then cast to LinearLayout.
      return new WidgetSearchHotGameItemBinding((LinearLayout) rootView, image, title, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
