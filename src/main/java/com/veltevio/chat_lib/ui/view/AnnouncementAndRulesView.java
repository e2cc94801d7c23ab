package com.veltevio.chat_lib.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.chat_lib.bean.AnnounceItem;
import com.veltevio.chat_lib.listener.AnnounceCallback;
import com.veltevio.chat_lib.request.AnnounceRequester;

import java.util.List;

/** A group's announcements (type 111) or rules (other types), one line each. */
public class AnnouncementAndRulesView extends LinearLayout {

    public AnnouncementAndRulesView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(40, 40, 40, 40);
    }

    public void bind(long groupId, final int type) {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(type == 111 ? "群公告" : "群规则");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        addView(title);
        AnnounceCallback callback = new AnnounceCallback() {
            @Override
            public void onSuccess(List<AnnounceItem> list) {
                for (AnnounceItem item : list) {
                    TextView line = new TextView(getContext());
                    line.setText(item.content);
                    line.setPadding(0, 20, 0, 0);
                    addView(line);
                }
            }

            @Override
            public void onFailure(int status, String errMsg) {
            }
        };
        if (type == 111) {
            new AnnounceRequester().requestAnnounce(groupId, callback);
        } else {
            new AnnounceRequester().requestRule(groupId, callback);
        }
    }
}
