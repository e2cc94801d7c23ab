/*
 * One icon-and-label entrance on the mine tab, sized to fit four per row. setEntrance fills the
 * icon, label and click listener but leaves the item hidden. show() makes it visible and applies
 * the quarter-row width. entranceId is only stored and returned so callers can tell entrances
 * apart.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.databinding.MineTabEntrancItemBinding;
import app.common.AppUtils;
import app.common.ScreenUtils;

public final class MineTabEntranceItem extends FrameLayout {
    public MineTabEntrancItemBinding binding;
    public int entranceId;
    /**
     * Computed as (screen width − 30 dp) / 4 with integer division; for example, 1080 px wide at
     * density 3 gives (1080 − 90) / 4 = 247.
     */
    public final int itemWidth;

    public MineTabEntranceItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxInt(AppUtils.getContext(), 30.0f)) / 4;
        initView();
    }

    public static void getEntranceId$annotations() {
    }

    public final void initView() {
        this.binding = MineTabEntrancItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public final int getEntranceId() {
        return this.entranceId;
    }

    public final void setEntrance(int iconRes, String entranceName, View.OnClickListener onClickListener) {
        setVisibility(View.GONE);
        this.binding.icon.setImageResource(iconRes);
        this.binding.label.setText(entranceName);
        setOnClickListener(onClickListener);
    }

    public final void setEntranceIcon(int iconRes) {
        this.binding.icon.setImageResource(iconRes);
    }

    public final void setEntranceId(int entranceId) {
        this.entranceId = entranceId;
    }

    public final void setEntranceText(String text) {
        this.binding.label.setText(text);
    }

    /**
     * Takes a View visibility constant and applies it to the binding's arrow view.
     */
    public final void setRedDotVisibility(int visibility) {
        this.binding.arrow.setVisibility(visibility);
    }

    /**
     * Needs existing layout params, so call it after the item sits in a parent or has params set.
     */
    public final void show() {
        setVisibility(View.VISIBLE);
        getLayoutParams().width = this.itemWidth;
    }
}
