/*
 * Sends the current share to a WeChat chat (WXSceneSession) through the shared message builder.
 */
package app.share.wechat;

import app.share.model.Sharer;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Description:微信好友分享
 */
public class WechatFriendShare extends WechatShareBase implements Sharer {

    @Override
    public void share() {
        shareToWechat(SendMessageToWX.Req.WXSceneSession);
    }
}
