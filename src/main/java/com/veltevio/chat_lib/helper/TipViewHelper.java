package com.veltevio.chat_lib.helper;

import android.view.View;
import android.view.ViewGroup;

/** The red-dot tips of the chat page's buttons. */
public final class TipViewHelper {
    private TipViewHelper() {
    }

    /** Hides the tip of this button (a child view tagged "tip" in the button's parent). */
    public static void hideTip(View view) {
        if (view.getParent() instanceof ViewGroup) {
            View tip = ((ViewGroup) view.getParent()).findViewWithTag("tip");
            if (tip != null) {
                tip.setVisibility(View.GONE);
            }
        }
    }
}
