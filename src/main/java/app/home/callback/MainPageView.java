/*
 * View contract for the main page: it toggles a loading state, shows an AdCardData banner and a
 * GuessYouLikeItemData list, refreshes, and supplies header and ExposureInfo objects.
 */
package app.home.callback;

import guess.like.model.GuessYouLikeItemData;
import app.home.model.AdCardData;
import com.ll.llgame.view.video.listener.ExposureInfo;
import app.data.model.page.PageLifecycleCallback;

import java.util.ArrayList;

public interface MainPageView {
    void showLoading();

    void hideLoading();

    void showBanner(AdCardData card);

    void refresh();

    void showRecommendList(ArrayList<GuessYouLikeItemData> recommendList);

    PageLifecycleCallback getHeader();

    ExposureInfo getTabDataProvider();
}
