package com.ll.llgame.view.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The web pages' chrome client: a page's file input goes to its ExWebView's owner. */
public class CustomChromeClient extends WebChromeClient {

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        if (webView instanceof ExWebView) {
            String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
            String mime = types != null && types.length > 0 && !types[0].isEmpty() ? types[0] : "*/*";
            return ((ExWebView) webView).openFileChooser(filePathCallback, mime);
        }
        return false;
    }
}
