package com.brinetec.android.plugin.ui;

import android.view.View;
import android.widget.EditText;

public final class ClearClickListener
  implements View.OnClickListener
{
  public final PasswordKeyboard keyboard;
  private final EditText passwordField;

  public ClearClickListener(PasswordKeyboard paramPasswordKeyboard, EditText paramEditText)
  {
    this.keyboard=paramPasswordKeyboard;
    this.passwordField=paramEditText; 
  }

  /**
   * Works as backspace: "123" becomes "12" and "1" becomes empty. An empty field stays empty.
   */
  public final void onClick(View v) {
    String str = this.passwordField.getText().toString();
    // Remove the last character; a single remaining character clears the field
    String remaining = (str != null && str.length() > 1) ? str.substring(0, str.length() - 1) : null;
    this.passwordField.setText(remaining);
  }
}
