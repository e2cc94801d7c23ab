package app.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ll.llgame.module.common.view.activity.SchemeBackActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;

/** Scheme jumps: a page's openScheme call starts the link's VIEW intent and answers the page; the back page closes at once. */
@RunWith(RobolectricTestRunner.class)
public class SchemeJumpTest {

    @Test
    public void pageSchemeLinkIsOpenedAndAnswered() {
        Intent page = new Intent().putExtra("webview_url", "file:///android_asset/none.html");
        SimpleWebViewActivity activity = Robolectric.buildActivity(SimpleWebViewActivity.class, page).setup().get();
        WebView webView = activity.webView;
        activity.getJsManager().invoke("openScheme", "llgame://game/detail?id=1001", "onScheme");
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("llgame://game/detail?id=1001", started.getDataString());
        assertEquals("javascript:onScheme({\"result\":1})", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void schemeBackPageClosesAtOnce() {
        assertTrue(Robolectric.buildActivity(SchemeBackActivity.class).setup().get().isFinishing());
    }
}
