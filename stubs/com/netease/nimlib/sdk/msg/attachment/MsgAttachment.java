// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** The payload of a message that is not plain text. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
