package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner frame on top of the account market page.
 */
public class CommonBanner extends FrameLayout {

    public CommonBanner(Context context) {
        super(context);
    }

    public CommonBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
