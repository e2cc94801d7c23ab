package app.game.core.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.data.proto.FavoriteListResponse;
import com.data.proto.GamePostListResponse;
import com.data.proto.PublishListResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import backend.Store;
import lib.game.app.net.NetworkHelper;
import lib.proto.data.CommentRequest;
import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class CommunityRequesterTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static NetworkResult await(java.util.function.Function<NetworkCallback, Boolean> send) throws Exception {
        AtomicReference<NetworkResult> answer = new AtomicReference<>();
        NetworkCallback callback = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                answer.set(result);
            }

            @Override
            public void onFailure(NetworkResult result) {
                answer.set(result);
            }

            @Override
            public void onProgress(int current, int total) {
            }
        };
        assertTrue(send.apply(callback));
        BackendRule.await(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void aFavouriteQuestionShowsNewAnswersUntilTheyAreMarkedRead() throws Exception {
        // player2 answers the question of game 1002 (post 9002), which player1 keeps as a favourite.
        rule.backend.store().signIn("player2", "secret2");
        await(cb -> NetworkHelper.send(CommentRequest.newBuilder().setGameId(1002).setUin(20002L)
                .setContent("骑兵确实强").build(), cb));
        Store.User player1 = rule.backend.store().signIn("player1", "secret1");
        synchronized (rule.backend.store()) {
            rule.backend.store().favouritesOf(player1, 4).add(9002L);
        }
        FavoriteListResponse first = (FavoriteListResponse) await(cb ->
                CommunityRequester.requestFavoriteList(20001L, 4, 0, 10, cb)).data;
        assertEquals(1, first.getItemsCount());
        assertEquals(9002L, first.getItems(0).getQuestion().getPost().getPostId());
        assertTrue(first.getItems(0).getQuestion().getHasNewAnswer());

        await(cb -> CommunityRequester.markQuestionRead(9002L, cb));
        FavoriteListResponse after = (FavoriteListResponse) await(cb ->
                CommunityRequester.requestFavoriteList(20001L, 4, 0, 10, cb)).data;
        assertFalse(after.getItems(0).getQuestion().getHasNewAnswer());
    }

    @Test
    public void publishedListsHoldOnlyTheUsersPostsOfThatKind() throws Exception {
        PublishListResponse strategies = (PublishListResponse) await(cb ->
                CommunityRequester.requestPublishList(20002L, 2, 0, 10, cb)).data;
        assertEquals(1, strategies.getItemsCount());
        assertEquals("星河传说 新手攻略", strategies.getItems(0).getStrategyPost().getBase().getTitle());
        PublishListResponse posts = (PublishListResponse) await(cb ->
                CommunityRequester.requestPublishList(20002L, 1, 0, 10, cb)).data;
        assertEquals(0, posts.getItemsCount());

        // player1's published post: its own date (not 1970) and the published status, which may be liked
        PublishListResponse mine = (PublishListResponse) await(cb ->
                CommunityRequester.requestPublishList(20001L, 1, 0, 10, cb)).data;
        app.post.item.NormalPostItem post = new app.post.item.NormalPostItem();
        post.setInfo(mine.getItems(0));
        assertEquals(app.util.TimeFormatter.format(rule.backend.store().posts.get(1).time * 1000), post.getFormattedTime());
        assertEquals(1, post.getInfo().getNormalPost().getStatus());
    }

    @Test
    public void aGamesCommunityListsThePostsOfThatGameOnly() throws Exception {
        GamePostListResponse posts = (GamePostListResponse) await(cb ->
                CommunityRequester.requestGamePosts(1002L, 0, 10, cb)).data;
        assertEquals(1, posts.getPostsCount());
        assertEquals("三国战略 阵容推荐", posts.getPosts(0).getPost().getTitle());
        assertEquals("玩家一", posts.getPosts(0).getUserInfo().getNickName());
    }
}
