package lib.app.core.module.smallgame.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import lib.app.core.IJsService;

/**
 * Joins a small game's page to the JS service: the page calls window.LLGameJs.call(method, params)
 * and gets the service's answer ("{}" while no service is attached).
 */
public class JsServiceManager {
    private Activity activity;
    private WebView webView;
    private volatile IJsService service;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void bindWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "LLGameJs");
    }

    public void attachService(IJsService service) {
        this.service = service;
    }

    @JavascriptInterface
    public String call(String method, String params) {
        IJsService current = service;
        return current == null ? "{}" : current.call(method, params);
    }

    public void release() {
        if (webView != null) {
            webView.removeJavascriptInterface("LLGameJs");
        }
        webView = null;
        service = null;
        activity = null;
    }
}
