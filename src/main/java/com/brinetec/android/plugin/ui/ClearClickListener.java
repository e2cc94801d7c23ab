package com.brinetec.android.plugin.ui;

import android.view.View;
import android.widget.EditText;

public final class ClearClickListener
  implements View.OnClickListener
{
  public final PasswordKeyboard keyboard;
  private final EditText passwordField;

  public ClearClickListener(PasswordKeyboard keyboard, EditText passwordField)
  {
    this.keyboard=keyboard;
    this.passwordField=passwordField; 
  }

  /**
   * Works as backspace: "123" becomes "12" and "1" becomes empty. An empty field stays empty.
   */
  public final void onClick(View v) {
    String text = this.passwordField.getText().toString();
    // Remove the last character; a single remaining character clears the field
    String remaining = (text != null && text.length() > 1) ? text.substring(0, text.length() - 1) : null;
    this.passwordField.setText(remaining);
  }
}
