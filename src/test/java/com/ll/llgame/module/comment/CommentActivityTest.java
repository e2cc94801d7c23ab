package com.ll.llgame.module.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ll.llgame.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendRule;
import backend.BackendTestKit;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.signIn("player1", "secret1");
    }

    private static CommentActivity open(long boardId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
        intent.putExtra("INTENT_KEY_OF_GAME_ID", 1002L);
        intent.putExtra("INTENT_KEY_OF_BOARD_ID", boardId);
        intent.putExtra("INTENT_KEY_OF_BOARD_TITLE", "阵容讨论");
        intent.putExtra("INTENT_KEY_OF_GAME_NAME", "三国战略");
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    private int commentsOnGame1002() {
        synchronized (rule.backend.store()) {
            return rule.backend.store().posts.get(1).comments.size();
        }
    }

    @Test
    public void aCommentIsPostedAndTheScreenCloses() throws Exception {
        CommentActivity activity = open(0);
        int before = commentsOnGame1002();
        activity.<android.widget.EditText>findViewById(R.id.comment_edit).setText("骑兵很强");
        activity.findViewById(R.id.comment_btn).performClick();
        BackendTestKit.waitFor(activity::isFinishing);
        assertEquals(before + 1, commentsOnGame1002());
        assertEquals("点评发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onABoardTheSharePanelShowsInsteadOfClosing() throws Exception {
        CommentActivity activity = open(5);
        activity.<android.widget.EditText>findViewById(R.id.comment_edit).setText("骑兵很强");
        activity.findViewById(R.id.comment_btn).performClick();
        BackendTestKit.waitFor(() -> activity.findViewById(R.id.comment_img_frame).getVisibility() == View.VISIBLE);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void blankTextIsNotSent() {
        CommentActivity activity = open(0);
        int before = commentsOnGame1002();
        activity.<android.widget.EditText>findViewById(R.id.comment_edit).setText("   ");
        activity.findViewById(R.id.comment_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入点评内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, commentsOnGame1002());
    }
}
