package com.ll.llgame.module.game_detail.view.activity;

import shared.app.main.module.gamedetail.provider.GameDetailInfoProvider;
import shared.app.main.module.gamedetail.provider.InfoProvider;

/**
 * Game detail page whose info comes from a GameDetailInfoProvider.
 */
public final class GameDetailActivity extends BaseGameDetailActivity {

  @Override
  public InfoProvider createInfoProvider() {
    return new GameDetailInfoProvider();
  }
}
