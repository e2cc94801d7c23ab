/*
 * Binds a TitleItem into the recycle placeholder shown when there is no data or no login. It sets
 * the title and shows the action text only when a subtitle exists, attaching the item's click
 * listener to it.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderRecycleNotLoginBinding;

import app.trade.model.TitleItem;

public final class HolderGameRecycleNotDataOrLogin extends BaseViewHolder<TitleItem> {
    public final HolderRecycleNotLoginBinding binding;

    public HolderGameRecycleNotDataOrLogin(View itemView) {
        super(itemView);

        binding = HolderRecycleNotLoginBinding.bind(itemView);
    }


    @Override
    public void setData(TitleItem data) {
        super.setData(data);

        binding.titleText.setText(data.getTitle());

        // TextUtils.isEmpty treats both null and an empty subtitle as absent, and the action text
        // is hidden in either case.
        if (TextUtils.isEmpty(data.getSubtitle())) {
            binding.actionText.setVisibility(View.GONE);
        } else {
            binding.actionText.setVisibility(View.VISIBLE);
            binding.actionText.setText(data.getSubtitle());
            if (data.getClickListener() != null) {
                binding.actionText.setOnClickListener(data.getClickListener());
            } else {
                // The listener is cleared explicitly so that a reused holder does not keep a
                // listener from an item it showed earlier.
                binding.actionText.setOnClickListener(null);
            }
        }
    }
}
