/*
 * Binds a SecondaryPasswordItem into the account introduction block. The footer uses one of two
 * string resources depending on CloudSwitchManager.exchangeVersion, the content shows the service
 * name, and the title line appears only when the password is non-empty.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderAccountDetailIntroductionBinding;

import app.ad.config.CloudSwitchManager;
import app.trade.model.SecondaryPasswordItem;

public final class HolderAccountIntroduction extends BaseViewHolder<SecondaryPasswordItem> {
    public final HolderAccountDetailIntroductionBinding binding;

    public HolderAccountIntroduction(View itemView) {
        super(itemView);

        binding = HolderAccountDetailIntroductionBinding.bind(itemView);
    }


    @Override
    public void setData(SecondaryPasswordItem data) {
        super.setData(data);

        // The default footer is set first and then overwritten when the switch is on, so every
        // bind leaves the footer matching the current switch.
        binding.footerText.setText(mContext.getString(R.string.exchange_account_detail_introduction));
        if (CloudSwitchManager.exchangeVersion) {
            binding.footerText.setText(mContext.getString(R.string.exchange_account_detail_introduction_two));
        }

        binding.contentText.setText(data.getServiceName());

        // getPassword() must not return null here, because length() is called on it directly.
        if (data.getPassword().length() > 0) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(data.getPassword());
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }
}
