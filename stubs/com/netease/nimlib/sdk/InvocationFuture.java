// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk;

/** The answer of a service call; the local services answer at once when the callback is set. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
