/*
 * Serializable holder for one share's content and callback. type picks the kind: the factories set
 * 661 with a webpage URL or 662 with a local image path, and ShareManager later sets scene and
 * rewrites thumbPath and imagePath to cached copies. Setters return this so calls can be chained.
 */
package app.share.model;

import java.io.Serializable;

public class ShareParams implements Serializable {
    /**
     * 场景
     */
    public int scene = 0;

    /**
     * 分享主标题
     */
    public String title;
    /*
    *缩略图存储路径
    */
    public String thumbPath;
    /*
    *副标题
    */
    public String description;

    /**
     * 类型
     */
    public int type;

    /**
     * 网页分享时的网页地址（分享链接）
     */
    public String webpageUrl;

    /**
     * 文本
     */
    public String text;

    /**
     * 本地图片
     */
    public String localImagePath;

    /**
     * 图片路径
     */
    public String imagePath;

    /**
     * 分享结果回调listener
     */
    public ShareListener listener;


    //分享类型
    //网页
    private static final int SHARE_URL = 661;
    //本地图片
    private static final int SHARE_LOCAL_IMG = 662;

    /**
     * Leaves scene at 0, which no sharer handles until shareWithParams sets it, and leaves
     * webpageUrl, text and both image paths null.
     */
    public ShareParams(String title, String thumbPath, String description, int type, ShareListener listener) {
        this.title = title;
        this.thumbPath = thumbPath;
        this.description = description;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Image shares carry localImagePath; imagePath, which the WeChat image share reads, stays null
     * until ShareManager.saveThumbFile copies the file and sets it.
     */
    public static ShareParams createImageParams(String localImagePath, String title, String thumbPath, String description, ShareListener listener) {
        ShareParams params = new ShareParams(title, thumbPath, description, SHARE_LOCAL_IMG, listener);
        params.setLocalImagePath(localImagePath);
        return params;
    }

    /**
     * Webpage shares carry the URL; their thumbnail comes from thumbPath.
     */
    public static ShareParams createWebpageParams(String webpageUrl, String title, String thumbPath, String description, ShareListener listener) {
        ShareParams params = new ShareParams(title, thumbPath, description, SHARE_URL, listener);
        params.setWebpageUrl(webpageUrl);
        return params;
    }

    public ShareListener getListener() {
        return listener;
    }

    public int getScene() {
        return scene;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    /**
     * Only direct assignment to the public field sets text; the WeChat text share, type 663, reads
     * it here.
     */
    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getTitle() {
        return title;
    }

    public ShareParams setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public ShareParams setThumbPath(String thumbImage) {
        this.thumbPath = thumbImage;
        return this;
    }

    public ShareParams setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public ShareParams setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
        return this;
    }

    public ShareParams setType(int type) {
        this.type = type;
        return this;
    }

    public ShareParams setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
        return this;
    }
}
