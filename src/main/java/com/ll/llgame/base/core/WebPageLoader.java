package com.ll.llgame.base.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The bridge between a web tab and the page it shows: the page calls setTitle(title) and
 * setState(state) on the JavaScript object (named by jsName, "WebPageLoader" when null), and the
 * callback gets them on the main thread. Only pages under mainPageUrl (the app's page server) are
 * heard; calls from any other page are dropped.
 */
public class WebPageLoader {
    public interface Callback {
        void onTitleChanged(String title);

        void onStateChanged(int state);
    }

    private final Callback callback;
    private final String mainPageUrl;
    private final String jsName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;

    public WebPageLoader(Callback callback, String mainPageUrl, String jsName) {
        this.callback = callback;
        this.mainPageUrl = mainPageUrl;
        this.jsName = jsName == null ? "WebPageLoader" : jsName;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void attach(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, jsName);
    }

    @JavascriptInterface
    public void setTitle(final String title) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onTitleChanged(title);
            }
        });
    }

    @JavascriptInterface
    public void setState(final int state) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStateChanged(state);
            }
        });
    }

    private void post(final Runnable action) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The page's address is read on the main thread, as WebView requires.
                String url = webView == null ? null : webView.getUrl();
                if (url != null && mainPageUrl != null && url.startsWith(mainPageUrl)) {
                    action.run();
                }
            }
        });
    }
}
