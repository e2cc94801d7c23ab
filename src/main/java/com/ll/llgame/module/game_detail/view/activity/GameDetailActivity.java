package com.ll.llgame.module.game_detail.view.activity;

import com.ll.llgame.module.game_detail.factory.DefaultDetailInfoProvider;
import com.ll.llgame.module.game_detail.factory.DetailInfoProvider;

/**
 * Game detail page whose info comes from a DefaultDetailInfoProvider.
 */
public final class GameDetailActivity extends BaseGameDetailActivity {

  @Override
  public DetailInfoProvider createInfoProvider() {
    return new DefaultDetailInfoProvider();
  }
}
