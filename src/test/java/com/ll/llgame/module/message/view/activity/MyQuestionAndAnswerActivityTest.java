package com.ll.llgame.module.message.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.community.view.fragment.publish.MyQuestionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.post.item.QaPostSummaryItem;
import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MyQuestionAndAnswerActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        ApiUrls.INSTANCE.initReleaseUrls();
        Store.User user = backend.store().signIn("player1", "secret1");
        synchronized (backend.store()) {
            backend.store().posts.get(1).kind = 3; // player1's post is a question
        }
        UserInfo info = UserInfoManager.getUserInfo();
        info.setUin(user.uin);
        info.setLoginKey(user.loginKey);
        info.setLoggedIn(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static MyQuestionFragment questions(MyQuestionAndAnswerActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyQuestionFragment) {
                return (MyQuestionFragment) f;
            }
        }
        return null;
    }

    @Test
    public void theFirstTabListsTheUsersQuestions() throws Exception {
        MyQuestionAndAnswerActivity activity = Robolectric.buildActivity(MyQuestionAndAnswerActivity.class).setup().get();
        waitFor(() -> questions(activity) != null && questions(activity).getAdapter() != null
                && questions(activity).getAdapter().getData().size() == 1);
        QaPostSummaryItem item = (QaPostSummaryItem) questions(activity).getAdapter().getData().get(0);
        assertEquals("三国战略 阵容推荐", item.getInfo().getQaPost().getBase().getTitle());
    }
}
