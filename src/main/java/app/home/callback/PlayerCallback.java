/*
 * Reports play progress by event code, time, card type and id; binds a RecommendCallback; and
 * hears play start and exposure.
 */
package app.home.callback;

import com.chad.library.adapter.base.ListCallback;

public interface PlayerCallback {
    void reportProgress(int eventCode, long time, int cardType, int cardId, ListCallback<?> itemWrapper);

    void bindPlayer(RecommendCallback authorCallback);

    void onPlayStart();

    void onExposure(ListCallback<?> itemWrapper);
}
