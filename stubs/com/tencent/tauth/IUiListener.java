// Stand-in for the QQ open SDK (com.tencent.tauth, not served): sign-in and share service; plain stand-in, QQ is never reachable here.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
