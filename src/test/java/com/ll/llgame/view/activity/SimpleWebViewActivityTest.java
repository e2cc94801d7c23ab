package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.ad.config.H5GameJsBridge;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.data.proto.LoginResult;
import backend.BackendRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Web pages as the program opens them: the plain page loads its address signed with the account
 * and reads the page's description,
 * the H5 game page answers the game's authorize call through its own bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleWebViewActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        UserInfoManager.INSTANCE.resetUserInfo();
        UserInfoManager.onLoginSuccess(LoginResult.newBuilder().setUin(20001L).setLoginKey("key-1").build(), "player1");
    }

    /** FileProvider keeps the roots it read first for the whole JVM; each test has its own files directory. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void pageLoadsItsAddressWithTheAccountUnderItsTitle() throws Exception {
        ViewJumpManager.openWebView(app, "活动", "http://h5.portal.example/act");
        Intent intent = shadowOf(app).getNextStartedActivity();
        SimpleWebViewActivity activity = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("活动", activity.titleBar.getMidTitle().getText().toString());
        String loaded = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://h5.portal.example/act"));
        assertTrue(loaded, loaded.contains("20001") && loaded.contains("key-1"));
        // the page's description (what its share says) is read from the page the server answers
        java.lang.reflect.Field description = SimpleWebViewActivity.class.getDeclaredField("webContent");
        description.setAccessible(true);
        for (int i = 0; i < 250 && !"act".equals(description.get(activity)); i++) {
            Thread.sleep(20);
        }
        assertEquals("act", description.get(activity));
    }

    @Test
    public void aFileChoiceReturningNoDataAnswersThePageWithNoFile() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewJumpManager.openWebView(app, "活动", "http://h5.portal.example/act");
        Intent intent = shadowOf(app).getNextStartedActivity();
        SimpleWebViewActivity activity = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        List<Uri[]> answers = new ArrayList<>();
        assertTrue(activity.webView.openFileChooser(answers::add, "*/*"));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();

        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void theCameraInAFileChoiceWritesToTheAppsOwnFileProvider() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewJumpManager.openWebView(app, "活动", "http://h5.portal.example/act");
        Intent intent = shadowOf(app).getNextStartedActivity();
        SimpleWebViewActivity activity = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        assertTrue(activity.webView.openFileChooser(uris -> { }, "*/*"));

        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(app.getPackageName() + ".fileProvider", output.getAuthority());
    }

    @Test
    public void h5GamePageAnswersAuthorizeThroughItsBridge() {
        ViewJumpManager.instance.openH5GameProduct(app, "http://h5.portal.example/game/1003", 1000, "消消乐园", "g-1003");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LLH5GameProductWebActivity.class.getName(), intent.getComponent().getClassName());
        LLH5GameProductWebActivity activity =
                Robolectric.buildActivity(LLH5GameProductWebActivity.class, intent).setup().get();
        H5GameJsBridge bridge = (H5GameJsBridge) activity.getJsManager();
        assertEquals("消消乐园", bridge.title);
        assertEquals("g-1003", bridge.code);

        bridge.invoke("authorize", "{}", "onAuth");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:void((function(){onAuth(200,{login_Key:'key-1'"));
        assertTrue(answer, answer.contains("uin:'20001'"));
    }
}
