package app.home.callback;

import i.f.a.a.a.a_2;

/**
 * Progress reports carry event code, time, card type and card id.
 */
public interface PlayerCallback {
    void reportProgress(int eventCode, long time, int cardType, int cardId, a_2<?> itemWrapper);

    void bindPlayer(RecommendCallback authorCallback);

    void onPlayStart();

    void onExposure(a_2<?> itemWrapper);
}
