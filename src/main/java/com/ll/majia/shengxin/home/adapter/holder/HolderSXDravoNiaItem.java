/*
 * Binds one quick-entrance tile whose root view is an image view. bindData picks a drawable by
 * matching the tile title against DravoNiaData's title constants, sets the title as content
 * description and attaches the item's click listener.
 */
package com.ll.majia.shengxin.home.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderSxDravoNiaItemBinding;

import app.dravonia.model.DravoNiaData;

public final class HolderSXDravoNiaItem extends RecyclerView.ViewHolder {

    public final HolderSxDravoNiaItemBinding binding;

    public HolderSXDravoNiaItem(@NonNull View itemView) {
        super(itemView);
        binding = HolderSxDravoNiaItemBinding.bind(itemView);
    }

    /**
     * One quick-entrance tile of DravoNiaPresenter's row (app.dravonia.model.DravoNiaData): the
     * picture follows the tile's title (DravoNiaData.firstEntry ... disclaimer); an unknown title
     * sets no image, so a recycled view keeps the image it showed last.
     */
    public final void bindData(DravoNiaData data) {
        String title = data.getTitle();
        if (DravoNiaData.firstEntry.equals(title)) {
            binding.getRoot().setImageResource(R.drawable.newcomer_gift_pack);
        } else if (DravoNiaData.record.equals(title)) {
            binding.getRoot().setImageResource(R.drawable.sell_account);
        } else if (DravoNiaData.secondEntry.equals(title)) {
            binding.getRoot().setImageResource(R.drawable.buy_account);
        } else if (DravoNiaData.service.equals(title)) {
            binding.getRoot().setImageResource(R.drawable.easy_achieve);
        } else if (DravoNiaData.disclaimer.equals(title)) {
            binding.getRoot().setImageResource(R.drawable.ai_rescue);
        }
        // Set on every bind, so accessibility services get the title even when it matches no
        // image.
        binding.getRoot().setContentDescription(title);

        // Only a non-null listener is set; when it is null, whatever listener the recycled view
        // already had stays in place.
        if (data.getOnClick() != null) {
            binding.getRoot().setOnClickListener(data.getOnClick());
        }
    }
}
