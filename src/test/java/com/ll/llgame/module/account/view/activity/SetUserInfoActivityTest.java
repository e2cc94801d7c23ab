package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GameInputView;

import app.ad.config.UserInfoManager;
import backend.BackendServer;
import backend.BackendRule;

/** Changing the nickname: the button waits for a new name, which is sent, kept by the server and read back. */
@RunWith(RobolectricTestRunner.class)
public class SetUserInfoActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void signIn() {
        UserInfoManager.INSTANCE.resetUserInfo();
        rule.signInByLoginAnswer("player1", "secret1");
        UserInfoManager.getUserInfo().setNickName("玩家一");
    }

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void newNicknameIsSavedAndReadBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUserInfoActivity.class).putExtra("type", 2);
        SetUserInfoActivity activity = Robolectric.buildActivity(SetUserInfoActivity.class, intent).setup().get();
        GameInputView nickname = activity.findViewById(R.id.activity_set_user_info_nickname);
        assertEquals("玩家一", nickname.getText());
        assertFalse(activity.findViewById(R.id.btn_submit_nickname).isEnabled());

        nickname.setText("新昵称");
        assertTrue(activity.findViewById(R.id.btn_submit_nickname).isEnabled());
        activity.findViewById(R.id.btn_submit_nickname).performClick();
        BackendRule.await(() -> "新昵称".equals(UserInfoManager.getUserInfo().getNickName()));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.string_edit_user_signature_success), ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称", UserInfoManager.getUserInfo().getNickName());
    }

    /** The server answers the save with success but no data: the screen stays and shows the default toast. */
    @Test
    public void aSaveAnsweredWithoutDataShowsTheDefaultToast() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUserInfoActivity.class).putExtra("type", 2);
        SetUserInfoActivity activity = Robolectric.buildActivity(SetUserInfoActivity.class, intent).setup().get();
        rule.backend.register(1540, (request, store) -> BackendServer.Reply.ok(null));
        GameInputView nickname = activity.findViewById(R.id.activity_set_user_info_nickname);
        nickname.setText("新昵称");
        activity.findViewById(R.id.btn_submit_nickname).performClick();
        BackendRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.common_network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("玩家一", UserInfoManager.getUserInfo().getNickName());
    }
}
