// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public interface MsgService {
    /** setChattingAccount with this: the user is in no session. */
    String MSG_CHATTING_ACCOUNT_NONE = "";
    /** setChattingAccount with this: the user is in every session (no unread counting). */
    String MSG_CHATTING_ACCOUNT_ALL = "all";

    /** Stores the message as sent and delivers it to the session (receive observers are told). */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Keeps a message made on this device in its session (notify: the receive observers are told). */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /** Saves the changed fields (status, extensions, attachment) of a kept message. */
    void updateIMMessage(IMMessage message);

    void deleteChattingHistory(IMMessage message, boolean ignore);

    /** Messages of anchor's session older (QUERY_OLD) or newer (QUERY_NEW) than anchor, of the given types (null: all). */
    InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
            QueryDirectionEnum direction, MsgTypeEnum[] msgTypes, boolean persist, boolean persistClear);

    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    int getUnreadCount(String account, SessionTypeEnum sessionType);
}
