/*
 * Wraps an EditText from WidgetGameInputViewBinding with a clear icon, a right-side action text
 * and a divider, configured from XML attributes and through setters. The constructor inflates the
 * binding before reading attributes, because every attribute setter writes into binding. An
 * internal TextWatcher shows or hides the clear icon on each edit and then forwards the event to
 * the optional watcher held in the textWatcher field. A focus listener and setEnabled also change
 * the icon's visibility, so the three paths share that one piece of state.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ll.llgame.R;
import com.ll.llgame.databinding.WidgetGameInputViewBinding;

import app.common.ScreenUtils;

public class GameInputView extends RelativeLayout {

  /**
   * Created in initView; every other method reads it, so nothing may touch it before initView has
   * run.
   */
  public WidgetGameInputViewBinding binding;
  /**
   * Outside watcher that the internal watcher forwards to; it is null during construction, so text
   * set from attributes is never reported to it.
   */
  public TextWatcher textWatcher;

  public GameInputView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * initView must run first: initAttributes calls setHint, setText and setRightText, which all go
   * through binding.
   */
  public GameInputView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
    initAttributes(context, attrs);
  }

  /**
   * Reads the GameInputView styleable; empty or missing strings are skipped, so the layout's own
   * defaults remain.
   */
  public final void initAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GameInputView);
    String hint = typedArray.getString(R.styleable.GameInputView_giv_hint);
    if (!TextUtils.isEmpty(hint)) {
      setHint(hint);
    }

    String content = typedArray.getString(R.styleable.GameInputView_giv_content);
    if (!TextUtils.isEmpty(content)) {
      setText(content);
    }

    String rightText = typedArray.getString(R.styleable.GameInputView_giv_rightText);
    if (!TextUtils.isEmpty(rightText)) {
      setRightText(rightText);
    } else {
      binding.actionText.setVisibility(GONE);
    }

    // Both margins are read as dimension pixel sizes, default 0, and become the container's left
    // and right padding rather than margins.
    int leftMargin = typedArray.getDimensionPixelSize(R.styleable.GameInputView_giv_leftMargin, 0);
    int rightMargin = typedArray.getDimensionPixelSize(R.styleable.GameInputView_giv_rightMargin, 0);
    binding.container.setPadding(leftMargin, 0, rightMargin, 0);

    // Recycling returns the TypedArray to the system; no reads may follow it.
    typedArray.recycle();
  }

  public final void initView(Context context) {
    binding = WidgetGameInputViewBinding.inflate(LayoutInflater.from(context), this, true);

    // The icon starts hidden and shows only once afterTextChanged or a gained focus finds text.
    binding.icon.setVisibility(View.GONE);

    // Clearing sets the text to "", which runs afterTextChanged again and hides the icon.
    binding.icon.setOnClickListener(this::clearText);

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
        // While enabled, the icon shows for any non-empty text, whatever the focus. Text set from
        // attributes in the constructor therefore makes it visible too.
        if (isEnabled() && editable != null && editable.toString().length() > 0) {
          binding.icon.setVisibility(View.VISIBLE);
        } else {
          binding.icon.setVisibility(View.GONE);
        }

        if (textWatcher != null) {
          textWatcher.afterTextChanged(editable);
        }
      }
    });

    // Losing focus hides the icon, but the next edit shows it again whatever the focus.
    binding.inputField.setOnFocusChangeListener(this::updateClearVisibility);
  }

  private void clearText(View view) {
    binding.inputField.setText("");
  }

  /**
   * Does nothing while disabled, so a focus change cannot reveal the icon that setEnabled(false)
   * hid.
   */
  private void updateClearVisibility(View view, boolean hasFocus) {
    if (!isEnabled()) {
      return;
    }

    if (hasFocus && !binding.inputField.getText().toString().isEmpty()) {
      binding.icon.setVisibility(View.VISIBLE);
    } else {
      binding.icon.setVisibility(View.GONE);
    }
  }

  public EditText getEditText() {
    return binding.inputField;
  }

  /**
   * 获取右侧展位
   */
  public TextView getRightTextView() {
    return binding.actionText;
  }

  public String getText() {
    return binding.inputField.getText().toString();
  }

  /**
   * Takes a View visibility constant such as VISIBLE or GONE.
   */
  public void setDivider(int visible) {
    binding.divider.setVisibility(visible);
  }

  /**
   * Passes the state to the action text and the field; the icon is hidden on disable but not shown
   * again on enable until text or focus changes.
   */
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    binding.actionText.setEnabled(enabled);
    binding.inputField.setEnabled(enabled);
    if (!enabled) {
      binding.icon.setVisibility(View.GONE);
    }
  }

  public void setHint(@StringRes int resource) {
    binding.inputField.setHint(resource);
  }

  public void setHint(CharSequence hint) {
    binding.inputField.setHint(hint);
  }

  /**
   * Replaces every filter on the field with a single length filter; for example 11 stops input at
   * 11 characters.
   */
  public void setInputMaxLength(int maxLength) {
    InputFilter[] filters = new InputFilter[1];
    filters[0] = new InputFilter.LengthFilter(maxLength);
    binding.inputField.setFilters(filters);
  }

  public void setInputType(int inputType) {
    binding.inputField.setInputType(inputType);
  }

  /**
   * 设置右边展位的距离右边距
   */
  public void setRightMargin(int margin) {
    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) binding.actionText.getLayoutParams();
    p.setMargins(0, 0, ScreenUtils.dipToPxInt(getContext(), margin), 0);
    binding.actionText.setLayoutParams(p);
  }

  /**
   * Null or empty text hides the view and leaves its previous text in place.
   */
  public void setRightText(CharSequence text) {
    if (TextUtils.isEmpty(text)) {
      binding.actionText.setVisibility(GONE);
    } else {
      binding.actionText.setVisibility(VISIBLE);
      binding.actionText.setText(text);
    }
  }

  public void setRightTextClickListener(OnClickListener listener) {
    binding.actionText.setOnClickListener(listener);
  }

  public void setRightTextEnabled(boolean enabled) {
    binding.actionText.setEnabled(enabled);
  }

  public void setText(CharSequence text) {
    binding.inputField.setText(text);
  }

  /**
   * Replaces any earlier watcher; only one outside watcher receives the forwarded events.
   */
  public void setTextWatcher(TextWatcher textWatcher) {
    this.textWatcher = textWatcher;
  }
}
