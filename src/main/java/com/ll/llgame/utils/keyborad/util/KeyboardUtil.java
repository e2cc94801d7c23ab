package com.ll.llgame.utils.keyborad.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.ll.llgame.utils.keyborad.widget.KPSwitchPanelRelativeLayout;

import app.util.common.keyboard.ActivityHelper;

/**
 * The soft keyboard of a page: attach watches the page's visible frame, gives the panel root the
 * keyboard's height when it shows and tells the listener each time it shows or hides.
 */
public final class KeyboardUtil {

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean showing);
    }

    private KeyboardUtil() {
    }

    public static void attach(Activity activity, final KPSwitchPanelRelativeLayout panelRoot,
                              final OnKeyboardShowingListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastShowing;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                content.getWindowVisibleDisplayFrame(frame);
                int rootHeight = content.getRootView().getHeight();
                int keyboardHeight = rootHeight - frame.bottom;
                // a frame cut by less than a fifth of the screen is a system bar, not a keyboard
                boolean showing = keyboardHeight > rootHeight / 5;
                if (showing) {
                    panelRoot.refreshHeight(keyboardHeight);
                }
                if (showing != lastShowing) {
                    lastShowing = showing;
                    if (listener != null) {
                        listener.onKeyboardShowing(showing);
                    }
                }
            }
        });
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void hideKeyboard(View view) {
        ActivityHelper.hideKeyboard(view.getContext(), view);
        View focus = view.getRootView().findFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }
}
