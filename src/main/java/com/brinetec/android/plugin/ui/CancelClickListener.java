package com.brinetec.android.plugin.ui;

import android.view.View;

public final class CancelClickListener
  implements View.OnClickListener
{
  public final PasswordKeyboard keyboard;

  public CancelClickListener(PasswordKeyboard keyboard)
  {
    this.keyboard=keyboard; 
  }

  /**
   * Closes without calling the callback. dismiss also clears the shared instance.
   */
  public final void onClick(View v) {
	  this.keyboard.dismiss();
  }
}
