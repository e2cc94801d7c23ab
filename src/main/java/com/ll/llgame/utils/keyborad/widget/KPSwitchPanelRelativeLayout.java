package com.ll.llgame.utils.keyborad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The panel root under an input bar: it holds the panels (expressions, pictures...) and takes the
 * soft keyboard's height once KeyboardUtil has measured it, so switching between keyboard and a
 * panel does not move the bar.
 */
public class KPSwitchPanelRelativeLayout extends RelativeLayout {

    public KPSwitchPanelRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshHeight(int keyboardHeight) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != keyboardHeight) {
            params.height = keyboardHeight;
            requestLayout();
        }
    }
}
