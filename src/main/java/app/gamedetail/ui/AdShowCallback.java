package app.gamedetail.ui;

/**
 * 广告显示完成回调接口
 */
public interface AdShowCallback {
    /**
     * 广告显示成功后的回调
     */
    void onShown();
}
