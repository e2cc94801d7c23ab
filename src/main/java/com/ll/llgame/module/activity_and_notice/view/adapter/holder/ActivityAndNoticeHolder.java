/*
 * Binds one notice or activity row. The numeric type becomes a label, and that label is drawn as a
 * gradient tag with rounded corners in front of the title. The time is stored in seconds and is
 * formatted as milliseconds. ButterKnife fills the two text views in the constructor, which
 * setData then writes to.
 */
package com.ll.llgame.module.activity_and_notice.view.adapter.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.drawable.TagDrawable;
import com.ll.llgame.R;
import com.ll.llgame.module.activity_and_notice.view.adapter.data.ActivityAndNoticeItem;
import app.util.TimeFormatter;
import app.common.AppUtils;
import app.common.ScreenUtils;
import com.xxlib.utils.log.Logger;

/**
 * 公告和活动列表的Holder
 */

public class ActivityAndNoticeHolder extends BaseViewHolder<ActivityAndNoticeItem> {
    @BindView(R.id.tv_holder_activity_and_notice_title)
    TextView mTitle;
    @BindView(R.id.tv_holder_activity_and_notice_time)
    TextView mTime;

    public ActivityAndNoticeHolder(View itemView) {
        super(itemView);
        // Binding has to happen here, before setData runs, because setData writes to both views.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(ActivityAndNoticeItem data) {
        super.setData(data);
        // Type 1 becomes 平台活动, type 2 becomes 公告, and any other value becomes 未知.
        String type = getTypeName(data.getData().getType());
        String title = data.getData().getTitle();
        // The 1000L makes the multiplication long, so large second counts do not wrap. For
        // example, 3,000,000 seconds gives 3,000,000,000 ms, which is above the int maximum.
        String time = TimeFormatter.formatTime(data.getData().getTime() * 1000L);

        Logger.d("ActivityAndNoticeHolder", "type : " + type);
        Logger.d("ActivityAndNoticeHolder", "title : " + title);
        Logger.d("ActivityAndNoticeHolder", "time : " + time);

        // Example: type 2 with title "开服" gives "公告  开服". The span covers characters 0 to 2 (the
        // label), and the two spaces leave a gap before the title.
        SpannableString spannableString = new SpannableString(type + "  " + title);

        TagDrawable tagDrawable = createTagDrawable(type);

        // ImageSpan takes its size from the drawable's bounds, which createTagDrawable sets. With
        // zero bounds the tag would take no width.
        spannableString.setSpan(new ImageSpan(tagDrawable, ImageSpan.ALIGN_BASELINE),
                0, type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTitle.setText(spannableString);
        mTime.setText(time);
    }

    private TagDrawable createTagDrawable(String title) {
        // The height is fixed at 13dp and the corner radius at 10dp. The width comes from
        // getTagWidth, so the label text fits.
        int tagMinHeight = ScreenUtils.dipToPxInt(itemView.getContext(), 13);
        int tagRadiusSize = (int) ScreenUtils.dipToPxFromResources(AppUtils.getContext().getResources(), 10);
        TagDrawable tagDrawable = new TagDrawable(AppUtils.getContext());

        tagDrawable.setBounds(0, 0, getTagWidth(title), tagMinHeight);
        tagDrawable.setRadius(tagRadiusSize);
        tagDrawable.setStartColor(Color.parseColor("#d284ec"));
        tagDrawable.setEndColor(Color.parseColor("#6e9eff"));
        tagDrawable.setText(title);
        return tagDrawable;
    }

    private int getTagWidth(String title) {
        // 平台活动 gets 47dp. 公告 and every other label, including 未知, get 27dp.
        switch (title) {
            case "平台活动":
                return ScreenUtils.dipToPxInt(itemView.getContext(), 47);
            case "公告":
                return ScreenUtils.dipToPxInt(itemView.getContext(), 27);
            default:
                return ScreenUtils.dipToPxInt(itemView.getContext(), 27);
        }
    }

    private String getTypeName(int type) {
        switch (type) {
            case 1:
                return "平台活动";
            case 2:
                return "公告";
            default:
                return "未知";
        }
    }
}
