// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** A read receipt of a one-to-one session: the peer read everything up to time. */
public class MessageReceipt implements Serializable {
    private final String sessionId;
    private final long time;

    public MessageReceipt(String sessionId, long time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }
}
