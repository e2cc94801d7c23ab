/*
 * Sets up the holder factory used inside the game SDK. It registers the same eleven attachment
 * classes as the app factory but pairs each with an SDK-styled holder, except share-account
 * messages, which keep the common holder. Text, unknown and tip messages also resolve to SDK
 * holder classes. The mappings go into the viewHolders table and the tipMsgViewHolder field
 * inherited from the base factory during construction.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk;

import com.veltevio.chat_lib.business.session.viewholder.BaseMsgViewHolderFactory;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderShareAccount;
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

public class GameSdkMsgViewHolderFactory extends BaseMsgViewHolderFactory {
    /**
     * The keys match the app factory one for one, so only the holder class chosen for each
     * attachment class differs.
     */
    public GameSdkMsgViewHolderFactory() {
        tipMsgViewHolder = SdkMsgViewHolderTip.class;
        viewHolders.put(NotificationAttachment.class, SdkMsgViewHolderNotification.class);
        viewHolders.put(CustomPictureAttachment.class, SdkMsgViewHolderPicture.class);
        viewHolders.put(CustomOfficialRedPackageAttachment.class, SdkMsgViewHolderOfficialRedPackage.class);
        viewHolders.put(CustomRedPackageNoticeAttachment.class, SdkMsgViewHolderRedPackageReservation.class);
        // Not SDK-specific: this is the same holder class the app factory registers.
        viewHolders.put(ShareAccountAttachment.class, MsgViewHolderShareAccount.class);
        viewHolders.put(CustomUserRedPackageAttachment.class, SdkMsgViewHolderUserRedPackage.class);
        viewHolders.put(CustomLocalKouLingRecordAttachment.class, SdkMsgViewHolderLocalKouLingRecord.class);
        viewHolders.put(CustomPictureTextAttachment.class, SdkMsgViewHolderPictureText.class);
        viewHolders.put(CustomAskAttachment.class, SdkMsgViewHolderAsk.class);
        viewHolders.put(CustomReplyAttachment.class, SdkMsgViewHolderReply.class);
        viewHolders.put(CustomSharePostAttachment.class, SdkMsgViewHolderSharePost.class);
    }


    /**
     * SDK-styled holder class for text messages.
     */
    @Override
    public Class<? extends MsgViewHolderBase> getTextHolder() {
        return SdkMsgViewHolderText.class;
    }

    /**
     * SDK-styled fallback holder class for unknown messages.
     */
    @Override
    public Class<? extends MsgViewHolderBase> getUnKnowMsgHolder() {
        return SdkMsgViewHolderUnknown.class;
    }
}
