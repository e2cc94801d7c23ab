package com.veltevio.chat_lib.module.announce.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veltevio.chat_lib.bean.AnnounceItem;
import com.veltevio.chat_lib.model.AnnounceModel;

/** The popup of a group's announcements (type 111) or rules (other types), one line per item. */
public class AnnounceAndRulePopup extends CenterPopupView {
    private final AnnounceModel data;

    public AnnounceAndRulePopup(Context context, AnnounceModel data) {
        super(context);
        this.data = data;
    }

    @Override
    protected void addInnerContent() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(40, 40, 40, 40);
        TextView title = new TextView(getContext());
        title.setText(data.type == 111 ? "群公告" : "群规则");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        content.addView(title);
        for (AnnounceItem item : data.list) {
            TextView line = new TextView(getContext());
            line.setText(item.content);
            line.setTextColor(Color.DKGRAY);
            line.setPadding(0, 20, 0, 0);
            content.addView(line);
        }
        TextView close = new TextView(getContext());
        close.setText("知道了");
        close.setTextColor(Color.BLUE);
        close.setPadding(0, 30, 0, 0);
        close.setOnClickListener(v -> dismiss());
        content.addView(close);
        getPopupContainer().addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
