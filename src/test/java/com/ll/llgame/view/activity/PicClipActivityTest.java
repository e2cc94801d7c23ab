package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.ll.llgame.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.ad.config.UserInfoManager;
import backend.Store;
import com.ll.llgame.module.account.view.activity.MyInfoActivity;
import backend.BackendRule;

/** Changing the avatar: my info's sheet, the picker, the clipper, then the clipped picture is uploaded. */
@RunWith(RobolectricTestRunner.class)
public class PicClipActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void aClippedPictureBecomesTheAvatar() throws Exception {
        UserInfoManager.INSTANCE.resetUserInfo();
        Store.User user = rule.signInByLoginAnswer("player1", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Activity host = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        host.findViewById(R.id.avatar_iv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.choose_pic).performClick();
        Intent toMiddle = shadowOf(host).getNextStartedActivity();

        PicChooseMiddleEmptyActivity middle =
                Robolectric.buildActivity(PicChooseMiddleEmptyActivity.class, toMiddle).setup().get();
        Intent toPicker = shadowOf(middle).getNextStartedActivityForResult().intent;
        assertEquals(PicChooseActivity.class.getName(), toPicker.getComponent().getClassName());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(middle).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("photoPathListExtraKey", picked));
        Intent toClip = shadowOf(middle).getNextStartedActivity();
        assertEquals(PicClipActivity.class.getName(), toClip.getComponent().getClassName());

        PicClipActivity clip = Robolectric.buildActivity(PicClipActivity.class, toClip).setup().get();
        clip.findViewById(R.id.tv_title_right_text).performClick();
        BackendRule.await(() -> !UserInfoManager.getUserInfo().getHeadImgUrl().isEmpty());
        assertTrue(clip.isFinishing());
        assertTrue(rule.backend.store().avatars.get(user.uin).length > 0);
        assertEquals(host.getString(R.string.string_edit_user_head_success), ShadowToast.getTextOfLatestToast());
    }
}
