package app.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ll.llgame.module.account.view.activity.AccountLoginActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;

/** The jumps the pages and web pages use: a web page, the main screen's tabs, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ViewJumpManagerTest {

    private Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void webPageGetsItsAddressAndTitle() {
        ViewJumpManager.openWebView(RuntimeEnvironment.getApplication(), "活动", "http://h5.portal.example/a");
        Intent intent = next();
        assertEquals(SimpleWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://h5.portal.example/a", intent.getStringExtra("webview_url"));
        assertEquals("活动", intent.getStringExtra("webview_title"));
        // useTitleFromPre, pkgName, needShowShare, type and shareUrl take their defaults
        assertFalse(intent.getBooleanExtra("webview_use_pre_title", true));
        assertTrue(intent.getBooleanExtra("WEBVIEW_NEED_SHOW_SHARE", false));
        assertEquals(1000, intent.getIntExtra("WEBVIEW_TYPE", 0));
    }

    @Test
    public void homeTabStartsTheMainScreen() {
        ViewJumpManager.openHomeTab(null);
        assertEquals(LLMainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void loginOpensTheAccountSignIn() {
        ViewJumpManager.openLogin(null);
        assertEquals(AccountLoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
