/*
 * Bottom sheet that shows a title and a body text, optionally with one clickable link inside the
 * body. Callers set title and content, or call setContentWithClickableSpan, before the popup is
 * created. onCreate copies whatever is non-null into the inflated binding and sets a bold typeface
 * on the title. It turns on link handling only when a span was actually placed.
 */
package com.ll.llgame.module.main.view.widget.popup;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;

import app.common.ScreenUtils;
import app.data.model.AppFonts;
import com.ll.llgame.databinding.ViewDetailDescBottomPopupUpBinding;
import com.lxj.xpopup.core.BottomPopupView;

import kotlin.text.StringsKt;

public final class DetailDescBottomPopupView extends BottomPopupView {
    public ViewDetailDescBottomPopupUpBinding binding;

    public String title;

    public CharSequence content;

    public boolean hasClickableSpan;

    public DetailDescBottomPopupView(Context context) {
        super(context);
    }

    @Override
    public void addInnerContent() {
        // Inflated straight into the sheet's container; onCreate guards every use of binding
        // against null.
        binding = ViewDetailDescBottomPopupUpBinding
                .inflate(LayoutInflater.from(getContext()), bottomPopupContainer, true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A null title leaves the layout's own title text and typeface as they are.
        if (title != null) {
            if (binding != null && binding.tvTitle != null) {
                binding.tvTitle.setText(title);
            }
            if (binding != null && binding.tvTitle != null) {
                binding.tvTitle.setTypeface(AppFonts.Companion.getInstance().getBoldTypeface());
            }
        }
        if (content != null) {
            if (binding != null && binding.tvContent != null) {
                binding.tvContent.setText(content);
            }
        }
        // Without LinkMovementMethod the TextView would still draw the span but would ignore taps
        // on it.
        if (hasClickableSpan && binding != null && binding.tvContent != null) {
            binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 80% of the screen height; for example, a 2000 px screen gives 1600 px.
        return (int) (ScreenUtils.getScreenHeight() * 0.8);
    }

    public final void setContentWithClickableSpan(CharSequence text,
            String span, ClickableSpan clickableSpan) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Finds only the first case-sensitive match; for example, text "Read the terms" with span
        // "terms" gives index 9, so the span covers 9 to 14.
        int index = StringsKt.indexOf(ssb, span, 0, false);
        if (index >= 0) {
            ssb.setSpan(clickableSpan, index, index + span.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // When the span text is absent, content still becomes the plain text and
            // hasClickableSpan keeps its earlier value.
            hasClickableSpan = true;
        }
        content = ssb;
    }

    public final ViewDetailDescBottomPopupUpBinding getBinding() {
        return binding;
    }

    public final void setBinding(ViewDetailDescBottomPopupUpBinding viewDetailDescBottomPopupUpBinding) {
        this.binding = viewDetailDescBottomPopupUpBinding;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final CharSequence getContent() {
        return content;
    }

    public final void setContent(CharSequence content) {
        this.content = content;
    }

    public final boolean getHasClickableSpan() {
        return hasClickableSpan;
    }

    public final void setHasClickableSpan(boolean hasClickableSpan) {
        this.hasClickableSpan = hasClickableSpan;
    }
}
