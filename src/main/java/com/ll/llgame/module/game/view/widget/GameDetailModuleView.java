/*
 * Builds a horizontal strip of two tappable cells for a game's detail page from an AppInfo: a
 * server-opening cell and a coupon cell. setSoftData stores the data, then appends the server cell
 * before the coupon cell, so the server cell sits on the left. Both cells are inflated by
 * createSubView, which sets their text, picks the dark or grey colour scheme and attaches the
 * click listener. The listeners read the stored softData only when tapped. Each non-null call
 * appends two more cells to whatever the layout already holds.
 */
package com.ll.llgame.module.game.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.AppInfo;
import com.data.proto.AppInfoProto.CouponInfo;
import proto.ServiceInfo;
import com.veltevio.stat.report.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.core.manager.AccountNavigator;
import com.ll.llgame.utils.StringResources;
import com.ll.llgame.utils.TimeFormatter;
import com.xxlib.utils.DateUtils;
import com.xxlib.utils.DisplayUtils;
import com.xxlib.utils.TimeUtils;
import com.xxlib.utils.ToastUtils;

public class GameDetailModuleView extends LinearLayout {

    /**
     * Last value passed to setSoftData. The click listeners read it lazily, at tap time, not when
     * the cells are built.
     */
    private AppInfo softData;

