package com.brinetec.android.plugin.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.brinetec.android.plugin.util.ResourceUtil;

import java.util.Random;

/**
 * Full-screen popup keypad for password entry. Only one exists at a time, held in instance until
 * dismiss.
 */
@SuppressLint("ViewConstructor")
public final class PasswordKeyboard extends PopupWindow {

  private static PasswordKeyboard instance;
  private PayCallback callback;
  private Context context;
  private View view;
  private boolean errorShown;
  private int orientation = 1;
  private int minLength = 0;
  private int maxLength = 0;

  
  private PasswordKeyboard(View view, Context context, int maxLength, int minLength, int orientation) {
	super(view, 
		  LayoutParams.MATCH_PARENT, 
		  LayoutParams.MATCH_PARENT, 
		  false);
	this.context = context;
	this.view = view;
	this.minLength = minLength;
	this.maxLength = maxLength;
	this.orientation = orientation;
	initViews();
  }

  private View findView(String viewId) {
	  return ResourceUtil.findView(view, context, viewId);
  }
  
  /**
   * If a keyboard is already showing, it is returned unchanged. The new arguments, including the
   * callback, are ignored and the inflated view is discarded. orientationMode 1 selects the
   * portrait layout; any other value selects landscape.
   */
  public static PasswordKeyboard show(Context context, View parentView, int maxLength, int minLength, int orientationMode, PayCallback callback) { 
	  View keyboard=ResourceUtil.inflate(context,(orientationMode==1)?"brinetec_plugin_keyboard":"brinetec_plugin_keyboard_land");
	  if (instance == null) {
		instance = new PasswordKeyboard(keyboard, context, maxLength, minLength, orientationMode);
		instance.setBackgroundDrawable(new BitmapDrawable());
		instance.update();
		instance.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
		instance.callback = callback;
	  }
	  return instance;
  }

  private void initViews() {
	  findView("brinetec_digitBodyLayout").setVisibility(View.VISIBLE);
	
	  EditText passwordEditText = (EditText) findView("brinetec_keyboard_password");
	
	  passwordEditText.setTextColor(Color.BLACK);
	  passwordEditText.setOnClickListener(new PasswordFocusListener(this, passwordEditText));
	  
	  // Shuffle the digits 0-9 so the key layout differs on every display
	  int shuffledDigits[] = new int[10];
	  // Fisher–Yates shuffle. Step i draws r from 0 to 9-i, takes orders[r], and moves the last
	  // unused value into that slot. Every permutation of 0-9 is equally likely.
	  int[] orders = new int[10];
	    for (int i = 0; i < 10; i++) {
	    	orders[i] = i;
	    }
	    Random rand = new Random();
	    for (int i = 0; i < 10; i++) {
	    	int r = rand.nextInt(10 - i);
	        shuffledDigits[i] = orders[r];
	        orders[r] = orders[9 - i];
	    }

	    for (int i = 0; i < 10; i++) {
	    	// Button brinetec_digit_i shows shuffledDigits[i], so a button's id does not match its
	    	// label.
	    	Button digitBtn = (Button) findView("brinetec_digit_" + i);
	    	digitBtn.setText(String.valueOf(shuffledDigits[i]));
	    	digitBtn.setOnClickListener(new DigitClickListener(this, passwordEditText));
	    }
	    
	    Button clearBtn = (Button) findView("brinetec_digit_clear");
	    clearBtn.setOnClickListener(new ClearClickListener(this, passwordEditText));
	    
	    Button cancelBtn = (Button) findView("brinetec_keyborad_cancel");
	    cancelBtn.setOnClickListener(new CancelClickListener(this));
	    
	    Button confirmBtn = (Button)findView("brinetec_confirm_keyboard");
	    confirmBtn.setOnClickListener(new ConfirmClickListener(this, passwordEditText));
  }

  public static void setErrorShown(PasswordKeyboard keyboard, boolean shown)
  {
    keyboard.errorShown = shown;
  }

  public static boolean isErrorShown(PasswordKeyboard keyboard)
  {
    return keyboard.errorShown;
  }

  public static Context getContext(PasswordKeyboard keyboard)
  {
    return keyboard.context;
  }

public static int getMinLength(PasswordKeyboard keyboard)
{
  return keyboard.minLength;
}

public static int getMaxLength(PasswordKeyboard keyboard)
{
  return keyboard.maxLength;
}

  public static PayCallback getCallback(PasswordKeyboard keyboard)
  {
    return keyboard.callback;
  }

  @Override
  public final void dismiss()
  {
    super.dismiss();
    // Clearing instance allows the next show call to build a new keyboard. Every close path must
    // go through this method.
    instance = null;
  }
}
