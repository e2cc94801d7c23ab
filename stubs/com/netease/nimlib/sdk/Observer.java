// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives the events it was registered for (see MsgServiceObserve). */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
