package app.share.model;

/**
 * Implemented by ShareManager's own listener and by the one carried in ShareParams.
 */
public interface ShareListener {

    /**
     * @param result 分享结果
     */
    void onShareResult(ShareResult result);
}
