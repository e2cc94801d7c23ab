package core.app.main.module.smallgame.contract;

/** Drives the small-game entrance screen. */
public interface SmallGamePresenter {
    void attachView(SmallGameV2View view);

    void requestSeasonInfo();

    void startGame();

    void onDestroy();
}
