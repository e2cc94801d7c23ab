package com.ll.llgame.module.account.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GameInputView;

import app.ad.config.UserInfoManager;
import backend.BackendRule;

/** Real-name verification: an empty name is refused, a name and id are sent, kept, and shown on the result page. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void signIn() {
        UserInfoManager.INSTANCE.resetUserInfo();
        rule.signInByLoginAnswer("player1", "secret1");
    }

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void nameAndIdAreVerifiedAndShown() throws Exception {
        VerifiedActivity activity = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        activity.findViewById(R.id.tv_toast).performClick();
        assertEquals(activity.getString(R.string.fill_free), ShadowToast.getTextOfLatestToast());

        ((GameInputView) activity.findViewById(R.id.input)).setText("张三");
        ((GameInputView) activity.findViewById(R.id.input_id)).setText("110101199001011234");
        activity.findViewById(R.id.tv_toast).performClick();
        BackendRule.await(() -> "张三".equals(UserInfoManager.getUserInfo().getRealName()));
        assertTrue(activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserInfoManager.getUserInfo().getRealNameStatus());

        VerifiedResultActivity result = Robolectric.buildActivity(VerifiedResultActivity.class).setup().get();
        assertEquals("张三", ((TextView) result.findViewById(R.id.label_2)).getText().toString());
        assertEquals("110101199001011234", ((TextView) result.findViewById(R.id.tv_3)).getText().toString());
    }
}
