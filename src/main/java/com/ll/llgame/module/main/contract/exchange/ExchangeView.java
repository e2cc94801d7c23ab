package com.ll.llgame.module.main.contract.exchange;

import com.game.proto.ExchangeProtos;

import java.util.List;

/** The exchange tab (ExchangeFragment) as its presenter sees it. */
public interface ExchangeView {
    void showSearchKey(String key);

    void dismissLoading();

    void showOfficialRecommend(List<ExchangeProtos.OfficialGame> list);

    void hideOfficialRecommend();
}
