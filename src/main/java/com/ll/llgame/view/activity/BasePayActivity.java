package com.ll.llgame.view.activity;

/** The base of the screens that take a payment (PayAccountActivity). */
public abstract class BasePayActivity extends BaseActivity {
}
