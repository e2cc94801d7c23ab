package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.view.widget.TextIndicateView;

import app.ad.config.UserInfoManager;
import app.common.StringUtils2;
import app.data.proto.LoginResult;

/** My info shows the signed-in account; its close-account row asks, then signs out and leaves. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

    @Before
    public void signIn() {
        UserInfoManager.INSTANCE.resetUserInfo();
        UserInfoManager.onLoginSuccess(LoginResult.newBuilder().setUin(20001L).setLoginKey("k").build(), "player1");
        UserInfoManager.getUserInfo().setNickName("玩家一");
    }

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Each value shows in the row titled for it, and the phone row opens the phone's rebinding. */
    @Test
    public void eachValueShowsInItsTitledRow() {
        UserInfoManager.getUserInfo().setPhoneNum("13700000001");
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(shows(row(root, R.string.set_user_info_nickname), "玩家一"));
        assertTrue(shows(row(root, R.string.my_info_account), "player1"));
        View phone = row(root, R.string.my_info_phone);
        assertTrue(shows(phone, StringUtils2.maskPhone("13700000001")));
        phone.performClick();
        assertEquals(GPPhoneBindActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    private static View row(View root, int title) {
        View view = DiscoverPageViews.find(root, root.getContext().getString(title));
        while (!(view instanceof TextIndicateView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void showsTheAccountAndClosingItSignsOut() {
        MyInfoActivity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        assertTrue(shows(root, "玩家一"));
        assertTrue(shows(root, "player1"));

        activity.findViewById(R.id.cancel_account_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.common_dialog_btn_ok).performClick();
        assertFalse(UserInfoManager.getUserInfo().isLoggedIn());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.cancel_account_finish), ShadowToast.getTextOfLatestToast());
    }

    /** A row that stopped showing the avatar is no longer refreshed by account changes once it is gone. */
    @Test
    public void aRowThatHidItsAvatarHearsNoAccountChangeOnceGone() {
        org.robolectric.android.controller.ActivityController<MyInfoActivity> controller =
                Robolectric.buildActivity(MyInfoActivity.class).setup();
        TextIndicateView avatar = controller.get().findViewById(R.id.avatar_iv);
        avatar.hideAvatar();
        controller.pause().stop().destroy();
        avatar.binding.image.setImageDrawable(null);

        app.page.listener.AccountManager.getInstance().notifyChanged(3);
        assertEquals(null, avatar.binding.image.getDrawable());
    }

    /** Signed out while the screen was behind another: on return it closes with result 100 for its opener. */
    @Test
    public void signedOutElsewhereItClosesWithResult100() {
        org.robolectric.android.controller.ActivityController<MyInfoActivity> controller =
                Robolectric.buildActivity(MyInfoActivity.class).setup();
        controller.pause().stop();
        UserInfoManager.logout();
        controller.restart().start().resume();
        MyInfoActivity activity = controller.get();
        assertTrue(activity.isFinishing());
        assertEquals(100, shadowOf(activity).getResultCode());
    }
}
