package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.model.exchange.ExchangeDataManager;

import app.common.AppUtils;
import app.common.ScreenUtils;

/**
 * The exchange tab's sort choices (latest, price ascending, price descending, benefit), shown
 * under the sort title: a choice is kept by ExchangeDataManager and the list loads again.
 */
public class ExchangeSortPopup extends PopupWindow {
    private static final int[] SORT_TYPES = {2, 3, 4, 6};
    private static final int[] SORT_LABELS = {R.string.sort_type_of_latest, R.string.sort_type_of_price_asc,
            R.string.sort_type_of_price_des, R.string.sort_type_of_benefit_des};

    public ExchangeSortPopup() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void init() {
        Context context = AppUtils.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = ScreenUtils.dipToPxInt(context, 12f);
        for (int i = 0; i < SORT_TYPES.length; i++) {
            final int sortType = SORT_TYPES[i];
            TextView item = new TextView(context);
            item.setText(SORT_LABELS[i]);
            item.setTextColor(Color.DKGRAY);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                dismiss();
                ExchangeDataManager.getInstance().setSortType(sortType);
                ExchangeDataManager.getInstance().refresh();
            });
            list.addView(item);
        }
        setContentView(list);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
