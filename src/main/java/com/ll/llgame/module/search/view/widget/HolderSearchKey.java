/*
 * Lays out a keyword item as a flow of tappable text chips and turns a tap into a search. setData
 * rebuilds one TextView per keyword, with this holder as the shared click listener. onClick reads
 * the chip's text, posts it as a KeywordEvent and reports an analytics event chosen by the item's
 * index.
 */
package com.ll.llgame.module.search.view.widget;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;

import app.analytics.Analytics;
import app.common.ScreenUtils;
import app.search.event.KeywordEvent;
import app.search.item.KeywordEntry;
import app.search.item.KeywordItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 热词
 */

public final class HolderSearchKey extends BaseViewHolder<KeywordItem> implements View.OnClickListener {

    private final FlowLayout flowLayout;

    public HolderSearchKey(@NonNull View itemView) {
        super(itemView);

        flowLayout = itemView.findViewById(R.id.search_key_layout);
    }

    @Override
    public void onClick(View v) {
        // Every chip is a TextView created in setData, so the cast holds for the clicks this
        // holder registers; an empty text does nothing.
        String keyword = ((TextView) v).getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            KeywordEvent event = new KeywordEvent();
            event.setKeyword(keyword);
            EventBus.getDefault().post(event);
            int aid = 0;
            // 按关键词来源选择统计事件 id
            switch (mData.getIndex()) {
                case 500001: {
                    aid = 1202;
                    break;
                }
                case 500002: {
                    aid = 1206;
                    break;
                }
                case 500003: {
                    aid = 2957;
                    break;
                }
                case 500004: {
                    aid = 2956;
                    break;
                }
                default: {
                    break;
                }
            }
            if (aid > 0) {
                Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
                eventBuilder.put("name", keyword);
                eventBuilder.report(aid);
            }
        }
    }

    @Override
    public void setData(@NonNull KeywordItem data) {
        super.setData(data);
        // Clearing first keeps a recycled row from stacking its new chips on those from its
        // previous keyword item.
        flowLayout.removeAllViews();
        for (KeywordEntry keywordEntry : data.getKeywords()) {
            TextView tv = new TextView(mContext);

            tv.setGravity(Gravity.CENTER);
            tv.setText(keywordEntry.getKeyword());
            // A type other than -1 is used directly as the text colour value; -1 falls back to the
            // ds colour resource.
            if (keywordEntry.getType() != -1) {
                tv.setTextColor(keywordEntry.getType());
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.ds));
            }
            // The size is 13dp converted to pixels, so it scales with screen density but not with
            // the user's font scale.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dipToPxFloat(mContext, 13));
            tv.setSingleLine();
            tv.setPadding(ScreenUtils.dipToPxInt(mContext, 8), ScreenUtils.dipToPxInt(mContext, 5), ScreenUtils.dipToPxInt(mContext, 8),
                    ScreenUtils.dipToPxInt(mContext, 5));
            tv.setEllipsize(TextUtils.TruncateAt.END);

            tv.setBackgroundResource(R.drawable.search_key_item_bg);
            tv.setOnClickListener(this);

            flowLayout.addView(tv);
        }

    }
}
