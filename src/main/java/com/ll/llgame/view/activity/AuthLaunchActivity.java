/*
 * Shows the splash layout as the content of an activity that otherwise adds nothing to
 * BaseActivity.
 */
package com.ll.llgame.view.activity;

import android.os.Bundle;

import com.ll.llgame.R;

public final class AuthLaunchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
