/*
 * Runs a single Weibo share for the parameters ShareManager currently holds and reports the
 * outcome to that manager's listener. onCreate reads the parameters, builds a callback that sends
 * a ShareResult and finishes the activity, registers a WbShareHandler, and sends a message
 * combining text, image and webpage objects. The SDK's answer comes back through onNewIntent or
 * onActivityResult, and both hand it to the handler together with the callback. loadBitmap decodes
 * the bitmaps for the image and the thumbnail from file paths.
 */
package com.veltevio.share.sina;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import app.share.ShareManager;
import app.share.model.ShareParams;
import app.share.model.ShareResult;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.File;
import java.io.FileInputStream;

public class SinaShareCallBackActivity extends Activity {

    private WbShareCallback shareCallback;

    private WbShareHandler shareHandler;

    /**
     * Read once in onCreate; the callbacks and the create methods read it later, so it must be set
     * before any of them run.
     */
    private ShareParams content = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = ShareManager.getInstance().getCurrentParams();
        // With nothing to share, the activity closes at once and leaves shareHandler and
        // shareCallback null.
        if (content == null) {
            finish();
            return;
        }

        // Result codes: 1 = cancelled, 2 = succeeded, 3 = failed
        shareCallback = new WbShareCallback() {

            @Override
            public void onWbShareSuccess() {
                // Each outcome reports the scene from the shared parameters as the platform and
                // then closes this activity.
                ShareResult result = new ShareResult().setStatus(2).setPlatform(content.getScene());
                ShareManager.getInstance().getListener().onShareResult(result);
                finish();
            }

            @Override
            public void onWbShareCancel() {
                ShareResult result = new ShareResult().setStatus(1).setPlatform(content.getScene());
                ShareManager.getInstance().getListener().onShareResult(result);
                finish();
            }

            @Override
            public void onWbShareFail() {
                ShareResult result = new ShareResult().setStatus(3).setPlatform(content.getScene());
                ShareManager.getInstance().getListener().onShareResult(result);
                finish();
            }
        };

        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = createTextObject();
        // Assigned null when neither the image path nor the thumbnail path decodes to a bitmap.
        weiboMessage.imageObject = createImageObject();
        weiboMessage.mediaObject = createWebpageObject();

        shareHandler.shareMessage(weiboMessage, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The guard is needed because an activity that finished early in onCreate never created
        // the handler.
        if (shareHandler != null) {
            shareHandler.doResultIntent(intent, shareCallback);
        }
    }

    private TextObject createTextObject() {
        TextObject textObject = new TextObject();
        textObject.text = content.getDescription();
        return textObject;
    }

    private ImageObject createImageObject() {
        // Falls back to the thumbnail when no image path is set, so the same thumbnail file may
        // serve both as the image and as the webpage thumb.
        String imagePath = content.getImagePath();
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = content.getThumbPath();
        }
        Bitmap bitmap = loadBitmap(imagePath);
        if (bitmap != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(bitmap);
            return imageObject;
        }
        return null;
    }

    private WebpageObject createWebpageObject() {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = content.getTitle();
        mediaObject.description = content.getDescription();
        // 设置缩略图
        mediaObject.setThumbImage(loadBitmap(content.getThumbPath()));
        mediaObject.actionUrl = content.getWebpageUrl();
        mediaObject.defaultText = content.getTitle();
        return mediaObject;
    }

    /**
     * Any failure is printed and yields null, including a null path (File throws
     * NullPointerException) or a missing file. BitmapFactory itself returns null for data it
     * cannot decode.
     */
    private Bitmap loadBitmap(String path) {
        Bitmap bitmap = null;
        FileInputStream stream = null;
        try {
            File file = new File(path);
            stream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released whether decoding succeeded or
            // threw.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without extras is treated as a failure, which reports status 3 and finishes the
        // activity.
        if (data != null && data.getExtras() != null) {
            shareHandler.doResultIntent(data, shareCallback);
        } else {
            shareCallback.onWbShareFail();
        }
    }
}
