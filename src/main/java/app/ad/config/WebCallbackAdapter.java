/*
 * Adapts a share result to the web bridge by forwarding it, together with the callback name,
 * script, WebView and extra value captured at construction, to WebJsManager.runShareCallback.
 * Every result reaches runShareCallback, whether it reports success or failure.
 */
package app.ad.config;

import android.webkit.WebView;

import app.share.model.ShareListener;
import app.share.model.ShareResult;

public final class WebCallbackAdapter implements ShareListener {
    public final WebJsManager owner;
    public final String callbackName;
    public final String script;
    public final WebView webView;
    public final String extra;

    public WebCallbackAdapter( WebJsManager owner,  String callbackName,  String script,  WebView webView,  String extra) {
        this.owner = owner;
        this.callbackName = callbackName;
        this.script = script;
        this.webView = webView;
        this.extra = extra;
    }

    @Override // app.share.model.ShareListener
    public final void onShareResult( ShareResult shareResult) {
        WebJsManager.runShareCallback(this.owner, this.callbackName, this.script, this.webView, this.extra, shareResult);
    }

}
