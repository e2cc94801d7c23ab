package com.veltevio.chat_lib.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Chooses the holder that draws a message: text messages get the text holder, tips the tip
 * holder, custom messages the holder registered for their attachment class (or for one of its
 * superclasses), anything else the unknown holder.
 */
public abstract class BaseMsgViewHolderFactory {
    protected Class<? extends MsgViewHolderBase> tipMsgViewHolder;
    protected final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    public abstract Class<? extends MsgViewHolderBase> getTextHolder();

    public abstract Class<? extends MsgViewHolderBase> getUnKnowMsgHolder();

    public Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return getTextHolder();
        }
        if (message.getMsgType() == MsgTypeEnum.tip && tipMsgViewHolder != null) {
            return tipMsgViewHolder;
        }
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null) {
            Class<?> type = attachment.getClass();
            while (type != null && type != Object.class) {
                Class<? extends MsgViewHolderBase> holder = viewHolders.get(type);
                if (holder != null) {
                    return holder;
                }
                type = type.getSuperclass();
            }
        }
        return getUnKnowMsgHolder();
    }

    /** Every holder this factory can choose (each once). */
    public Collection<Class<? extends MsgViewHolderBase>> getAllHolders() {
        Set<Class<? extends MsgViewHolderBase>> all = new LinkedHashSet<>();
        all.add(getTextHolder());
        if (tipMsgViewHolder != null) {
            all.add(tipMsgViewHolder);
        }
        all.addAll(viewHolders.values());
        all.add(getUnKnowMsgHolder());
        return all;
    }
}
