/*
 * Wraps an EditText from WidgetLeftTipInputViewBinding with a title on its left, a clear icon and
 * a divider, configured from XML attributes and through setters. The constructor inflates the
 * binding first and then reads attributes, since every setter writes into it. An internal
 * TextWatcher only forwards edits to the optional textWatcher field, so the clear icon follows
 * focus alone: it is shown when the field gains focus with text in it and hidden when focus is
 * lost. setEdit can make the field unfocusable, and then the icon is never shown.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ll.llgame.R;
import com.ll.llgame.databinding.WidgetLeftTipInputViewBinding;

public class LeftTipInputView extends RelativeLayout {

  public WidgetLeftTipInputViewBinding binding;
  /**
   * Outside watcher; null during construction, so content set from attributes is never forwarded.
   */
  public TextWatcher textWatcher;

  public LeftTipInputView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LeftTipInputView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
    initAttributes(context, attrs);
  }

  /**
   * Attributes are read by position in the LeftTipInputView styleable array: 0 hint, 1 content, 2
   * title, 3 color, 4 divider and 5 editable, and those positions follow the order in which the
   * attributes are declared.
   */
  public final void initAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftTipInputView);
    String hint = typedArray.getString(0);
    if (!TextUtils.isEmpty(hint)) {
      setHint(hint);
    }

    String content = typedArray.getString(1);
    if (!TextUtils.isEmpty(content)) {
      setText(content);
    }

    String title = typedArray.getString(2);
    if (!TextUtils.isEmpty(title)) {
      setInputTitle(title);
    }
    // Default true, so a row is editable unless the attribute turns it off.
    Boolean isedit = typedArray.getBoolean(5, true);
    if (isedit != null) {
      setEdit(isedit);
    }
    // Default true, so the divider shows unless the attribute turns it off.
    Boolean mdivider = typedArray.getBoolean(4, true);
    if (mdivider != null) {
      setDivider(mdivider);
    }

    // Both calls read index 3, with separate fallback colors for the title and for the field's
    // hint.
    setTitleColor(typedArray.getColor(3, getResources().getColor(R.color.left_tip_title_text)));
    setEditColor(typedArray.getColor(3, getResources().getColor(R.color.left_tip_edit_text)));
    typedArray.recycle();
  }

  public final void initView(Context context) {
    binding = WidgetLeftTipInputViewBinding.inflate(LayoutInflater.from(context), this, true);

    binding.icon.setVisibility(View.GONE);

    binding.icon.setOnClickListener(this::clearText);

    // No icon visibility logic here, so text typed into an already focused field does not reveal
    // the icon until focus changes.
    binding.inputField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (textWatcher != null) {
          textWatcher.beforeTextChanged(charSequence, start, count, after);
        }
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (textWatcher != null) {
          textWatcher.onTextChanged(charSequence, start, before, count);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (textWatcher != null) {
          textWatcher.afterTextChanged(editable);
        }
      }
    });

    binding.inputField.setOnFocusChangeListener(this::updateClearVisibility);
  }

  /**
   * Empties the field; the icon stays until the next focus change, since afterTextChanged does not
   * touch it.
   */
  private void clearText(View view) {
    binding.inputField.setText("");
  }

  private void updateClearVisibility(View view, boolean hasFocus) {
    if (hasFocus && !binding.inputField.getText().toString().isEmpty()) {
      binding.icon.setVisibility(View.VISIBLE);
    } else {
      binding.icon.setVisibility(View.GONE);
    }
  }

  public EditText getEditText() {
    return binding.inputField;
  }

  public String getText() {
    return binding.inputField.getText().toString();
  }

  public void setDivider(Boolean divider){
    if (!divider){
      binding.divider.setVisibility(GONE);
    } else {
      binding.divider.setVisibility(VISIBLE);
    }
  }

  /**
   * Turns focusability on or off, both generally and in touch mode, so a non-editable field cannot
   * take the cursor.
   */
  public void setEdit(Boolean edit) {
    binding.inputField.setFocusable(edit);
    binding.inputField.setFocusableInTouchMode(edit);

  }

  /**
   * Applies the color to the field's hint text, not to its typed text.
   */
  public void setEditColor(int color){
    binding.inputField.setHintTextColor(color);
  }

  public void setEditTextSize(float sizeSp) {
    // 参数sizeSp为单位“sp”的字体大小
    float sizeEditFont = sizeSp;
    binding.inputField.setTextSize(sizeEditFont);
  }

  public void setHint(CharSequence hint) {
    binding.inputField.setHint(hint);
  }

  /**
   * Replaces every filter on the field with one length filter of maxLength characters.
   */
  public void setInputMaxLength(int maxLength) {
    InputFilter[] filters = new InputFilter[1];
    filters[0] = new InputFilter.LengthFilter(maxLength);
    binding.inputField.setFilters(filters);
  }

  public void setInputTitle(CharSequence title) {
    binding.tipText.setText(title);
  }

  public void setInputType(int inputType) {
    binding.inputField.setInputType(inputType);
  }

  public void setText(CharSequence text) {
    binding.inputField.setText(text);
  }

  /**
   * Uses one sp size for both the field and the title; setTextSize(float) on a TextView takes sp.
   */
  public void setTextSize(float sizeSp){
    float sizeTipFont = sizeSp;
    binding.inputField.setTextSize(sizeSp);
    binding.tipText.setTextSize(sizeTipFont);

  }

  /**
   * Replaces any earlier watcher; only one outside watcher receives forwarded events.
   */
  public void setTextWatcher(TextWatcher textWatcher) {
    this.textWatcher = textWatcher;
  }

  public void setTitleColor(int color) {
    binding.tipText.setTextColor(color);
  }

  public void setTitleTextSize(float sizeSp){
    // 参数sizeSp为单位“sp”的字体大小
    float sizeTipFont = sizeSp;
    binding.tipText.setTextSize(sizeTipFont);
  }

}
