/*
 * Closes itself right after creation, so launching it runs only BaseActivity's onCreate work and
 * then returns to whatever lies below it.
 */
package com.ll.llgame.module.common.view.activity;

import android.os.Bundle;

import com.ll.llgame.view.activity.BaseActivity;

public final class SchemeBackActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        finish();
    }
}
