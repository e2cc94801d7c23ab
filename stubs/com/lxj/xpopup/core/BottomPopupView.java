// Stand-in for the XPopup library (com.lxj.xpopup, not served): a popup whose content sits at the
// bottom of the screen, in bottomPopupContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends BasePopupView {

    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
        addView(bottomPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return bottomPopupContainer;
    }
}
