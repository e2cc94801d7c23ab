/*
 * Binds a RecycleItem's game into a recycle list card. It shows the game icon with its discount
 * badge, a title containing the recycle count, and the app name. It then rebuilds the content
 * layout with one AccountRecycleView per account, each given the game's app name and package name.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderGameRecycleListItemBinding;

import app.model.RecycleAccountItem;
import account.validate.DiscountHelper;
import app.trade.model.RecycleItem;
import app.account.view.AccountRecycleView;
import app.domain.ImageOptions;

public final class HolderGameRecycleListItem extends BaseViewHolder<RecycleItem> {
    public final HolderGameRecycleListItemBinding binding;

    public HolderGameRecycleListItem(View itemView) {
        super(itemView);

        binding = HolderGameRecycleListItemBinding.bind(itemView);
    }


    @Override
    public void setData(RecycleItem data) {
        super.setData(data);

        // A null game returns early, leaving whatever the reused views last displayed.
        if (data.getMyRecycleGame() == null) {
            return;
        }

        // 绑定对应游戏图标
        binding.coverImage.loadImage(data.getMyRecycleGame().getSoftData().getBase().getIcon().getUrl(),
                ImageOptions.forListIcon());

        // 绑定对应角标
        DiscountHelper.instance.updateDiscountIcon(data.getMyRecycleGame().getSoftData(), binding.coverImage);

        // 绑定对应回收标题
        binding.titleText.setText(mContext.getString(R.string.exchage_game_recycle_title,
                String.valueOf(data.getMyRecycleGame().getCount())));

        // 绑定对应回收副标题
        binding.subtitleText.setText(data.getMyRecycleGame().getSoftData().getBase().getAppName());

        // 移除对应的content
        binding.contentLayout.removeAllViews();

        // The content layout is cleared just above, so rebinding does not stack old child views. A
        // fresh view is created for each account on every bind, and an empty account list leaves
        // the layout empty.
        for (RecycleAccountItem account : data.getMyRecycleGame().getAccountsList()) {
            AccountRecycleView accountRecycleView = new AccountRecycleView(mContext);
            accountRecycleView.bindData(account, data.getMyRecycleGame().getSoftData().getBase().getAppName(),
                    data.getMyRecycleGame().getSoftData().getBase().getPkgName());
            binding.contentLayout.addView(accountRecycleView);
        }
    }
}