    public GameDetailModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameDetailModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Horizontal orientation is what lets the two cells, each added with zero width and weight
        // 1, split the row evenly.
        setOrientation(HORIZONTAL);
    }

    public void setSoftData(AppInfo softData) {
        this.softData = softData;

        // A null argument returns before any cell is added, so the layout is left as it was even
        // though the field is now null.
        if (this.softData == null) {
            return;
        }

        addServiceItem();
        addCouponItem();
    }

    private void addCouponItem() {
        final CouponInfo couponInfo = softData.getCouponInfo();

        String availableCouponCount;

        // Builds the count suffix shown after the title: 150 gives "(99+)", 7 gives "(7)", and 0
        // or less gives an empty suffix.
        if (couponInfo.getCount() > 0) {
            if (couponInfo.getCount() >= 100) {
                availableCouponCount = "(99+)";
            } else {
                availableCouponCount = "(" + couponInfo.getCount() + ")";
            }
        } else {
            availableCouponCount = "";
        }
        SpannableString title = new SpannableString("代金券" + availableCouponCount);
        // The first three characters are the fixed title word and are made bold. The size and grey
        // spans cover only the suffix. With an empty suffix their range is 3 to 3, which is empty.
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(new AbsoluteSizeSpan(30), 3, title.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_gray_999)), 3, title.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        String subTitle;
        if (couponInfo.getCount() > 0) {
            subTitle = couponInfo.getDesc();
        } else {
            subTitle = "折扣之后再打折";
        }

        // The enabled flag passed here is true only when coupons exist; that flag picks the dark
        // colour scheme in createSubView.
        View view = createSubView(
                title, subTitle,
                couponInfo.getCount() > 0,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is read from the captured couponInfo when the cell is tapped.
                        // Zero gives a toast and a different report code instead of navigation.
                        if (couponInfo.getCount() > 0) {
                            String gameName = softData.getSoftInfo().getAppName();
                            AccountNavigator.jumpToCouponList(softData.getSoftInfo().getPackageName(), gameName, softData.getAppId());
                            StatReporter.getInstance().newEvent().put("appName", softData.getSoftInfo().getAppName())
                                    .put("pkgName", softData.getSoftInfo().getPackageName()).report(1752);
                        } else {
                            ToastUtils.show("暂无可领代金券");
                            StatReporter.getInstance().newEvent().put("appName", softData.getSoftInfo().getAppName())
                                    .put("pkgName", softData.getSoftInfo().getPackageName()).report(1751);
                        }
                    }
                }
        );

        // The 5dp left margin here and the 5dp right margin on the server cell together leave a
        // 10dp gap between the two equal-width cells.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1F;
        layoutParams.leftMargin = DisplayUtils.dipToPx(getContext(), 5);

        addView(view, layoutParams);
    }

    private void addServiceItem() {
        ServiceInfo serviceInfo = softData.getServiceInfo();

        View newServerView;
        // Type 1 shows a fixed title with the server description and always opens the server list.
        // Every other type falls through to the open-time logic.
        if (serviceInfo.getType() == 1) {
            newServerView = createSubView(
                    StringResources.toSpannable("动态开服"),
                    serviceInfo.getDesc(),
                    true,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AccountNavigator.jumpToServerList(getContext(), softData);
                        }
                    }
            );
        } else {
            // openTime is multiplied by 1000L to turn seconds into milliseconds, and the long
            // literal makes the product a long. The result is compared in days against the current
            // time.
            long timeStampDiff = DateUtils.getDaysBetween(serviceInfo.getOpenTime() * 1000L,
                    TimeUtils.getCurrentTime());

            // More than 15 days away chooses the grey feedback cell. For example, 20 days gives 20
            // > 15 and the feedback cell, while 3 days shows the open time and server name.
            if (timeStampDiff > 15) {
                String feedBackMsg = "暂无开服，点击反馈";
                SpannableString feedBackTip = new SpannableString(feedBackMsg);
                // The colour span starts at index 5, so only the characters after the first five
                // are blue.
                feedBackTip.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_blue)), 5, feedBackTip.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                newServerView = createSubView(
                        StringResources.toSpannable("最新开服"),
                        feedBackTip,
                        false,
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AccountNavigator.jumpToFeedback(getContext(), softData.getSoftInfo().getAppName(), false,
                                        String.format("%s开服表问题反馈：", softData.getSoftInfo().getAppName()));
                                StatReporter.getInstance().newEvent().put("appName", softData.getSoftInfo().getAppName())
                                        .put("pkgName", softData.getSoftInfo().getPackageName()).report(1749);
                            }
                        }
                );
            } else {
                // A timeFormat of 1 shows the open moment as a date; any other value formats it as
                // a time.
                SpannableString title = StringResources.toSpannable(formatTimestamp(serviceInfo.getOpenTime() * 1000L, serviceInfo.getTimeFormat() == 1));

                String tip = serviceInfo.getServerName();
                SpannableString subTitle = new SpannableString("新服：" + tip);
                // Only the three-character prefix before the server name is coloured orange.
                subTitle.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_orange2)), 0, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                newServerView = createSubView(
                        title,
                        subTitle,
                        true,
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AccountNavigator.jumpToServerList(getContext(), softData);
                                StatReporter.getInstance().newEvent().put("appName", softData.getSoftInfo().getAppName())
                                        .put("pkgName", softData.getSoftInfo().getPackageName()).report(1750);
                            }
                        }
                );
            }
        }

        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1F;
        layoutParams.rightMargin = DisplayUtils.dipToPx(getContext(), 5);

        addView(newServerView, layoutParams);
    }

    /**
     * Chooses between the two TimeFormatter outputs for an epoch-millisecond value; the caller
     * passes seconds already converted.
     */
    private String formatTimestamp(long timestamp, boolean isFormatDate) {
        String formattedTimestamp;
        if (isFormatDate) {
            formattedTimestamp = TimeFormatter.formatDate(timestamp);
        } else {
            formattedTimestamp = TimeFormatter.formatTime(timestamp);
        }

        return formattedTimestamp;
    }

    /**
     * Inflates with a null parent, so the cell gets its layout params from the caller's addView.
     * isTipBlue true gives a black title and a 666-grey subtitle; false greys out both lines. A
     * null listener leaves the cell without a click handler.
     */
    private View createSubView(CharSequence title, CharSequence subTitile, boolean isTipBlue, OnClickListener listener) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_game_detail_module_sub_view, null, false);

        TextView titleView = (TextView) view.findViewById(R.id.tv_game_detail_sub_module_title);
        TextView subTitleView = (TextView) view.findViewById(R.id.tv_game_detail_sub_module_sub_title);

        titleView.setText(title);
        subTitleView.setText(subTitile);

        if (isTipBlue) {
            titleView.setTextColor(getResources().getColor(R.color.common_black));
            subTitleView.setTextColor(getResources().getColor(R.color.font_gray_666));
        } else {
            titleView.setTextColor(getResources().getColor(R.color.font_gray_999));
            subTitleView.setTextColor(getResources().getColor(R.color.font_gray_999));
        }

        if (listener != null) {
            view.setOnClickListener(listener);
        }

        return view;
    }
}
