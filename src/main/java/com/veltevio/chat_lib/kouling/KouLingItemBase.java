package com.veltevio.chat_lib.kouling;

/** An entry of the red package banner of a group chat; viewType picks its row (see KouLingViewPagerAdapter). */
public class KouLingItemBase {
    private final int viewType;

    public KouLingItemBase(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
