/*
 * Shows a list of integer payment channel codes as rows, each with an icon and a label, and
 * reports which row was tapped. setChannels replaces the whole list and redraws it, and
 * onBindViewHolder hands each code to ChannelViewHolder.bind, which picks the drawable and string
 * and attaches a click handler. A click hides the soft keyboard, records the channel on the
 * GPPayCenter singleton, and only then calls the optional listener, so the pay center already
 * holds the choice when the listener runs.
 */
package com.ll.llgame.module.pay.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.common.keyboard.ActivityHelper;
import app.pay.center.GPPayCenter;

import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderRechargeChannelBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值channel适配器
 */
public class RechargeChannelAdapter extends RecyclerView.Adapter<RechargeChannelAdapter.ChannelViewHolder> {
    /**
     * The adapter owns this list; setChannels copies into it rather than keeping the caller's
     * list, so later changes to the caller's list reach the view only through another setChannels
     * call.
     */
    public final List<Integer> channels;
    public final Context context;
    public OnChannelClickListener listener;

    public RechargeChannelAdapter(Context context) {
        this.context = context;
        channels = new ArrayList<>();
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_recharge_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        holder.bind(channels.get(position), position);
    }

    /**
     * Clears, copies and then calls notifyDataSetChanged, so every row rebinds; passing an empty
     * list leaves the view with no rows.
     */
    public void setChannels(List<Integer> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
        notifyDataSetChanged();
    }

    public void setListener(OnChannelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final HolderRechargeChannelBinding binding;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            binding = HolderRechargeChannelBinding.bind(itemView);
        }

        public void bind(final int channel, int index) {
            // Codes 1 and 8192 both show the icon_zfb image with the pay_channel_zfb text; 512,
            // 1024, 131072 and 262146 share icon_wx; 2048 uses icon_qq.
            switch (channel) {
                case 1: {
                    binding.channelIcon.setImageResource(R.drawable.icon_zfb);
                    binding.channelName.setText(R.string.pay_channel_zfb);
                    break;
                }
                case 512:
                case 1024:
                case 131072:
                case 262146: {
                    binding.channelIcon.setImageResource(R.drawable.icon_wx);
                    binding.channelName.setText(R.string.pay_channel_wx);
                    break;
                }
                case 8192: {
                    binding.channelIcon.setImageResource(R.drawable.icon_zfb);
                    binding.channelName.setText(R.string.pay_channel_zfb);
                    break;
                }
                case 2048: {
                    binding.channelIcon.setImageResource(R.drawable.icon_qq);
                    binding.channelName.setText(R.string.pay_channel_qq);
                    break;
                }

            }
            // The click handler is replaced on every bind, so a recycled row reports the channel
            // it now shows rather than the one it showed before.
            itemView.setOnClickListener((v -> onItemClick(channel, v)));
        }

        private void onItemClick(int channel, View view) {
            // The item view's context comes from the adapter's context through LayoutInflater, so
            // that context must be an Activity or this cast throws.
            ActivityHelper.hideSoftInput((Activity) itemView.getContext());
            // The clicked row's channel is reported to GPPayCenter.
            GPPayCenter.getInstance().setPayChannel(channel);
            // The listener is optional; with none set, a click still hides the keyboard and
            // updates the pay center.
            if (null != listener) {
                listener.onChannelClick(channel);
            }
        }
    }

    public interface OnChannelClickListener {
        void onChannelClick(int channel);
    }
}
