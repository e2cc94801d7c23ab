package com.brinetec.android.plugin.ui;

/**
 * Receives the password typed on the PasswordKeyboard once it is confirmed.
 */
public interface PayCallback {
  void onPasswordEntered(String password);
}
