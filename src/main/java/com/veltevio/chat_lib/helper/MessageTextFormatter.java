package com.veltevio.chat_lib.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.model.attachment.CustomAskAttachment;
import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment;
import com.veltevio.chat_lib.model.attachment.CustomPictureAttachment;
import com.veltevio.chat_lib.model.attachment.CustomReplyAttachment;
import com.veltevio.chat_lib.model.attachment.CustomSharePostAttachment;
import com.veltevio.chat_lib.model.attachment.CustomUserRedPackageAttachment;
import com.veltevio.chat_lib.model.attachment.ShareAccountAttachment;

/**
 * Texts of chat messages: the one-line text of any message, and the styled text shown in a
 * bubble (web addresses become links; emoji are plain characters, so the emoji scale and
 * alignment leave the text as it is).
 */
public final class MessageTextFormatter {
    private MessageTextFormatter() {
    }

    /** The text of a message: its content, or a tag naming what it carries. */
    public static String getMessageText(IMMessage message) {
        if (message == null) {
            return "";
        }
        MsgAttachment attachment = message.getAttachment();
        if (message.getMsgType() == MsgTypeEnum.text || attachment == null
                || attachment instanceof CustomAskAttachment || attachment instanceof CustomReplyAttachment) {
            if (attachment instanceof CustomReplyAttachment && TextUtils.isEmpty(message.getContent())) {
                return ((CustomReplyAttachment) attachment).replyContent;
            }
            return message.getContent() == null ? "" : message.getContent();
        }
        if (attachment instanceof CustomPictureAttachment) {
            return "[图片]";
        }
        if (attachment instanceof CustomOfficialRedPackageAttachment || attachment instanceof CustomUserRedPackageAttachment) {
            return "[红包]";
        }
        if (attachment instanceof CustomSharePostAttachment) {
            return "[分享帖子]" + ((CustomSharePostAttachment) attachment).content;
        }
        if (attachment instanceof ShareAccountAttachment) {
            return "[分享账号]" + ((ShareAccountAttachment) attachment).title;
        }
        if (attachment instanceof NotificationAttachment) {
            return ((NotificationAttachment) attachment).getText();
        }
        return message.getContent() == null ? "" : message.getContent();
    }

    /** The text as shown in a bubble; scale and align are those of emoji pictures. */
    public static SpannableString formatText(Context context, String text, float scale, int align) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        return spannable;
    }

    public static void setMessageText(Context context, TextView textView, IMMessage message, int align) {
        textView.setText(formatText(context, getMessageText(message), 0.6f, align));
    }

    public static void showNotificationText(Context context, TextView textView, String text, int align) {
        textView.setText(formatText(context, text, 0.6f, align));
    }

    /** The line of a reply as the message shows it. */
    public static String decorate(IMMessage message, String text) {
        return text;
    }
}
