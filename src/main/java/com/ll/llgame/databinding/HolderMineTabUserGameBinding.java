/*
 * Wraps an already inflated user-game section of the mine tab, whose root is a LinearLayout, and
 * exposes its content container, more button and title. There is no inflate method, so callers
 * must pass a view built elsewhere to bind, which checks the three ids in order and throws on the
 * first one absent.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/**
 * View binding for the user game section of the mine tab.
 */
public final class HolderMineTabUserGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView title;

  private HolderMineTabUserGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView moreButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.moreButton = moreButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMineTabUserGameBinding bind(@NonNull View rootView) {
    int id;
    // Ids are recorded before each findViewById, so the message after the block names the first
    // view that was missing.
    missingId: {
      id = R.id.holder_mine_tab_user_game_content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.my_game_more_btn;
      TextView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.my_game_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; other types fail with ClassCastException.
      return new HolderMineTabUserGameBinding((LinearLayout) rootView, content, moreButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
