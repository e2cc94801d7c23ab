/*
 * Shows one server entry of the open-server list: setData hands the item's SoftDataEx to
 * bindSoftEx, which sets the icon and name and builds the subtitle through buildSubtitle and
 * formatTime. buildSubtitle picks a time text and a detail text from the open type, the time type
 * and whether open-server info exists, then joins whichever of them are non-empty.
 */
package com.ll.majia.shengxin.open_server.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderSxOpenServerItemBinding;

import app.model.DynamicInfo;
import app.model.SoftData;
import app.model.SoftDataEx;
import app.domain.ImageOptions;
import app.util.TimeFormatter;
import core.module.majia.shengxin.openserver.model.ServerItemData;

import kotlin.jvm.internal.Intrinsics;

public final class HolderSXOpenServerListItem extends BaseViewHolder<ServerItemData> {
    public final HolderSxOpenServerItemBinding binding;

    public HolderSXOpenServerListItem(View view) {
        super(view);
        HolderSxOpenServerItemBinding bind = HolderSxOpenServerItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        this.binding = bind;
    }

    // Builds "<open time>  <server name>" from the dynamic open-server info
    public final String buildSubtitle(SoftData softData) {
        // Case order: open type 1 with time type 1 gives exact time plus server name; open type 1
        // otherwise gives a fixed label plus the dynamic description; any other open type with no
        // open-server info gives a fixed label only; the rest give the time, exact only when time
        // type is 1, plus the server name.
        DynamicInfo dynamicInfo = softData.getDynamicInfo();
        String timeText;
        String detailText;
        if (dynamicInfo.getOpenType() == 1) {
            if (dynamicInfo.getTimeType() == 1) {
                // The open time is scaled by 1000 to milliseconds, e.g. 60 becomes 60000; the long
                // literal keeps the product in long arithmetic.
                timeText = formatTime(dynamicInfo.getOpenTime() * 1000L, true);
                detailText = dynamicInfo.getServerName();
            } else {
                detailText = dynamicInfo.getDynamicDesc();
                timeText = "动态开服";
            }
        } else if (!softData.hasOpenServerInfo()) {
            detailText = null;
            timeText = "未获取到开服信息";
        } else {
            timeText = formatTime(dynamicInfo.getOpenTime() * 1000L, dynamicInfo.getTimeType() == 1);
            detailText = dynamicInfo.getServerName();
        }
        StringBuilder sv = new StringBuilder();
        if (!TextUtils.isEmpty(timeText)) {
            sv.append(timeText);
        }
        // A non-empty detail is always preceded by two spaces, even when no time text was added,
        // so time "T" and detail "S1" give "T  S1" while an empty time gives "  S1".
        if (!TextUtils.isEmpty(detailText)) {
            sv.append("  ");
            sv.append(detailText);
        }
        String subtitle = sv.toString();
        Intrinsics.checkNotNullExpressionValue(subtitle, "sv.toString()");
        return subtitle;
    }

    /**
     * Picks formatMonthDayTime when showExactTime is true and formatMonthDay otherwise. Both get
     * the millisecond value built in buildSubtitle.
     */
    public final String formatTime(long time, boolean showExactTime) {
        if (showExactTime) {
            String formatted = TimeFormatter.formatMonthDayTime(time);
            Intrinsics.checkNotNullExpressionValue(formatted, "{\n            AppCommonT\u2026s.format2(time)\n        }");
            return formatted;
        }
        String formatted = TimeFormatter.formatMonthDay(time);
        Intrinsics.checkNotNullExpressionValue(formatted, "{\n            AppCommonT\u2026s.format3(time)\n        }");
        return formatted;
    }

    @Override
    public void setData(ServerItemData serverItemData) {
        super.setData(serverItemData);
        // A null item, or one without SoftDataEx, binds nothing, so the views keep whatever they
        // last showed.
        if ((serverItemData == null ? null : serverItemData.getSoftDataEx()) != null) {
            SoftDataEx softDataEx = serverItemData.getSoftDataEx();
            Intrinsics.checkNotNull(softDataEx);
            bindSoftEx(softDataEx);
        }
    }

    public final void bindSoftEx(SoftDataEx softDataEx) {
        Intrinsics.checkNotNullParameter(softDataEx, "softEx");
        // Icon URL and name are read through the soft's base info; the icon loads with the default
        // image options.
        this.binding.image.setImage(softDataEx.getSoft().getBaseInfo().getIcon().getUrl(), ImageOptions.getDefault());
        this.binding.title.setText(softDataEx.getSoft().getBaseInfo().getName());
        SoftData soft = softDataEx.getSoft();
        Intrinsics.checkNotNullExpressionValue(soft, "softEx.soft");
        String subtitle = buildSubtitle(soft);
        // An empty subtitle is set GONE so it takes no space. Otherwise it is set VISIBLE
        // again, which a reused holder needs.
        if (TextUtils.isEmpty(subtitle)) {
            this.binding.subtitle.setVisibility(View.GONE);
            return;
        }
        this.binding.subtitle.setVisibility(View.VISIBLE);
        this.binding.subtitle.setText(subtitle);
    }
}
