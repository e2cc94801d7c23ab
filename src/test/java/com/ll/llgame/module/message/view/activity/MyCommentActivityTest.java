package com.ll.llgame.module.message.view.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.message.view.holder.HolderCommentMsg;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
    }

    @Test
    public void listsMyCommentsUnderMyName() throws Exception {
        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView list = activity.mRecyclerPage.getRecyclerView();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1
                && list.getAdapter().getItemViewType(0) == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        HolderCommentMsg row = (HolderCommentMsg) list.findViewHolderForAdapterPosition(0);
        assertEquals("玩家一", row.binding.contentText.getText().toString());
        assertEquals("阵容很实用，骑兵冲锋很强。", row.binding.commentList.getText().toString());
        assertEquals("我的点评", activity.mTitleBar.getMidTitle().getText().toString());
    }
}
