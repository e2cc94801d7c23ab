/*
 * Builds a WeChat message from ShareManager's current params and sends it to the scene the
 * subclass passes. If WeChat is not installed it reports status 4 through ShareManager's listener
 * and stops; otherwise the params' type picks a webpage, image or text payload.
 */
package app.share.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.common.AppUtils;
import app.share.ShareManager;
import app.share.model.ShareParams;
import app.share.model.ShareResult;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class WechatShareBase {

    public ShareParams params;

    /**
     * Returns null for a null path or a file that cannot be opened, since the IOException is
     * caught; decoding can also yield null.
     */
    public final Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        Bitmap targetBt = null;
        try (FileInputStream in = new FileInputStream(new File(path))) {
            targetBt = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return targetBt;
    }

    public void shareToWechat(int scene) {
        // Read on each call, so it reflects the latest shareWithParams; with no share in progress
        // nothing happens.
        params = ShareManager.getInstance().getCurrentParams();
        if (params == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(AppUtils.findApplication(), ShareManager.getInstance().getWechatAppId(), true);
        api.registerApp(ShareManager.getInstance().getWechatAppId());
        if (!api.isWXAppInstalled()) {
            //未安装微信
            ShareResult result = new ShareResult();
            result.setStatus(4);
            result.setPlatform(params.getScene());
            ShareManager.getInstance().getListener().onShareResult(result);
            return;
        }

        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.title = params.getTitle();
        wxMediaMessage.description = params.getDescription();
        // Any type other than 661, 662 or 663 sends only the title and description.
        if (params.getType() == 661) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = params.getWebpageUrl();
            wxMediaMessage.mediaObject = webpage;
            Bitmap targetBt = loadBitmap(params.getThumbPath());
            if (targetBt != null) {
                wxMediaMessage.setThumbImage(targetBt);
            }
        } else if (params.getType() == 662) {
            //海报
            Bitmap targetBt = loadBitmap(params.getImagePath());
            WXImageObject imageObject = new WXImageObject(targetBt);
            wxMediaMessage.mediaObject = imageObject;
            if (targetBt != null) {
                // The 150 by 150 thumbnail goes to setThumbImage before it is recycled; the full
                // bitmap stays as the image object.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(targetBt, 150, 150, true);
                wxMediaMessage.setThumbImage(thumbBmp);
                thumbBmp.recycle();
            }
        } else if (params.getType() == 663) {
            //文本
            WXTextObject textObject = new WXTextObject();
            textObject.text = params.getText();
            wxMediaMessage.mediaObject = textObject;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current milliseconds make successive requests carry different transaction strings.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = scene;
        api.sendReq(req);
    }
}
