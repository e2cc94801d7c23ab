/*
 * Shows AdData recommendations, a selected tab index, a retry state or a countdown value, and
 * supplies a header.
 */
package app.home.callback;

import app.model.AdData;
import app.data.model.page.PageLifecycleCallback;

import java.util.List;

public interface RecommendCallback {
    void showRecommend(List<AdData> adData);

    PageLifecycleCallback getHeader();

    void showTab(int selectTab);

    void showRetry();

    void showCountdown(long countdown);
}
