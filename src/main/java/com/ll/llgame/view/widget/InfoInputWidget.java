/*
 * Builds a labelled form row from WidgetInfoInputBinding, whose value is either an editable
 * inputField or a read-only titleText, with a close icon and a styled hint text as the label.
 * setContent switches the row to titleText, while setEditText and setHint switch it back to
 * inputField, so whichever was called last decides what the row shows. Titles pass through
 * setStyledTitle, which can add a colored required mark and shrink a bracketed part.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ll.llgame.R;
import com.ll.llgame.databinding.WidgetInfoInputBinding;

public final class InfoInputWidget extends FrameLayout {

  /**
   * Kept so that initBinding can build its LayoutInflater from the constructing context.
   */
  public final Context mContext;
  public WidgetInfoInputBinding binding;

  public InfoInputWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.mContext = context;
    initBinding();
  }

  public final void hideClose() {
    binding.icon.setVisibility(View.GONE);
  }

  public final void initBinding() {
    binding = WidgetInfoInputBinding.inflate(LayoutInflater.from(this.mContext), this, true);
  }

  /**
   * Never applies the small-size span, so the title needs no parentheses.
   */
  public final void setRequiredTitle(CharSequence title, boolean required) {
    setStyledTitle(title, required, false);
  }

  /**
   * Appends a colored "*" when required; shrinks the part in parentheses when smallSize is set.
   */
  public final void setStyledTitle(CharSequence title, boolean required, boolean smallSize) {
    SpannableString spannableString = new SpannableString(title);
    if (required) {
      // A new SpannableString is built with the mark appended, so the colored span starts right
      // after the original title.
      spannableString = new SpannableString(title + "*");
      spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.input_required_mark)), title.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
    if (smallSize) {
      RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.6f);
      int start = spannableString.toString().indexOf("(");
      spannableString.setSpan(relativeSizeSpan, start, spannableString.toString().lastIndexOf(")") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
    binding.hintText.setText(spannableString);
  }

  public final void showClose() {
    binding.icon.setVisibility(View.VISIBLE);
  }

  public final EditText getEditText() {
    return binding.inputField;
  }

  public final void setCloseListener(View.OnClickListener onClickListener) {
    binding.icon.setOnClickListener(onClickListener);
  }

  /**
   * Null or empty input is ignored, so the row keeps whichever view it was showing.
   */
  public final void setContent(CharSequence charSequence) {
    if (!TextUtils.isEmpty(charSequence)) {
      binding.titleText.setText(charSequence);
      binding.titleText.setVisibility(View.VISIBLE);
      binding.inputField.setVisibility(View.GONE);
    }
  }

  public final void setEditText(CharSequence charSequence) {
    EditText editText = binding.inputField;
    editText.setText(charSequence);
    editText.setVisibility(View.VISIBLE);
    binding.titleText.setVisibility(View.GONE);
  }

  public final void setHint(CharSequence charSequence) {
    EditText editText = binding.inputField;
    editText.setHint(charSequence);
    editText.setVisibility(View.VISIBLE);
    binding.titleText.setVisibility(View.GONE);
  }

  public final void setTitle(CharSequence charSequence) {
    setStyledTitle(charSequence, false, false);
  }
}
