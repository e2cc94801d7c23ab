package app.gamedetail.ui;

/**
 * 可以显示广告的视图接口
 */

public interface AdCapableView extends DetailItemView {
    /**
     * 显示广告
     */
    void showAd();

    /**
     * 隐藏广告
     */
    void hideAd();

    /**
     * 设置广告显示回调
     * @param callback 广告显示完成后的回调
     */
    void setShowAdCallback(AdShowCallback callback);

    /** Starts the download at the default speed (the page was opened to download it). */
    void startDownloadWithDefaultSpeed();

    /** Acts as a tap on the download button. */
    void clickDownloadButton();
}
