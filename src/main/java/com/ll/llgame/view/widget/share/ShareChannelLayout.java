/*
 * Shows five share items and reports which share channel the user taps. The constructor inflates
 * the binding, makes this view the click listener of every item and shows the default channels;
 * updateChannels later replaces the visible set. Channel IDs and item views are paired in two
 * matching switches: showChannel maps an ID to a view and onClick maps a view back to an ID. A new
 * channel therefore needs a case in both.
 */
package com.ll.llgame.view.widget.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ShareChannelLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 分享渠道view
 */
public final class ShareChannelLayout extends FrameLayout implements View.OnClickListener {

    /**
     * 分享渠道点击监听器
     */
    public interface OnChannelClickListener {
        /**
         * 渠道点击回调
         * @param channel 点击的渠道
         */
        void onChannelClick(int channel);
    }

    /**
     * initViews sets this during construction, and every other method reads the items through it.
     */
    public ShareChannelLayoutBinding binding;

    /**
     * This may stay null, and then taps are ignored.
     */
    public OnChannelClickListener listener;

    /**
     * 默认显示的渠道
     */
    public final ArrayList<Integer> channels = CollectionsKt.arrayListOf(new Integer[]{1, 2, 4});


    /**
     * Field initializers, including channels, run after super returns and before initViews. So
     * channels is already filled when initViews passes it to updateChannels.
     */
    public ShareChannelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 更新渠道
     * @param channelList 需要显示渠道ID
     */
    public void updateChannels(@NonNull List<Integer> channelList) {
        // Hiding all five items first makes the call a full replacement. With the default list {1,
        // 2, 4}, items 5, 4 and 3 end up visible and items 2 and 1 stay gone. IDs that have no
        // case in showChannel are skipped, and a repeated ID just shows the same item again.
        binding.shareItem5.setVisibility(View.GONE);
        binding.shareItem4.setVisibility(View.GONE);
        binding.shareItem3.setVisibility(View.GONE);
        binding.shareItem2.setVisibility(View.GONE);
        binding.shareItem1.setVisibility(View.GONE);

        for (Integer channel : channelList) {
            showChannel(channel);
        }
    }

    /**
     * 重置Item
     */
    public void resetItems() {
        // Titles are set GONE and nothing here shows them again, so afterwards the items show
        // icons only.
        binding.shareItem5.hideTitle();
        binding.shareItem4.hideTitle();
        binding.shareItem3.hideTitle();
        binding.shareItem2.hideTitle();
        binding.shareItem1.hideTitle();
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        // The binding must exist before the listeners and updateChannels below touch its items.
        binding = ShareChannelLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.shareItem5.setOnClickListener(this);
        binding.shareItem4.setOnClickListener(this);
        binding.shareItem3.setOnClickListener(this);
        binding.shareItem2.setOnClickListener(this);
        binding.shareItem1.setOnClickListener(this);

        updateChannels(channels);
    }

    /**
     * 显示指定渠道Item
     * @param channelId 渠道ID
     */
    public void showChannel(int channelId) {
        // IDs map 1 to item 5, 2 to item 4, 4 to item 3, 5 to item 2 and 6 to item 1. Any other ID
        // leaves itemView null and changes nothing.
        View itemView = null;
        switch (channelId) {
            case 1: {
                itemView = binding.shareItem5;
            } break;
            case 2: {
                itemView = binding.shareItem4;
            } break;
            case 4: {
                itemView = binding.shareItem3;
            } break;
            case 5: {
                itemView = binding.shareItem2;
            } break;
            case 6: {
                itemView = binding.shareItem1;
            } break;
            default:
                break;
        }

        if(itemView != null) itemView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Zero marks a view that is none of the five items, and the check below drops it.
        int channel = 0;
        switch (v.getId()) {
            case R.id.share_item_5: {
                channel = 1;
            } break;
            case R.id.share_item_4: {
                channel = 2;
            } break;
            case R.id.share_item_3: {
                channel = 4;
            } break;
            case R.id.share_item_2: {
                channel = 5;
            } break;
            case R.id.share_item_1: {
                channel = 6;
            } break;
            default:
                break;
        }
        if (channel > 0) {
            if (listener != null) {
                listener.onChannelClick(channel);
            }
        }
    }

    /**
     * 设置分享渠道点击监听器
     * @param listener 分享渠道点击监听器
     */
    public void setShareChannelClick(OnChannelClickListener listener) {
        this.listener = listener;
    }

}
