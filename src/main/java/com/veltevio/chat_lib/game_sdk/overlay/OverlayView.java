package com.veltevio.chat_lib.game_sdk.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** A view shown over the game (see OverlayManager): dimmed behind, content in the middle. */
public abstract class OverlayView extends FrameLayout {

    protected OverlayView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x7f, 0, 0, 0));
        setVisibility(GONE);
    }

    protected abstract View createContent();

    public void show() {
        if (getChildCount() == 0) {
            addView(createContent(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
        OverlayManager.getInstance().remove(this);
    }
}
