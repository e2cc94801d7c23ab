package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import app.ui.popup.PopupLauncher;
import backend.Store;
import backend.BackendServer;
import backend.BackendRule;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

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

    /** In avatar mode the picture picked for the avatar is uploaded when the save button is tapped. */
    @Test
    public void aPickedAvatarIsUploadedOnSave() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUserInfoActivity.class).putExtra("type", 3);
        SetUserInfoActivity activity = Robolectric.buildActivity(SetUserInfoActivity.class, intent).setup().get();
        activity.findViewById(R.id.img_head_portrait).performClick();
        File picture = new File(activity.getCacheDir(), "avatar.png");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        PopupLauncher.companion.getInstance().notifyResult(0, Collections.singletonList(picture.getPath()));
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_submit_nickname).performClick();
        Store store = rule.backend.store();
        BackendRule.await(() -> activity.getString(R.string.string_edit_user_head_success).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(bytes, store.avatars.get(store.signedIn.uin));
        assertEquals(activity.getString(R.string.string_edit_user_head_success), ShadowToast.getTextOfLatestToast());
    }

    /** A photo picked for a type other than the avatar's (3) is sent as the avatar too. */
    @Test
    public void aPhotoPickedForAnotherTypeIsUploaded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUserInfoActivity.class).putExtra("type", 2);
        SetUserInfoActivity activity = Robolectric.buildActivity(SetUserInfoActivity.class, intent).setup().get();
        activity.checkPermissionAndPick(1);
        File picture = new File(activity.getCacheDir(), "photo.png");
        byte[] bytes = {5, 6, 7};
        Files.write(picture.toPath(), bytes);
        PopupLauncher.companion.getInstance().notifyResult(0, Collections.singletonList(picture.getPath()));
        Store store = rule.backend.store();
        BackendRule.await(() -> activity.getString(R.string.string_edit_user_head_success).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(bytes, store.avatars.get(store.signedIn.uin));
    }
}
