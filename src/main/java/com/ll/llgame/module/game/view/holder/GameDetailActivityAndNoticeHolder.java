/*
 * Binds one game notice to a list row. The title is prefixed with a gradient tag image naming the
 * notice type, and the time is shown as formatted text.
 */
package com.ll.llgame.module.game.view.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.drawable.TagDrawable;
import com.ll.llgame.R;
import com.ll.llgame.module.game.model.GameNoticeItem;
import com.ll.llgame.utils.TimeFormatter;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.DisplayUtils;
import com.xxlib.utils.log.Logger;

public class GameDetailActivityAndNoticeHolder extends BaseViewHolder<GameNoticeItem> {

    @BindView(R.id.tv_holder_activity_and_notice_title)
    TextView mTitle;

    @BindView(R.id.tv_holder_activity_and_notice_time)
    TextView mTime;

    public GameDetailActivityAndNoticeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(GameNoticeItem data) {
        super.setData(data);

        // Type 1 and type 2 get their own labels; any other value gets the unknown label.
        String type = getTypeName(data.getNotice().getType());
        String title = data.getNotice().getTitle();
        // The stored time is multiplied by 1000 to turn seconds into milliseconds for
        // TimeFormatter. The long literal keeps the product in long arithmetic, which matters
        // because any int seconds value above 2,147,483 would overflow int when multiplied by
        // 1000.
        String time = String.format("%s", TimeFormatter.format(data.getNotice().getTime() * 1000L));

        Logger.debug("ActivityAndNoticeHolder", "type : " + type);
        Logger.debug("ActivityAndNoticeHolder", "title : " + title);
        Logger.debug("ActivityAndNoticeHolder", "time : " + time);

        // The text is the type name, two spaces, then the title. The ImageSpan replaces characters
        // 0 to type.length() with the tag drawable; for a two-character name that is characters 0
        // and 1. The spaces stay as the gap before the title.
        SpannableString titleSpanStr = new SpannableString(type + "  " + title);
        TagDrawable drawable = createTypeTag(type);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        titleSpanStr.setSpan(imageSpan, 0, type.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitle.setText(titleSpanStr);
        mTime.setText(time);
    }

    private TagDrawable createTypeTag(String text) {
        // The tag is 24dp by 13dp with 10dp text. Its bounds must be set here because ImageSpan
        // sizes itself from the drawable's bounds.
        int height = DisplayUtils.dpToPx(itemView.getContext(), 13);
        int textSize = (int) DisplayUtils.dpToPx(AppContext.getInstance().getResources(), 10);
        String typeText = text;
        TagDrawable drawable = new TagDrawable(AppContext.getInstance());
        drawable.setBounds(0, 0, DisplayUtils.dpToPx(itemView.getContext(), 24), height);
        drawable.setTextSize(textSize);
        drawable.setStartColor(Color.parseColor("#58BAFC"));
        drawable.setEndColor(Color.parseColor("#377DFF"));
        drawable.setText(typeText);
        drawable.setRadius(3);
        return drawable;
    }

    private String getTypeName(int type) {
        String typeName;
        switch (type) {
            case 1:
                //活动
                typeName = "活动";
                break;
            case 2:
                //公告
                typeName = "公告";
                break;
            default:
                typeName = "未知";

        }
        return typeName;
    }
}
