/*
 * Binds a TitleItem's title to tv_title and its description to tv_content; both views are looked
 * up once when the holder is created. Unlike RechargeTitleHolder, this holder never hides the
 * content view, even when the description is empty.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;

import app.recharge.model.TitleItem;

/**
 * 充值信息界面 提示
 */
public class RechargeTipsHolder extends BaseViewHolder<TitleItem> {
    public final TextView textView;
    public final TextView contentView;

    public RechargeTipsHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void setData(TitleItem data) {
        super.setData(data);
        textView.setText(data.getTitle());
        contentView.setText(data.getDesc());
    }
}
