package com.ll.llgame.module.message.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.community.view.fragment.publish.MyQuestionFragment;
import com.ll.llgame.module.community.view.holder.publish.HolderMyQuestionPost;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import app.post.item.QaPostSummaryItem;
import backend.Store;
import backend.BackendRule;
import backend.BackendTestKit;

@RunWith(RobolectricTestRunner.class)
public class MyQuestionAndAnswerActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        Store.User user = rule.backend.store().signIn("player1", "secret1");
        synchronized (rule.backend.store()) {
            rule.backend.store().posts.get(1).kind = 3; // player1's post is a question
        }
        UserInfo info = UserInfoManager.getUserInfo();
        info.setUin(user.uin);
        info.setLoginKey(user.loginKey);
        info.setLoggedIn(true);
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
        BackendTestKit.waitFor(() -> questions(activity) != null && questions(activity).getAdapter() != null
                && questions(activity).getAdapter().getData().size() == 1);
        QaPostSummaryItem item = (QaPostSummaryItem) questions(activity).getAdapter().getData().get(0);
        assertEquals("三国战略 阵容推荐", item.getInfo().getQaPost().getBase().getTitle());
    }

    @Test
    public void aQuestionRowNamesItsAuthor() throws Exception {
        MyQuestionAndAnswerActivity activity = Robolectric.buildActivity(MyQuestionAndAnswerActivity.class).setup().get();
        BackendTestKit.waitFor(() -> questions(activity) != null && questions(activity).getAdapter() != null
                && questions(activity).getAdapter().getData().size() == 1);
        RecyclerView list = BackendTestKit.findList(questions(activity).getView());
        DiscoverPageViews.layout(list);
        HolderMyQuestionPost row = (HolderMyQuestionPost) list.findViewHolderForAdapterPosition(0);
        assertNotNull(DiscoverPageViews.find(row.binding.userInfoView, "玩家一"));
    }
}
