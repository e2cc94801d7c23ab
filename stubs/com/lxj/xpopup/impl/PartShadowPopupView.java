// Stand-in for the XPopup library (com.lxj.xpopup, not served): a popup shown right below its anchor
// (PopupInfo.atView), the shadow covering only the screen below the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return attachPopupContainer;
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (popupInfo.atView != null) {
            int[] anchor = new int[2];
            int[] self = new int[2];
            popupInfo.atView.getLocationInWindow(anchor);
            getLocationInWindow(self);
            setPadding(0, anchor[1] - self[1] + popupInfo.atView.getHeight(), 0, 0);
        }
    }
}
