/*
 * Fills one game row for the open-server or open-test list: setData takes the item's ServerInfo
 * and sets the icon, name, discount label, description, remind button and row click. The views are
 * bound in the constructor, so setData relies on that binding.
 */
package com.ll.llgame.module.open.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.image.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.common.jump.AppJumper;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.module.open.model.OpenGameItem;

public class OpenGameListHolder extends BaseViewHolder<OpenGameItem> {

    @BindView(R.id.holder_open_game_icon)
    CommonImageView mIcon;
    @BindView(R.id.holder_open_game_title)
    TextView mTitle;
    @BindView(R.id.holder_open_game_discount)
    DiscountLabelView mDiscount;
    @BindView(R.id.holder_open_game_desc)
    TextView mDesc;
    @BindView(R.id.holder_open_game_remind_btn)
    OpenGameRemindButton mBtn;

    public OpenGameListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(OpenGameItem item) {
        super.setData(item);
        // A null item or server info clears the row and its click listener, then returns early.
        if (item == null || item.getServerInfo() == null) {
            mIcon.setVisibility(View.INVISIBLE);
            mTitle.setText("");
            mDesc.setText("");
            mDiscount.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
            return;
        }
        //加载icon
        mIcon.setVisibility(View.VISIBLE);
        // Once server info is non-null, the nested game info, base and icon are read without
        // further checks.
        mIcon.setImage(item.getServerInfo().getGameInfo().getBase().getIcon().getUrl(), ImageOptions.getDefault());

        //名字
        mTitle.setText(item.getServerInfo().getGameInfo().getBase().getAppName());

        //折扣
        if(!TextUtils.isEmpty(item.getServerInfo().getGameInfo().getBase().getDiscountTag().getText())){
            mDiscount.setVisibility(View.VISIBLE);
            // Whether the label shows depends on the discount tag text, but the number shown comes
            // from the separate discount info.
            float discount = item.getServerInfo().getGameInfo().getDiscountInfo().getDiscount();
            mDiscount.setDiscount(discount);
        }else{
            mDiscount.setVisibility(View.GONE);
        }
        //详情部分
        if (item.getServerInfo().getType() == 1) {
            // Server type 1 shows the server description and any other type shows the test
            // description; the same check picks the page name in the click's stat event.
            mDesc.setText(item.getServerInfo().getServerDesc());
        } else {
            mDesc.setText(item.getServerInfo().getTestDesc());
        }
        
        //提醒按钮
        mBtn.setData(item.getServerInfo(), 2);

        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // click. The click opens game detail, then sends the stat event.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppJumper.jumpToGameDetail(
                        itemView.getContext(),
                        item.getServerInfo().getGameInfo().getBase().getAppName(),
                        item.getServerInfo().getGameInfo().getBase().getPackageName(),
                        item.getServerInfo().getGameInfo().getGameId()
                );
                //打点
                StatManager.getInstance().newEvent()
                        .put("appName", item.getServerInfo().getGameInfo().getBase().getAppName())
                        .put("pkgName", item.getServerInfo().getGameInfo().getBase().getPackageName())
                        .put("page", item.getServerInfo().getType() == 1 ? "开服列表" : "开测列表")
                        .send(1908);
            }
        });
    }
}
