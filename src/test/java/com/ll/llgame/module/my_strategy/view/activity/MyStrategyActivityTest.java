package com.ll.llgame.module.my_strategy.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.comment.CommentActivity;

import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.community.view.holder.publish.HolderMyStrategyPost;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.post.item.StrategyPostItem;
import backend.BackendRule;
import java.util.Set;
import backend.BackendTestKit;

@RunWith(RobolectricTestRunner.class)
public class MyStrategyActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.signIn("player2", "secret2");
    }

    @Test
    public void theUsersStrategiesAreListedWithTheirReviewState() throws Exception {
        MyStrategyActivity activity = Robolectric.buildActivity(MyStrategyActivity.class).setup().get();
        BackendTestKit.waitFor(() -> activity.adapter.getData().size() == 1);
        StrategyPostItem item = (StrategyPostItem) activity.adapter.getData().get(0);
        assertEquals("星河传说 新手攻略", item.getInfo().getStrategyPost().getBase().getTitle());
        assertTrue(item.isChecked());
    }

    @Test
    public void aLikeReachesTheBackendAndTheButtonShowsTheCountItAnswers() throws Exception {
        MyStrategyActivity activity = Robolectric.buildActivity(MyStrategyActivity.class).setup().get();
        BackendTestKit.waitFor(() -> activity.adapter.getData().size() == 1);
        RecyclerView list = BackendTestKit.findList(activity.getWindow().getDecorView());
        DiscoverPageViews.layout(list);
        LikeButton like = ((HolderMyStrategyPost) list.findViewHolderForAdapterPosition(0)).binding.likeButton;
        Set<Long> likedBy = rule.backend.store().posts.get(0).likedBy;

        like.performClick();
        BackendTestKit.waitFor(() -> likedBy.contains(20002L) && DiscoverPageViews.find(like, "1") != null);
        like.performClick();
        BackendTestKit.waitFor(() -> likedBy.isEmpty() && like.getLikeData().getLikeCount() == 0);
        assertEquals(0, like.getLikeData().getLikeStatus());
    }

    @Test
    public void aLikeStillShowsWhenTheListIsOpenedAgainAndATapTakesItBack() throws Exception {
        LikeButton like = firstLikeButton();
        like.performClick();
        BackendTestKit.waitFor(() -> like.getLikeData().getLikeCount() == 1);

        LikeButton reopened = firstLikeButton();
        assertEquals(1, reopened.getLikeData().getLikeCount());
        assertTrue(DiscoverPageViews.find(reopened, "1") != null);
        assertEquals(1, reopened.getLikeData().getLikeStatus());
        reopened.performClick();
        BackendTestKit.waitFor(() -> reopened.getLikeData().getLikeCount() == 0);
        assertTrue(rule.backend.store().posts.get(0).likedBy.isEmpty());
    }

    @Test
    public void aStrategyShowsItsReplyCount() throws Exception {
        // a review of the game goes under its first post, the user's strategy
        Intent review = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("INTENT_KEY_OF_GAME_ID", 1001L);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, review).setup().get();
        comment.<EditText>findViewById(R.id.comment_edit).setText("主线很顺");
        comment.findViewById(R.id.comment_btn).performClick();
        BackendTestKit.waitFor(comment::isFinishing);
        // beside the like button (no likes, no number): the reply button with its count
        assertTrue(DiscoverPageViews.find((View) firstLikeButton().getParent(), "1") != null);
    }

    @Test
    public void aStrategyRowNamesItsGameAndAuthor() throws Exception {
        View row = (View) firstLikeButton().getParent().getParent();
        assertTrue(DiscoverPageViews.find(row, "星河传说") != null && DiscoverPageViews.find(row, "玩家二") != null);
    }

    private static LikeButton firstLikeButton() throws Exception {
        MyStrategyActivity activity = Robolectric.buildActivity(MyStrategyActivity.class).setup().get();
        BackendTestKit.waitFor(() -> activity.adapter.getData().size() == 1);
        RecyclerView list = BackendTestKit.findList(activity.getWindow().getDecorView());
        DiscoverPageViews.layout(list);
        return ((HolderMyStrategyPost) list.findViewHolderForAdapterPosition(0)).binding.likeButton;
    }
}
