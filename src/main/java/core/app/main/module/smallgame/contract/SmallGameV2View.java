package core.app.main.module.smallgame.contract;

import app.data.model.page.PageLifecycleCallback;
import base.proto.message.SeasonRankInfo;

/** The small-game entrance screen, as its presenter sees it. */
public interface SmallGameV2View {
    PageLifecycleCallback getLifecycleOwner();

    /** The season info (rank page, share link, season time); status is the answer's code. */
    void onIntroLoaded(SeasonRankInfo res, int status);

    void onMyTalentUrl(String myTalentUrl);

    /** The game can start: open its page. */
    void openRank();

    /** The season is over: tip says so. */
    void showSeasonEnd(String tip);

    void showError(String errorMsg);

    /** The season info answered (or failed): the loading shown while it was asked for ends. */
    void dismissLoading();
}
