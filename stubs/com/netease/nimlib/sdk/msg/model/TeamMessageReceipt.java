// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** How many team members have read (ack) or not read (unack) the message msgId. */
public class TeamMessageReceipt implements Serializable {
    private final String msgId;
    private final int ackCount;
    private final int unAckCount;

    public TeamMessageReceipt(String msgId, int ackCount, int unAckCount) {
        this.msgId = msgId;
        this.ackCount = ackCount;
        this.unAckCount = unAckCount;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getAckCount() {
        return ackCount;
    }

    public int getUnAckCount() {
        return unAckCount;
    }
}
