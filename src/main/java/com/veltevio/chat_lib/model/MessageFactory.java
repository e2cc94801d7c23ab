package com.veltevio.chat_lib.model;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import f.MsgType;
import proto.ProtoMessage;

/** Builds the messages the app sends into a group chat (shares): our group message and the chat message. */
public final class MessageFactory {
    public static final MessageFactory instance = new MessageFactory();

    private MessageFactory() {
    }

    public Builder messageBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private long targetId;
        private MsgType msgType = MsgType.MsgType_Post;
        private String extMessage = "";
        private long postId;
        private long relatedId;
        private MsgAttachment attachment;

        /** The group the message goes to (our group id; the chat session has the same id). */
        public Builder setTargetId(long targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setMsgType(MsgType msgType) {
            this.msgType = msgType;
            return this;
        }

        public Builder setExtMessage(String extMessage) {
            this.extMessage = extMessage == null ? "" : extMessage;
            return this;
        }

        public Builder setPostId(long postId) {
            this.postId = postId;
            return this;
        }

        public Builder setRelatedId(long relatedId) {
            this.relatedId = relatedId;
            return this;
        }

        public Builder setAttachment(MsgAttachment attachment) {
            this.attachment = attachment;
            return this;
        }

        public MessageHolder build() {
            MessageHolder holder = new MessageHolder();
            holder.groupMessage = ProtoMessage.newBuilder()
                    .setTargetId(targetId)
                    .setMsgType(msgType)
                    .setExtMessage(extMessage)
                    .setPostId(postId)
                    .setRelatedId(relatedId)
                    .build();
            holder.imMessage = MessageBuilder.createCustomMessage(String.valueOf(targetId), SessionTypeEnum.Team, attachment);
            holder.imMessage.setContent(extMessage);
            return holder;
        }
    }
}
