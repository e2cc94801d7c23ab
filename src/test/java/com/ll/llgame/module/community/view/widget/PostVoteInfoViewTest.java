package com.ll.llgame.module.community.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.model.VoteOption;
import app.data.model.VoteStatus;
import app.model.VoteInfo;

@RunWith(RobolectricTestRunner.class)
public class PostVoteInfoViewTest {

    private static VoteInfo vote(VoteStatus status, int options) {
        VoteInfo.Builder vote = VoteInfo.newBuilder().setTitle("哪个职业强").setStatus(status);
        for (int i = 0; i < options; i++) {
            vote.addOptions(VoteOption.newBuilder().setContent("选项" + i).setVoteRate(i == 0 ? 6000 : 4000).setSelected(i == 0));
        }
        return vote.build();
    }

    @Test
    public void twoOptionsShowButtonsUntilVotedThenTheResults() {
        PostVoteInfoView view = new PostVoteInfoView(RuntimeEnvironment.getApplication(), null);
        view.setData(vote(VoteStatus.PostVoteStatus_NotVoted, 2));
        assertEquals("【投票】哪个职业强", view.binding.voteTitle.getText().toString());
        assertEquals(View.VISIBLE, view.binding.voteButtonLayout.getVisibility());
        assertEquals(View.GONE, view.binding.voteResultLayout.getVisibility());

        view.setData(vote(VoteStatus.PostVoteStatus_Voted, 2));
        assertEquals(View.VISIBLE, view.binding.voteResultLayout.getVisibility());
        assertEquals("60%", view.binding.firstPercentText.getText().toString());
        assertEquals(6000, view.binding.firstProgressBar.getProgress());
    }

    @Test
    public void moreThanFourOptionsAreCutAfterTheThird() {
        PostVoteInfoView view = new PostVoteInfoView(RuntimeEnvironment.getApplication(), null);
        view.setData(vote(VoteStatus.PostVoteStatus_Voted, 6));
        assertEquals(View.GONE, view.binding.twoOptionLayout.getVisibility());
        assertEquals(3, view.binding.multiOptionLayout.getChildCount());
    }

    @Test
    public void aReusedViewMarksOnlyTheOptionPickedInTheNewPost() {
        PostVoteInfoView view = new PostVoteInfoView(RuntimeEnvironment.getApplication(), null);
        view.setData(vote(VoteStatus.PostVoteStatus_Voted, 2));
        VoteInfo secondPicked = VoteInfo.newBuilder().setTitle("哪个副本难").setStatus(VoteStatus.PostVoteStatus_Voted)
                .addOptions(VoteOption.newBuilder().setContent("甲").setVoteRate(3000).setSelected(false))
                .addOptions(VoteOption.newBuilder().setContent("乙").setVoteRate(7000).setSelected(true)).build();
        view.setData(secondPicked);
        for (android.graphics.drawable.Drawable d : view.binding.firstOptionText.getCompoundDrawables()) {
            assertNull(d);
        }
    }
}
