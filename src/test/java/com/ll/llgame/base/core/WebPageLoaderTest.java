package com.ll.llgame.base.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The web tabs hear the title and state calls of pages of their own page server only. */
@RunWith(RobolectricTestRunner.class)
public class WebPageLoaderTest {
    private final List<String> calls = new ArrayList<>();

    private WebPageLoader attach(WebView webView) {
        WebPageLoader loader = new WebPageLoader(new WebPageLoader.Callback() {
            @Override
            public void onTitleChanged(String title) {
                calls.add("title " + title);
            }

            @Override
            public void onStateChanged(int state) {
                calls.add("state " + state);
            }
        }, "http://page.local/", null);
        loader.attach(webView);
        return loader;
    }

    @Test
    public void callsOfAPageOfTheServerReachTheCallback() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebPageLoader loader = attach(webView);
        webView.loadUrl("http://page.local/ll_online_game");

        loader.setTitle("Games");
        loader.setState(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[title Games, state 2]", calls.toString());
        assertTrue(shadowOf(webView).getJavascriptInterface("WebPageLoader") == loader);
    }

    @Test
    public void callsOfAnyOtherPageAreDropped() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebPageLoader loader = attach(webView);
        webView.loadUrl("http://other.local/page");

        loader.setTitle("Other");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(calls.isEmpty());
    }
}
