/*
 * Posts the current share to the WeChat timeline (WXSceneTimeline) through the shared message
 * builder.
 */
package app.share.wechat;

import app.share.model.Sharer;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WechatTimelineShare extends WechatShareBase implements Sharer {

    @Override
    public void share() {
        shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
    }
}
