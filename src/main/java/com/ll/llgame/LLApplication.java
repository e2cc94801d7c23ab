package com.ll.llgame;

import android.app.Application;

import app.common.AppUtils;
import com.ll.llgame.core.manager.ActivityStack;

/** The application: hands itself to AppUtils, which every part reads the context from. */
public class LLApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        ActivityStack.init(this);
    }
}
