/*
 * Sets up the app's message holder factory. Each attachment class is paired with the bubble holder
 * class that draws it, plain text and unknown messages get their own fallback holders, and tips
 * use the game SDK tip holder. All mappings go into the viewHolders table and the tipMsgViewHolder
 * field inherited from the base factory, and they are all set during construction.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import com.veltevio.chat_lib.business.session.viewholder.BaseMsgViewHolderFactory;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderShareAccount;
import com.veltevio.chat_lib.business.session.viewholder.game_sdk.SdkMsgViewHolderTip;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import com.veltevio.chat_lib.model.attachment.CustomAskAttachment;
import com.veltevio.chat_lib.model.attachment.CustomLocalKouLingRecordAttachment;
import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment;
import com.veltevio.chat_lib.model.attachment.CustomPictureAttachment;
import com.veltevio.chat_lib.model.attachment.CustomPictureTextAttachment;
import com.veltevio.chat_lib.model.attachment.CustomRedPackageNoticeAttachment;
import com.veltevio.chat_lib.model.attachment.CustomReplyAttachment;
import com.veltevio.chat_lib.model.attachment.CustomSharePostAttachment;
import com.veltevio.chat_lib.model.attachment.ShareAccountAttachment;
import com.veltevio.chat_lib.model.attachment.CustomUserRedPackageAttachment;

public class AppMsgViewHolderFactory extends BaseMsgViewHolderFactory {

    /**
     * The table is keyed by attachment class, so putting the same key twice would keep only the
     * later holder.
     */
    public AppMsgViewHolderFactory() {
        // The tip holder comes from the game SDK package, so this factory and the SDK factory show
        // tips with the same class.
        tipMsgViewHolder = SdkMsgViewHolderTip.class;
        viewHolders.put(NotificationAttachment.class, MsgViewHolderNotification.class);
        viewHolders.put(CustomPictureAttachment.class, MsgViewHolderPicture.class);
        viewHolders.put(CustomOfficialRedPackageAttachment.class, MsgViewHolderOfficialRedPackage.class);
        viewHolders.put(CustomRedPackageNoticeAttachment.class, MsgViewHolderRedPackageReservation.class);
        // Share-account messages use the common holder, not an app-specific one.
        viewHolders.put(ShareAccountAttachment.class, MsgViewHolderShareAccount.class);
        viewHolders.put(CustomUserRedPackageAttachment.class, MsgViewHolderUserRedPackage.class);
        viewHolders.put(CustomLocalKouLingRecordAttachment.class, MsgViewHolderLocalKouLingRecord.class);
        viewHolders.put(CustomPictureTextAttachment.class, MsgViewHolderPictureText.class);
        viewHolders.put(CustomAskAttachment.class, MsgViewHolderAsk.class);
        viewHolders.put(CustomReplyAttachment.class, MsgViewHolderReply.class);
        viewHolders.put(CustomSharePostAttachment.class, MsgViewHolderSharePost.class);
    }

    /**
     * Holder class that the base factory receives for text messages.
     */
    @Override
    public Class<? extends MsgViewHolderBase> getTextHolder() {
        return MsgViewHolderText.class;
    }

    /**
     * Holder class that this factory supplies as the fallback for unknown messages.
     */
    @Override
    public Class<? extends MsgViewHolderBase> getUnKnowMsgHolder() {
        return MsgViewHolderUnknown.class;
    }
}
