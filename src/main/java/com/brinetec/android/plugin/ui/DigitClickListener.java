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

  public DigitClickListener(PasswordKeyboard paramPasswordKeyboard, EditText paramEditText)
  {
    this.keyboard=paramPasswordKeyboard;
    this.passwordField=paramEditText;
  }

  public final void onClick(View v) {
    String str = this.passwordField.getText().toString();
    if (str.length() >= PasswordKeyboard.getMaxLength(this.keyboard)) {
      return;
    }
    this.passwordField.setText(str + ((Button) v).getText());
  }
}
