/*
 * Shows the game introduction panel: a FrameLayout that inflates its layout as a child and, in
 * setData, writes a fixed heading and the description. A null or empty description returns early,
 * leaving the previous text or the layout's defaults in place.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ll.llgame.databinding.HolderGameDetailSubDetailBinding;

import core.game.app.module.detail.adapter.data.IntroductionData;

/**
 * 游戏简介 Holder
 */
public final class GameDetailIntroductionHolder extends FrameLayout {

  public final HolderGameDetailSubDetailBinding binding;

  public GameDetailIntroductionHolder(Context context, AttributeSet attrs) {
    super(context, attrs);

    HolderGameDetailSubDetailBinding inflate = HolderGameDetailSubDetailBinding
        .inflate(LayoutInflater.from(getContext()), this, true);
    this.binding = inflate;
  }

  public final HolderGameDetailSubDetailBinding getBinding() {
    return binding;
  }

  public final void setData(IntroductionData data) {
    if (TextUtils.isEmpty(data.getDescription())) {
      return;
    }

    binding.titleText.setText("游戏简介");
    getBinding().descriptionText.setText(data.getDescription());
  }
}
