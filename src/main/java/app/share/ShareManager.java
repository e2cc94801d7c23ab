/*
 * Runs every outgoing share through one singleton that holds the WeChat and QQ app ids and cache
 * directory from init, plus the ShareParams of the share in progress. shareWithParams records the
 * params and scene, shows a loading dialog, copies the thumbnail (or the app icon) and any local
 * image into the cache directory, then picks a Sharer by scene. The sharers read the same params
 * back through getCurrentParams, so that field is state shared by the whole share. Results pass
 * through the listener field, which toasts them and forwards them to the params' own listener.
 */
package app.share;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.common.AppUtils;
import app.common.FileUtils;
import app.common.ImageUtils;
import app.common.ToastUtil;
import app.common.file.FileWriter2;
import app.share.model.Sharer;
import app.share.model.ShareListener;
import app.share.model.ShareParams;
import app.share.model.ShareResult;
import app.share.qq.QqFriendShare;
import app.share.qq.QqZoneShare;
import app.share.wechat.WechatFriendShare;
import app.share.wechat.WechatTimelineShare;

import app.widget.loading.LoadingDialogManager;

import java.io.File;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ShareManager {

    public static ShareManager instance;
    /**
     * 微信appId
     */
    public String wechatAppId;

    /**
     * qq的appId
     */
    public String qqAppId;

    /**
     * 缓存目录
     */
    public String cacheDir;


    /**
     * Replaced on each shareWithParams call; file steps and sharers read this field when they run,
     * so a second share started early makes the first one's pending steps use the new params.
     */
    public ShareParams params;

    /**
     * 结果监听器
     */
    public ShareListener listener = new ShareListener() {
        @Override
        public void onShareResult(ShareResult result) {
            // Sharers and the error path report here, so every result is toasted before the
            // params' own listener, if set, receives it.
            ToastUtil.show(result.toString());
            if (params != null && params.getListener() != null)
                params.getListener().onShareResult(result);
        }
    };

    /**
     * Double-checked locking: only the first caller creates the instance, later callers skip the
     * lock.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    public ShareListener getListener() {
        return listener;
    }

    public ShareParams getCurrentParams() {
        return params;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getQqAppId() {
        return qqAppId;
    }


    /**
     * 初始化分享相关的一些必要参数
     *
     * @param wechatAppId 微信的appId
     * @param qqAppId     qq的appId
     * @param cacheDir    缓存目录
     */
    public void init(String wechatAppId, String qqAppId, String cacheDir) {
        // Must run before any share, because the WeChat sharers and WechatAuth read the app ids
        // and cacheDir is joined directly to file names, so it needs a trailing separator.
        this.wechatAppId = wechatAppId;
        this.qqAppId = qqAppId;
        this.cacheDir = cacheDir;
    }

    /**
     * Requires params to be set. A readable thumbnail is copied into the cache, decoded and
     * rewritten through ImageUtils.compress with 32; an empty path, a failed copy or an
     * undecodable copy falls back to the app icon. For example cacheDir "/c/" gives a target like
     * "/c/<millis>.jpg". thumbPath is set to the target even if no icon could be written, and
     * loadBitmap then finds no file and no thumbnail is sent.
     */
    public final void prepareImageFile() {
        String newFilePath = params.getThumbPath();
        String targetFilePath = cacheDir + System.currentTimeMillis() + ".jpg";
        if (!TextUtils.isEmpty(newFilePath)) {
            if (ImageUtils.copyFile(newFilePath, targetFilePath)) {
                Bitmap targetBt = BitmapFactory.decodeFile(targetFilePath);
                if (targetBt != null) {
                    FileWriter2.saveBitmap(ImageUtils.compress(targetBt,32), new File(targetFilePath));
                } else {
                    // The bad copy is removed first because saveIconToFile writes nothing over an
                    // existing file.
                    new File(targetFilePath).delete();
                    saveIconToFile(targetFilePath);
                }
            } else {
                saveIconToFile(targetFilePath);
            }
        } else {
            saveIconToFile(targetFilePath);
        }
        params.setThumbPath(targetFilePath);
    }

    /**
     * Writes the compressed launcher icon to the path; a null or empty path, an existing file or
     * an icon that fails to decode leaves nothing written, and any exception, such as a failed
     * package lookup, is only printed.
     */
    public final void saveIconToFile(String targetFilePath) {
        if (targetFilePath != null && targetFilePath.length() > 0) {
            try {
                ApplicationInfo applicationInfo = AppUtils.getContext().getPackageManager().getApplicationInfo(AppUtils.getPackageName(), 0);
                File targetFile = new File(targetFilePath);
                if (!targetFile.exists()) {
                    Bitmap iconBtm = BitmapFactory.decodeResource(AppUtils.findApplication().getResources(), applicationInfo.icon);
                    if (iconBtm != null) {
                        FileWriter2.saveBitmap(ImageUtils.compress(iconBtm,32), targetFile);
                        iconBtm.recycle();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the local image to "<millis>_image.jpg" in the cache and points imagePath at it; with
     * no local image, or if the copy fails, imagePath keeps its old value. The suffix keeps it
     * apart from the thumbnail made in the same millisecond.
     */
    public final void saveThumbFile() {
        if (TextUtils.isEmpty(params.getLocalImagePath())) {
            return;
        } else {
            String newFilePath = params.getLocalImagePath();
            String targetFilePath = cacheDir + System.currentTimeMillis() + "_image.jpg";
            if (ImageUtils.copyFile(newFilePath, targetFilePath))
                params.setImagePath(targetFilePath);
        }
    }

    /**
     * Scene 1 is the WeChat timeline, 2 a WeChat friend, 3 QQ Zone and 4 a QQ friend; any other
     * scene creates no sharer, so nothing is sent and no result is reported.
     */
    public final void shareByType() {
        Sharer sharer = null;
        switch (params.getScene()) {
            case 2://微信好友
                sharer = new WechatFriendShare();
                break;
            case 1://朋友圈
                sharer = new WechatTimelineShare();
                break;
            case 4://QQ好友
                sharer = new QqFriendShare();
                break;
            case 3://QQ空间
                sharer = new QqZoneShare();
                break;

        }
        if (sharer != null) {
            sharer.share();
        }
    }

    public void share(ShareParams params, int scene) {
        shareWithParams(params, scene);
    }

    /**
     * params must be non-null, since setScene is called on it at once; the scene stored here is
     * what sharers and the error result read.
     */
    public final void shareWithParams(ShareParams params, int scene) {
        // The loading dialog shows before sharing and is dismissed on both completion and error.
        LoadingDialogManager.getInstance().show("");
        this.params = null;
        this.params = params;
        this.params.setScene(scene);
        // Emits 1 then 2, which onNext maps to prepareImageFile then saveThumbFile. subscribeOn
        // puts only this emission on an io thread; observeOn delivers every event, and so both
        // file steps and shareByType, on the main thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Throwable {
                //加工参数
                e.onNext(1);
                e.onNext(2);
                e.onComplete();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    public Disposable d;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.d = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 1) {
                            prepareImageFile();
                        } else {
                            saveThumbFile();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (d != null)
                            d.dispose();
                        LoadingDialogManager.getInstance().dismiss();
                        //分享失败
                        ShareResult result = new ShareResult();
                        // Status 3 is ShareResult's failure code, and the platform is the scene.
                        result.setStatus(3);
                        result.setPlatform(ShareManager.this.params.getScene());
                        listener.onShareResult(result);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (d != null)
                            d.dispose();
                        LoadingDialogManager.getInstance().dismiss();
                        // Sharing starts only after both steps, so the sharer sees the rewritten
                        // thumbPath and imagePath.
                        shareByType();
                    }
                });
    }


    /**
     * 平台对应的Type
     *
     * @param scene 场景
     * @return int 平台
     */
    public static int mapPlatform(int scene) {
        // Scene and platform share codes: 1 to 4 map to themselves and anything else to 0, so
        // scene 3 gives 3.
        int platform = 0;
        switch (scene) {
            case 2://微信好友
                platform = 2;
                break;
            case 1://朋友圈
                platform = 1;
                break;
            case 4://QQ好友
                platform = 4;
                break;
            case 3://QQ空间
                platform = 3;
                break;
        }
        return platform;
    }

    /**
     * 平台名称对应的Type
     *
     * @param platform 平台Type
     * @return String 平台名称
     */
    public static String platformName(int platform) {
        // Code 5 has a name but no scene in mapPlatform or shareByType; codes outside 1 to 5 keep
        // the default name.
        String name = "未知";
        switch (platform) {
            case 2:
                name = "微信好友";
                break;
            case 1:
                name = "朋友圈";
                break;
            case 4:
                name = "QQ好友";
                break;
            case 3:
                name = "QQ空间";
                break;
            case 5:
                name = "群聊";
                break;
        }
        return name;
    }

    public void onParamsChanged(ShareParams params) {
    }
}
