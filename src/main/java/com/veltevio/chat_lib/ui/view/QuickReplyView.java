package com.veltevio.chat_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row of quick thank-you replies under an opened red package. */
public class QuickReplyView extends LinearLayout {
    public QuickReplyView(Context context) {
        super(context);
    }

    public QuickReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
