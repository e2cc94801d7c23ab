package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.ll.llgame.R;
import com.ll.llgame.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ad.config.UserInfoManager;
import constant.UrlConstants;

/**
 * The online-game web page (nothing in the program opens it, so it is hosted in a plain activity): it loads
 * UrlConstants.onlineGameUrl, with the login parameters when a user is logged in, and loads
 * nothing while offline.
 */
@RunWith(RobolectricTestRunner.class)
public class MainOnlineGameFragmentTest {
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() {
        UrlConstants.onlineGameUrl = "http://localhost/ll_online_game";
        UserInfoManager.getUserInfo().setLoggedIn(false);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        UserInfoManager.getUserInfo().setLoggedIn(false);
    }

    private MainOnlineGameFragment showTab() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        MainOnlineGameFragment fragment = new MainOnlineGameFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void refreshLoadsThePageWithTheLoginParameters() {
        UserInfo user = UserInfoManager.getUserInfo();
        user.setLoggedIn(true);
        user.setUin(123L);
        user.setLoginKey("key1");
        MainOnlineGameFragment fragment = showTab();

        fragment.getView().findViewById(R.id.online_fragment_refresh).performClick();

        WebView webView = fragment.getView().findViewById(R.id.online_fragment_webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("http://localhost/ll_online_game?uin=123&loginkey=key1&appid=88896&platform=136", url);
    }

    @Test
    public void offlineLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainOnlineGameFragment fragment = showTab();

        fragment.getView().findViewById(R.id.online_fragment_refresh).performClick();

        WebView webView = fragment.getView().findViewById(R.id.online_fragment_webview);
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}
