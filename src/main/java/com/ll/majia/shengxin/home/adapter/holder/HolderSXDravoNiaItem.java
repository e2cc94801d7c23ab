package com.ll.majia.shengxin.home.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderSxDravoNiaItemBinding;

import app.main.majia.shengxin.home.model.QuickEntranceData;

public final class HolderSXDravoNiaItem extends RecyclerView.ViewHolder {

    public final HolderSxDravoNiaItemBinding binding;

    public HolderSXDravoNiaItem(@NonNull View itemView) {
        super(itemView);
        binding = HolderSxDravoNiaItemBinding.bind(itemView);
    }

    public final void bindData(QuickEntranceData data) {
        int type = data.getType();
        QuickEntranceData.DravoNiaType types = QuickEntranceData.types;
        // Type codes come from QuickEntranceData.types. An unmatched type sets no image, so a
        // recycled view keeps the image it showed last.
        if (type == types.getTypeOne()) {
            binding.getRoot().setImageResource(R.drawable.newcomer_gift_pack);
        } else if (type == types.getTypeThree()) {
            binding.getRoot().setImageResource(R.drawable.sell_account);
        } else if (type == types.getTypeFour()) {
            binding.getRoot().setImageResource(R.drawable.buy_account);
        } else if (type == types.getTypeTwo()) {
            binding.getRoot().setImageResource(R.drawable.easy_achieve);
        } else if (type == types.getTypeFive()) {
            binding.getRoot().setImageResource(R.drawable.ai_rescue);
        }

        // A null listener leaves the old one in place, so a recycled item can keep the click
        // action of an earlier entry.
        if (data.getClickListener() != null) {
            binding.getRoot().setOnClickListener(data.getClickListener());
        }
    }
}
