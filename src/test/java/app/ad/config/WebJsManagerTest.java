package app.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.ll.llgame.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** A web page's calls through the JS bridge (window.LLJsBridge.invoke) reach WebJsManager and answer the page. */
@RunWith(RobolectricTestRunner.class)
public class WebJsManagerTest {

    private final List<String> titles = new ArrayList<>();

    private WebJsManager bridge(BaseActivity activity) {
        return new WebJsManager(new WebJsManager.WebJsListener() {
            @Override
            public void onWebTitleSet(String title) {
                titles.add(title);
            }

            @Override
            public void onImageUploadRequest(String param, String callbackFunc) {
            }

            @Override
            public void onPageTitleReceived(String title) {
            }
        }, activity, "com.example.game");
    }

    @Test
    public void pageCallsReachTheirHandlers() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WebView webView = new WebView(activity);
        WebJsManager bridge = bridge(activity);
        bridge.bindWebView(webView);
        webView.loadUrl("http://h5.portal.example/act");

        bridge.invoke("setWebViewTitle", "活动规则", "");
        bridge.invoke("showToast", "领取成功", "");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("活动规则"), titles);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void foreignPageCallsDoNothing() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WebView webView = new WebView(activity);
        WebJsManager bridge = bridge(activity);
        bridge.bindWebView(webView);
        webView.loadUrl("http://www.other.test/act");

        bridge.invoke("setWebViewTitle", "活动规则", "");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), titles);
    }

    @Test
    public void unknownMethodIsIgnored() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WebJsManager bridge = bridge(activity);
        assertFalse(bridge.dispatch("deleteEverything", "{}", "cb", null));
    }

    @Test
    public void answersGoToThePageCallback() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WebView webView = new WebView(activity);
        WebJsManager bridge = bridge(activity);
        bridge.bindWebView(webView);

        bridge.sendResultCode(activity, webView, "onResult", 2);

        ShadowWebView shadow = shadowOf(webView);
        assertEquals("javascript:onResult({\"result\":2})", shadow.getLastLoadedUrl());
    }
}
