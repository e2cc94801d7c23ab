package com.brinetec.android.plugin.ui;

import android.view.View;
import android.widget.EditText;

/**
 * Touching the password field after a rejected entry starts the entry over: the field is emptied
 * and the error mark cleared.
 */
public final class PasswordFocusListener
  implements View.OnClickListener
{
  public final PasswordKeyboard keyboard;
  private final EditText passwordField;

  public PasswordFocusListener(PasswordKeyboard keyboard, EditText passwordField)
  {
    this.keyboard=keyboard;
    this.passwordField=passwordField;
  }

  public final void onClick(View v) {
    if (PasswordKeyboard.isErrorShown(this.keyboard)) {
      this.passwordField.setText(null);
      PasswordKeyboard.setErrorShown(this.keyboard, false);
    }
  }
}
