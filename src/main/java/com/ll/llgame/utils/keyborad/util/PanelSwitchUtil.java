package com.ll.llgame.utils.keyborad.util;

import android.view.View;

/**
 * Switches the space under an input bar between a panel and the soft keyboard: a panel shows in
 * the panel root in place of the keyboard; the keyboard opens over the panel root, which keeps its
 * room; both can be put away.
 */
public final class PanelSwitchUtil {
    private PanelSwitchUtil() {
    }

    public static void showPanel(View panelRoot) {
        panelRoot.setVisibility(View.VISIBLE);
        KeyboardUtil.hideKeyboard(panelRoot);
    }

    public static void showKeyboard(View panelRoot, View focusView) {
        KeyboardUtil.showKeyboard(focusView);
    }

    public static void hidePanelAndKeyboard(View panelRoot) {
        panelRoot.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(panelRoot);
    }
}
