package com.ll.llgame.module.favorite.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.ll.llgame.R;

import com.ll.llgame.module.comment.CommentActivity;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.community.view.fragment.like.BaseMyFavoriteFragment;
import com.ll.llgame.module.community.view.fragment.like.MyFavoritePostsFragment;
import com.ll.llgame.module.community.view.fragment.like.MyFavoriteQAFragment;
import com.ll.llgame.module.community.view.fragment.like.MyFavouriteOfficialPostFragment;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteNormalPost;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteQA;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteRebasePost;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteResearchPost;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteStrategy;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteVipPricePost;
import com.ll.llgame.module.community.view.activity.CommunityMainPageActivity;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.module.main.view.widget.HolderMineTabUserLayout;

import app.ad.config.UserInfoManager;
import app.main.core.business.manager.favorite.FavoriteManager;
import app.model.ContentInfo;
import app.model.Image;
import app.model.PostDetail;
import app.model.PostItem;
import app.model.Video;
import app.post.info.MultiTypePostInfo;
import app.post.info.QaPostInfo;
import app.post.info.StrategyPostInfo;
import backend.Store;
import backend.BackendRule;
import java.util.List;
import java.util.Set;
import backend.BackendTestKit;

/** My favourites: the posts tab lists the marked post, and removing the mark takes it off the list. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void signIn() {
        UserInfoManager.INSTANCE.resetUserInfo();
        rule.signInByLoginAnswer("player1", "secret1");
        rule.backend.store().favouritesOf(rule.backend.store().signedIn, 3).add(9001L);
    }

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void markedPostIsListedAndRemovingTakesItOff() throws Exception {
        MyFavoritePostsFragment list = openPosts();
        assertEquals(1, list.getAdapter().getData().size());

        FavoriteManager.getInstance().removeFavorite(9001L, 3, false);
        BackendRule.await(() -> list.getAdapter().getData().isEmpty());
        assertTrue(list.getAdapter().getData().isEmpty());
        assertFalse(rule.backend.store().favouritesOf(rule.backend.store().signedIn, 3).contains(9001L));
    }

    @Test
    public void aMarkedPostShowsItsLikeButtonWithItsLikes() throws Exception {
        rule.backend.store().posts.get(0).likedBy.add(20002L);
        RecyclerView rows = BackendTestKit.findList(openPosts().getView());
        DiscoverPageViews.layout(rows);
        LikeButton like = ((HolderMyFavoriteNormalPost) rows.findViewHolderForAdapterPosition(0)).binding.postLikeBtn;
        assertEquals(View.VISIBLE, like.getVisibility());
        assertEquals(1, like.getLikeData().getLikeCount());
    }

    @Test
    public void aMarkedPostShowsItsReplyCount() throws Exception {
        // a review of the game goes under its first post, the marked one
        Intent review = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("INTENT_KEY_OF_GAME_ID", 1001L);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, review).setup().get();
        comment.<EditText>findViewById(R.id.comment_edit).setText("主线很顺");
        comment.findViewById(R.id.comment_btn).performClick();
        BackendTestKit.waitFor(comment::isFinishing);
        RecyclerView rows = BackendTestKit.findList(openPosts().getView());
        DiscoverPageViews.layout(rows);
        assertTrue(DiscoverPageViews.find(((HolderMyFavoriteNormalPost) rows.findViewHolderForAdapterPosition(0)).binding.postReplyBtn, "1") != null);
    }

    @Test
    public void theAuthorOfAMarkedPostIsShown() throws Exception {
        RecyclerView rows = BackendTestKit.findList(openPosts().getView());
        DiscoverPageViews.layout(rows);
        assertTrue(DiscoverPageViews.find(rows.findViewHolderForAdapterPosition(0).itemView, "玩家二") != null);
    }

    @Test
    public void aRebatePostMarkedOnItsGamesPageOpensInItsOwnRowUnderItsGame() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("INTENT_KEY_ID", 1001L);
        ActivityController<GameDetailActivity> game = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        RecyclerView posts = game.get().getBinding().communityRecyclerView;
        BackendRule.await(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 3);
        DiscoverPageViews.layout(posts);
        // newest first: the research post, the rebate post, the guide
        ((ViewGroup) posts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.postDataFavorite)).getChildAt(0).performClick();
        BackendRule.await(() -> rule.backend.store().favouritesOf(rule.backend.store().signedIn, 3).size() == 2);
        game.pause().stop().destroy();
        // the posts tab keeps the guide alone; the official post is under 官方 on my page, opened by the mine tab's avatar
        assertEquals(1, openPosts().getAdapter().getData().size());
        ActivityController<CommunityMainPageActivity> page = openOfficial();
        assertEquals(1, official(page.get()).getAdapter().getData().size());
        RecyclerView rows = BackendTestKit.findList(official(page.get()).getView());
        DiscoverPageViews.layout(rows);
        HolderMyFavoriteRebasePost row = (HolderMyFavoriteRebasePost) rows.findViewHolderForAdapterPosition(0);
        assertEquals("星河传说 充值返利", row.binding.title.getText().toString());
        assertEquals("星河传说", row.binding.subtitle.getText().toString());
        page.pause().stop().destroy();
    }

    @Test
    public void officialRowsShowTheirLikesAndATapTakesBackTheUsersLikeOfItsOwnPost() throws Exception {
        Store store = rule.backend.store();
        store.posts.get(3).postType = 2;  // the research post as a VIP-price post
        store.posts.get(2).likedBy.add(20002L);
        store.posts.get(3).likedBy.addAll(List.of(20002L, 20001L));
        store.favouritesOf(store.signedIn, 3).addAll(List.of(9003L, 9004L));
        ActivityController<CommunityMainPageActivity> page = openOfficial();
        RecyclerView rows = BackendTestKit.findList(official(page.get()).getView());
        DiscoverPageViews.layout(rows);
        assertTrue(DiscoverPageViews.find(((HolderMyFavoriteRebasePost) rows.findViewHolderForAdapterPosition(0)).binding.likeButton, "1") != null);
        LikeButton like = ((HolderMyFavoriteVipPricePost) rows.findViewHolderForAdapterPosition(1)).binding.likeButton;
        assertTrue(DiscoverPageViews.find(like, "2") != null);
        like.performClick();
        BackendRule.await(() -> like.getLikeData().getLikeCount() == 1);
        assertEquals(Set.of(20002L), store.posts.get(3).likedBy);
        page.pause().stop().destroy();
    }

    /** My page, opened by the mine tab's avatar, at the 官方 list of its 收藏 once that has rows. */
    private static ActivityController<CommunityMainPageActivity> openOfficial() throws Exception {
        new HolderMineTabUserLayout(RuntimeEnvironment.getApplication(), null).findViewById(R.id.image_layout_bottom).performClick();
        ActivityController<CommunityMainPageActivity> page = Robolectric.buildActivity(CommunityMainPageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View root = page.get().findViewById(android.R.id.content);
        BackendRule.await(() -> DiscoverPageViews.find(root, "收藏") != null);
        DiscoverPageViews.click(DiscoverPageViews.find(root, "收藏"));
        BackendRule.await(() -> official(page.get()) != null && official(page.get()).getAdapter().getData().size() > 0);
        return page;
    }

    /** The 官方 list of 收藏 on a community main page, once made. */
    private static MyFavouriteOfficialPostFragment official(CommunityMainPageActivity page) {
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            for (Fragment list : tab.getChildFragmentManager().getFragments()) {
                if (list instanceof MyFavouriteOfficialPostFragment && ((MyFavouriteOfficialPostFragment) list).getAdapter() != null) {
                    return (MyFavouriteOfficialPostFragment) list;
                }
            }
        }
        return null;
    }

    @Test
    public void aLikeInTheQuestionsTabSendsThatPostsIdAndShowsTheNewCount() throws Exception {
        rule.backend.store().favouritesOf(rule.backend.store().signedIn, 4).add(9002L);
        RecyclerView rows = BackendTestKit.findList(open(MyFavoriteQAFragment.class, 2).getView());
        DiscoverPageViews.layout(rows);
        LikeButton like = ((HolderMyFavoriteQA) rows.findViewHolderForAdapterPosition(0)).binding.postLikeBtn;
        like.performClick();
        BackendRule.await(() -> like.getLikeData().getLikeCount() == 1);
        assertEquals(1, like.getLikeData().getLikeCount());
        assertTrue(rule.backend.store().posts.get(1).likedBy.contains(20001L));
    }

    /** A marked post's cover carries the play marker when it is a video's, and none when it is a picture's. */
    @Test
    public void thePlayMarkerShowsOnVideoCoversOnly() throws Exception {
        Activity activity = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        PostItem picture = PostItem.newBuilder().setPostDetail(PostDetail.newBuilder().setTitle("图文")
                .addImage(Image.newBuilder().setUrl("http://img.example/images/post1.png"))).build();
        PostItem video = PostItem.newBuilder().setPostDetail(PostDetail.newBuilder().setTitle("视频")
                .addVideo(Video.newBuilder().setThumbnailUrl("http://img.example/images/video1.png"))).build();

        HolderMyFavoriteQA qa = new HolderMyFavoriteQA(inflater.inflate(R.layout.holder_my_favorite_post_normal, null));
        qa.setData(new QaPostInfo(ContentInfo.newBuilder().setQaPost(picture).build()));
        assertEquals(View.GONE, qa.binding.layoutContent.videoIcon.getVisibility());
        qa.setData(new QaPostInfo(ContentInfo.newBuilder().setQaPost(video).build()));
        assertEquals(View.VISIBLE, qa.binding.layoutContent.videoIcon.getVisibility());

        HolderMyFavoriteStrategy strategy = new HolderMyFavoriteStrategy(inflater.inflate(R.layout.holder_my_favorite_post_normal, null));
        strategy.setData(new StrategyPostInfo(ContentInfo.newBuilder().setStrategyPost(picture).build()));
        assertEquals(View.GONE, strategy.binding.layoutContent.videoIcon.getVisibility());
        strategy.setData(new StrategyPostInfo(ContentInfo.newBuilder().setStrategyPost(video).build()));
        assertEquals(View.VISIBLE, strategy.binding.layoutContent.videoIcon.getVisibility());

        HolderMyFavoriteResearchPost research = new HolderMyFavoriteResearchPost(inflater.inflate(R.layout.holder_my_favorite_post_search, null));
        research.setData(new MultiTypePostInfo(ContentInfo.newBuilder().setSearchPost(picture).build()));
        assertEquals(View.GONE, research.binding.communityImage.videoIcon.getVisibility());
        research.setData(new MultiTypePostInfo(ContentInfo.newBuilder().setSearchPost(video).build()));
        assertEquals(View.VISIBLE, research.binding.communityImage.videoIcon.getVisibility());
    }

    private MyFavoritePostsFragment openPosts() throws Exception {
        return open(MyFavoritePostsFragment.class, 1);
    }

    /** Opens my favourites at the tab page and waits for the list of that type. */
    private <T extends BaseMyFavoriteFragment> T open(Class<T> type, int page) throws Exception {
        MyFavoriteActivity activity = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        activity.binding.viewPager.setCurrentItem(page);
        T tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                tab = type.cast(f);
            }
        }
        T list = tab;
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getData().size() > 0);
        return list;
    }

    @Test
    public void theTitleBarIsOnTopAndThePagerTakesTheRest() throws Exception {
        MyFavoriteActivity activity = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        BackendRule.await(() -> activity.binding.viewPager.getHeight() > 0);
        int bar = Math.round(48 * activity.getResources().getDisplayMetrics().density);
        assertEquals(0, activity.binding.titleBar.getTop());
        assertEquals(bar, activity.binding.titleBar.getHeight());
        assertTrue(activity.binding.tabIndicator.getTop() >= bar);
        assertTrue(activity.binding.viewPager.getTop() >= activity.binding.tabIndicator.getBottom());
        assertTrue(activity.binding.viewPager.getHeight() > 0);
    }
}
