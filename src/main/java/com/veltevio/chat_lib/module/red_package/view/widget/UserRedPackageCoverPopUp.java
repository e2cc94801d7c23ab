package com.veltevio.chat_lib.module.red_package.view.widget;

import android.content.Context;

import com.veltevio.chat_lib.presenter.KouLingRedPackagePresenter;

/** A red package popup (see RedPackagePopUp). */
public class UserRedPackageCoverPopUp extends RedPackagePopUp {
    public UserRedPackageCoverPopUp(Context context, KouLingRedPackagePresenter presenter) {
        super(context, presenter, true);
    }
}
