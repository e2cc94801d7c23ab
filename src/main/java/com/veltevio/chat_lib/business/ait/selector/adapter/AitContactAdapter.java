package com.veltevio.chat_lib.business.ait.selector.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.veltevio.chat_lib.business.ait.selector.model.SelectorItem;
import com.veltevio.chat_lib.business.team.helper.TeamHelper;

import java.util.ArrayList;
import java.util.List;

/** The rows of the @-contact list: section titles, robots and team members (by their shown name). */
public class AitContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SelectorItem> items;

    public AitContactAdapter(RecyclerView recyclerView, List<SelectorItem> items) {
        this.items = items == null ? new ArrayList<SelectorItem>() : items;
    }

    public void setNewData(List<SelectorItem> items) {
        this.items = items == null ? new ArrayList<SelectorItem>() : items;
        notifyDataSetChanged();
    }

    public SelectorItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(40, viewType == 0 ? 16 : 32, 40, viewType == 0 ? 16 : 32);
        view.setTextColor(viewType == 0 ? Color.GRAY : Color.BLACK);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectorItem item = items.get(position);
        Object data = item.getData();
        String text;
        if (data instanceof TeamMember) {
            TeamMember member = (TeamMember) data;
            text = TeamHelper.getDisplayName(member.getTid(), member.getAccount());
        } else if (data instanceof NimRobotInfo) {
            text = ((NimRobotInfo) data).getName();
        } else {
            text = String.valueOf(data);
        }
        ((TextView) holder.itemView).setText(text);
    }
}
