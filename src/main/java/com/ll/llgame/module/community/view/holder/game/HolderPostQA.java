package com.ll.llgame.module.community.view.holder.game;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderCommunityPostQaBinding;

import app.ad.config.ViewJumpManager;
import app.analytics.Analytics;
import app.item.model.DownloadItem;
import app.model.PostDetail;

/**
 * A question post of a game's community list (view type 6): title, the start of the question and
 * when and where it was asked. A tap opens the question and reports 1854 (and 1872/1876/1878 for
 * the ranks 1 to 3 like the other post rows).
 */
public final class HolderPostQA extends BaseViewHolder<DownloadItem> {
    public final HolderCommunityPostQaBinding binding;
    private int rank = -1;

    public HolderPostQA(View itemView) {
        super(itemView);
        binding = HolderCommunityPostQaBinding.bind(itemView);
        itemView.setOnClickListener(v -> open());
    }

    @Override
    public void setData(DownloadItem data) {
        super.setData(data);
        // The left margin comes from progress and the right margin from total, as the other rows.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        if (lp != null) {
            lp.setMargins(data.getProgress(), 0, data.getTotal(), 0);
        }
        PostDetail base = data.getData() == null ? PostDetail.getDefaultInstance() : data.getData().getBase();
        binding.titleText.setText(base.getTitle());
        binding.contentText.setText(base.getContent());
        binding.contentText.setVisibility(TextUtils.isEmpty(base.getContent()) ? View.GONE : View.VISIBLE);
        String info = data.getFormattedTime();
        if (!TextUtils.isEmpty(data.getIpAddress())) {
            info = TextUtils.isEmpty(info) ? data.getIpAddress() : info + "  " + data.getIpAddress();
        }
        binding.infoText.setText(info);
        rank = data.getStatus() != null ? data.getStatus() : -1;
    }

    private void open() {
        if (mData == null || mData.getData() == null) {
            return;
        }
        ViewJumpManager.openWebView(mContext, "", mData.getData().getBase().getDetailUrl());
        report(1854);
        if (rank == 1) {
            report(1872);
        } else if (rank == 2) {
            report(1876);
        } else if (rank == 3) {
            report(1878);
        }
    }

    private void report(int eventId) {
        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
        event.put("appName", mData.getExtra() == null ? "" : mData.getExtra().getBase().getAppName());
        event.put("pkgName", mData.getExtra() == null ? "" : mData.getExtra().getBase().getPackageName());
        event.put("postID", String.valueOf(mData.getData().getBase().getPostId()));
        event.put("postType", "问答");
        event.send(eventId);
    }
}
