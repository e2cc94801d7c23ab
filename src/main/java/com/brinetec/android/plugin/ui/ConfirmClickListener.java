package com.brinetec.android.plugin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brinetec.android.plugin.util.ResourceUtil;

public final class ConfirmClickListener
  implements View.OnClickListener
{
  public final PasswordKeyboard keyboard;
  private final EditText passwordField;

  public ConfirmClickListener(PasswordKeyboard keyboard, EditText passwordField)
  {
    this.keyboard=keyboard;
    this.passwordField=passwordField; 
  }

  /**
   * Input shorter than maxLength is rejected: the field turns red if that drawable exists, a toast
   * appears, errorShown is set, and the keyboard stays open. Otherwise the keyboard closes before
   * the callback gets the password.
   */
  public final void onClick(View v) {
		String password = this.passwordField.getText().toString();
	    if (password.length() < PasswordKeyboard.getMaxLength(this.keyboard)) {
	      String message = "密码位数不宜小于" + PasswordKeyboard.getMaxLength(this.keyboard) + "位";
	      int redBackgroundId = ResourceUtil.getResourceId(PasswordKeyboard.getContext(this.keyboard), "brinetec_keyboard_red_bg", "drawable");
	      if (redBackgroundId > 0) {
	        EditText field = this.passwordField;
	        if (field != null) {
	          field.setBackgroundResource(redBackgroundId);
	        }
	      }

	      Toast.makeText(PasswordKeyboard.getContext(this.keyboard), message, Toast.LENGTH_LONG).show();
	      PasswordKeyboard.setErrorShown(this.keyboard, true);
	      return;
	    }
	    this.keyboard.dismiss();
	    if (PasswordKeyboard.getCallback(this.keyboard) != null)
	      PasswordKeyboard.getCallback(this.keyboard).onPasswordEntered(password);
  }
}
