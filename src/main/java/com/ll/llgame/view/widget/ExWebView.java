package com.ll.llgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view: JavaScript and DOM storage on, as the pages and the JS bridge need.
 */
public class ExWebView extends WebView {

    public ExWebView(Context context) {
        this(context, null);
    }

    public ExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
