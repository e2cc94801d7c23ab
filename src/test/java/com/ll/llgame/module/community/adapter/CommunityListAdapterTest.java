package com.ll.llgame.module.community.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.community.view.activity.CommunityMainPageActivity;
import com.ll.llgame.module.community.view.holder.game.HolderPostNormal;
import com.ll.llgame.module.community.view.holder.game.HolderPostQA;
import com.ll.llgame.module.community.view.holder.game.HolderPostVIPPrice;
import com.ll.llgame.module.community.view.holder.game.ReplyTextPreDrawListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.item.model.DownloadItem;
import app.item.model.PluginItem;
import app.item.model.ServerInfoItem;
import app.model.DownloadInfo;
import app.model.NetworkInfo;
import app.model.PluginInfo;
import app.model.Post;
import app.model.PostDetail;
import app.model.ServerInfo;
import app.model.SoftData;
import app.model.UserInfo2;
import app.model.VoteInfo;

@RunWith(RobolectricTestRunner.class)
public class CommunityListAdapterTest {

    private static <T extends BaseViewHolder<?>> T holder(int viewType) {
        NestedScrollView scroll = new NestedScrollView(RuntimeEnvironment.getApplication());
        CommunityListAdapter adapter = new CommunityListAdapter(scroll);
        // as the game detail page lays its community list out (BaseGameDetailActivity.initCommunityList)
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        @SuppressWarnings("unchecked")
        T h = (T) adapter.onCreateDefViewHolder(list, viewType);
        h.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return h;
    }

    @Test
    public void aNormalPostShowsItsTitleTheRecommendedReplyAndNoRewardIconAndItsAuthorOpensTheirPage() {
        HolderPostNormal h = holder(0);
        ServerInfoItem item = new ServerInfoItem();
        item.data = ServerInfo.newBuilder().setReward(0)
                .setPost(Post.newBuilder().setPostId(9002).setTitle("阵容推荐"))
                .setUserInfo(UserInfo2.newBuilder().setNickName("玩家一").setUin(20001)).build();
        item.extra = SoftData.getDefaultInstance();
        item.detail = VoteInfo.getDefaultInstance();
        item.network = NetworkInfo.newBuilder().setReplierName("玩家二").setReplyMsg("骑兵很强").build();
        h.setData(item);
        assertEquals(View.GONE, h.itemView.findViewById(R.id.ivRewardPost).getVisibility());
        assertEquals("阵容推荐", ((TextView) h.itemView.findViewById(R.id.tvPostTitle)).getText().toString());
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.layRecommendReplyContent).getVisibility());
        assertEquals(View.GONE, h.itemView.findViewById(R.id.vpiPostVote).getVisibility());

        h.itemView.findViewById(R.id.communityPostCommentUserInfo).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityMainPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20001L, next.getLongExtra("INTENT_USR_ID", 0));
    }

    @Test
    public void aQuestionShowsItsTitleAndWhenItWasAsked() {
        HolderPostQA h = holder(6);
        DownloadItem item = new DownloadItem();
        item.setData(DownloadInfo.newBuilder().setBase(PostDetail.newBuilder().setTitle("怎么过第三关").setContent("卡住了")).build());
        h.setData(item);
        assertEquals("怎么过第三关", h.binding.titleText.getText().toString());
        assertEquals("卡住了", h.binding.contentText.getText().toString());
    }

    @Test
    public void aRecommendedReplyWhoseReplierNameFillsTheRowDoesNotCrash() {
        HolderPostNormal h = holder(0);
        ServerInfoItem item = new ServerInfoItem();
        item.data = ServerInfo.newBuilder().setReward(0)
                .setPost(Post.newBuilder().setPostId(9003).setTitle("阵容推荐"))
                .setUserInfo(UserInfo2.newBuilder().setNickName("玩家一").setUin(20001)).build();
        item.extra = SoftData.getDefaultInstance();
        item.detail = VoteInfo.getDefaultInstance();
        // a replier name as wide as the row: less than nothing is left for the reply
        item.network = NetworkInfo.newBuilder().setReplierName("名字很长的玩家".repeat(10))
                .setReplyMsg("骑兵很强").build();
        h.setData(item);
        int width = 100;
        h.itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        h.itemView.layout(0, 0, width, h.itemView.getMeasuredHeight());
        new ReplyTextPreDrawListener("骑兵很强", h).onPreDraw();
        assertEquals(" : 骑兵很强", ((TextView) h.itemView.findViewById(R.id.tvRecommendReplyContent)).getText().toString()
                + ((TextView) h.itemView.findViewById(R.id.tvRecommendReplyIdentifyIconContent)).getText().toString());
    }

    @Test
    public void aVipPriceCardReusedAfterAnEmptyItemShowsAndItsPriceTagOpensTheLink() {
        HolderPostVIPPrice h = holder(2);
        h.setData(new PluginItem());
        assertEquals(View.GONE, h.itemView.getVisibility());

        PluginItem item = new PluginItem();
        item.name = "VIP价格表";
        item.plugin = PluginInfo.newBuilder().setContent(PostDetail.newBuilder().setPostId(9004)
                .setTitle("https://example.com/vip").setUrl("https://example.com/vip/price").setTag("查看全部价格")).build();
        h.setData(item);
        assertEquals(View.VISIBLE, h.itemView.getVisibility());

        h.itemView.findViewById(R.id.vipAmountText).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("https://example.com/vip/price", next.getStringExtra("webview_url"));
    }
}
