package com.ll.llgame.module.game_board.view.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.ll.llgame.databinding.HolderGameBoardDetailItemBinding;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.game_board.data.GameBoardItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.AppInfo;
import app.model.SoftData;
import app.protocol.model.CommentInfo;

/** A game board entry: the voting actions while voting is open, the comment preview after. */
@RunWith(RobolectricTestRunner.class)
public class GameBoardDetailHolderTest {
    public static class Events {
        public final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void onCommentVoting(CommonEvents.CommentVotingEvent event) {
            posted.add(event);
        }

        @Subscribe
        public void onFavorite(CommonEvents.FavoriteEvent event) {
            posted.add(event);
        }
    }

    private final Events events = new Events();
    private HolderGameBoardDetailItemBinding binding;
    private GameBoardDetailHolder holder;

    @Before
    public void setUp() {
        EventBus.getDefault().register(events);
        binding = HolderGameBoardDetailItemBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
        holder = new GameBoardDetailHolder(binding.getRoot());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private static GameBoardItem entry(boolean voting) {
        GameBoardItem item = new GameBoardItem();
        item.setSoftData(SoftData.newBuilder().setSoftId(31L)
                .setBase(AppInfo.newBuilder().setAppName("星河传说").setPackageName("com.example.star")).build());
        item.setRank(2);
        item.setFavoriteValue(12);
        item.setVoteCount(128);
        item.setCommentNum(5);
        item.setVoting(voting);
        return item;
    }

    @Test
    public void votingOpenShowsTheActionsAndCommentToVotePostsTheEntry() {
        holder.setData(entry(false));

        assertEquals(View.VISIBLE, binding.rootCommentVoting.getVisibility());
        assertEquals(View.GONE, binding.commentHolderGameBoardVotingDetail.getVisibility());
        assertEquals("NO.2", binding.rankHolderGameBoardVotingDetail.getText().toString());
        assertEquals("投票人数：128", binding.votingPeopleNumHolderGameBoardVotingDetail.getText().toString());

        binding.rootCommentVoting.performClick();
        assertEquals(1, events.posted.size());
        CommonEvents.CommentVotingEvent event = (CommonEvents.CommentVotingEvent) events.posted.get(0);
        assertEquals(31L, event.getSoftId());
        assertEquals("2", event.getRank());
    }

    @Test
    public void votingOverShowsTheCommentWithTheDefaultName() {
        GameBoardItem item = entry(true);
        item.setCommentInfo(CommentInfo.newBuilder().setContent("好玩").setSourceType(0).addLike("u1").build());
        holder.setData(item);

        assertEquals(View.GONE, binding.rootCommentVoting.getVisibility());
        assertEquals(View.VISIBLE, binding.commentHolderGameBoardVotingDetail.getVisibility());
        assertEquals("用户", binding.commentName.getText().toString());
        assertEquals(1L, binding.commentLikeButton.getLikeData().getLikeCount());
        assertEquals("评论数：5", binding.votingPeopleNumHolderGameBoardVotingDetail.getText().toString());
    }

    @Test
    public void shareToVoteWhileLoggedOutPostsNothing() {
        holder.setData(entry(false));
        binding.rootShareComment.performClick();
        assertTrue(events.posted.isEmpty());
    }
}
