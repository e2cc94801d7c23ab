package com.ll.llgame.module.game_board.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.game_board.model.VotingBoardItem;
import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.List;

import app.ad.config.ViewJumpManager;
import app.common.ScreenUtils;
import app.domain.ImageOptions;
import app.model.SoftData;

/**
 * The games of VotingGameBoardBottomLayout's horizontal list: icon above name; a tap
 * opens the game's detail page.
 */
public final class VotingGameBoardBottomAdapter extends RecyclerView.Adapter<VotingGameBoardBottomAdapter.Holder> {
    private final List<VotingBoardItem> items;

    public VotingGameBoardBottomAdapter(List<VotingBoardItem> items) {
        this.items = items;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final CommonImageView icon;
        final TextView name;

        Holder(LinearLayout root, CommonImageView icon, TextView name) {
            super(root);
            this.icon = icon;
            this.name = name;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ScreenUtils.dipToPxInt(parent.getContext(), 6f);
        root.setPadding(padding, padding, padding, padding);
        CommonImageView icon = new CommonImageView(parent.getContext());
        int size = ScreenUtils.dipToPxInt(parent.getContext(), 44f);
        root.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(11f);
        name.setSingleLine(true);
        root.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return new Holder(root, icon, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SoftData softData = items.get(position).getSoftData();
        holder.icon.setImage(softData.getBase().getIcon().getUrl(), ImageOptions.iconOptions());
        holder.name.setText(softData.getBase().getAppName());
        holder.itemView.setOnClickListener(v -> ViewJumpManager.openGameDetail(v.getContext(),
                softData.getBase().getAppName(), softData.getBase().getPackageName(), softData.getAppId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
