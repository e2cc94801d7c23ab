package com.ll.llgame.module.pay.api;

import android.content.Intent;

/** Told of the recharge screen's life (a pay channel that needs the screen's results). */
public interface IActivityLifeCycleCallback {
    void onActivityResume();

    void onActivityDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
