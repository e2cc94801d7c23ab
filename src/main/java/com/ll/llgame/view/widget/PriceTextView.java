package com.ll.llgame.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A price text: the leading currency sign "¥" is drawn at its own size (setRMBSymbolSize, in
 * pixels) while the amount keeps the view's text size.
 */
public class PriceTextView extends AppCompatTextView {

    private int symbolSize;
    private int suffixSize;
    private String suffix;

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRMBSymbolSize(int px) {
        symbolSize = px;
        setText(getText() == null ? null : getText().toString());
    }

    /** A trailing word (e.g. "余额") of the text drawn at its own size (px). */
    public void setSuffix(int px, String suffix) {
        suffixSize = px;
        this.suffix = suffix;
        setText(getText() == null ? null : getText().toString());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        boolean hasSymbol = symbolSize > 0 && text != null && text.length() > 0 && text.charAt(0) == '¥';
        boolean hasSuffix = suffixSize > 0 && suffix != null && !suffix.isEmpty() && text != null
                && text.toString().endsWith(suffix);
        if (hasSymbol || hasSuffix) {
            SpannableString span = new SpannableString(text.toString());
            if (hasSymbol) {
                span.setSpan(new AbsoluteSizeSpan(symbolSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (hasSuffix) {
                span.setSpan(new AbsoluteSizeSpan(suffixSize), text.length() - suffix.length(), text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            super.setText(span, BufferType.SPANNABLE);
            return;
        }
        super.setText(text, type);
    }
}
