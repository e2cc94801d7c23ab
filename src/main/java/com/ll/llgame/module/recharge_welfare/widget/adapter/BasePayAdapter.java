package com.ll.llgame.module.recharge_welfare.widget.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderRechargeChannelBinding;

import java.util.ArrayList;
import java.util.List;

import app.pay.dialog.item.ChannelItem;
import app.pay.dialog.item.PayButtonItem;
import app.pay.dialog.item.TitleItem;

/**
 * The rows of the pay dialog: a title (type 2), the pay channels (type 1, one grid column each) and
 * the coin pay button (type 3), which works only while coin pay is enabled.
 */
public class BasePayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnPayItemClickListener {
        void onChannelClick(ChannelItem model);

        void onPayButtonClick();
    }

    public final List<ListItemBase> data = new ArrayList<>();
    public OnPayItemClickListener listener;
    public boolean coinPayEnabled;

    public void setOnPayItemClickListener(OnPayItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ChannelItem> channels, TitleItem title, PayButtonItem button) {
        data.clear();
        data.add(title);
        if (channels != null) {
            data.addAll(channels);
        }
        data.add(button);
        notifyDataSetChanged();
    }

    public void setCoinPayEnabled(boolean enabled) {
        coinPayEnabled = enabled;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.holder_recharge_channel, parent, false)) {
            };
        }
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(viewType == 3 ? 16 : 15);
        textView.setPadding(0, 24, 0, 24);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItemBase item = data.get(position);
        if (item instanceof ChannelItem) {
            final ChannelItem channel = (ChannelItem) item;
            HolderRechargeChannelBinding binding = HolderRechargeChannelBinding.bind(holder.itemView);
            binding.channelName.setText(channel.getChannelName());
            binding.channelIcon.setImageDrawable(channel.getIcon());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChannelClick(channel);
                    }
                }
            });
        } else if (item instanceof TitleItem) {
            ((TextView) holder.itemView).setText(((TitleItem) item).getTitle());
        } else if (item instanceof PayButtonItem) {
            TextView button = (TextView) holder.itemView;
            button.setText(((PayButtonItem) item).getText());
            button.setEnabled(coinPayEnabled);
            button.setTextColor(coinPayEnabled ? Color.WHITE : Color.GRAY);
            button.setBackgroundColor(coinPayEnabled ? 0xFFFF7700 : 0xFFDDDDDD);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (coinPayEnabled && listener != null) {
                        listener.onPayButtonClick();
                    }
                }
            });
        }
    }
}
