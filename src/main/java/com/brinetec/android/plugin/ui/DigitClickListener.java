package com.brinetec.android.plugin.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Appends the digit shown on the pressed key to the password field, up to the keyboard's maxLength.
 */
public final class DigitClickListener
  implements View.OnClickListener
{
  public final PasswordKeyboard keyboard;
  private final EditText passwordField;

  public DigitClickListener(PasswordKeyboard keyboard, EditText passwordField)
  {
    this.keyboard=keyboard;
    this.passwordField=passwordField;
  }

  public final void onClick(View v) {
    String text = this.passwordField.getText().toString();
    if (text.length() >= PasswordKeyboard.getMaxLength(this.keyboard)) {
      return;
    }
    this.passwordField.setText(text + ((Button) v).getText());
  }
}
