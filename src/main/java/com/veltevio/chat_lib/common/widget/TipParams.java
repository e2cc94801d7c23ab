package com.veltevio.chat_lib.common.widget;

import android.view.View;

/** What CommonCenterTipPopUp shows: a title, a text and up to two buttons. */
public class TipParams {
    public String title = "";
    public String content = "";
    public ButtonParams positiveButton;
    public ButtonParams negativeButton;

    public static class ButtonParams {
        public String text = "";
        public View.OnClickListener listener;

        public ButtonParams(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}
