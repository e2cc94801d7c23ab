package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemView;

/** Binding of layout/holder_game_board_game_item.xml: the game row of a game board entry. */
public final class HolderGameBoardGameItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonGameListItemView gameItemView;

  private HolderGameBoardGameItemBinding(@NonNull FrameLayout rootView,
      @NonNull CommonGameListItemView gameItemView) {
    this.rootView = rootView;
    this.gameItemView = gameItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameBoardGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_board_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameBoardGameItemBinding bind(@NonNull View rootView) {
    CommonGameListItemView gameItemView = rootView.findViewById(R.id.game_item_view);
    if (gameItemView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.game_item_view));
    }
    return new HolderGameBoardGameItemBinding((FrameLayout) rootView, gameItemView);
  }
}
