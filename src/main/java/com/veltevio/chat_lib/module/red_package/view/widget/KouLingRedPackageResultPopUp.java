package com.veltevio.chat_lib.module.red_package.view.widget;

import android.content.Context;

import com.veltevio.chat_lib.presenter.KouLingRedPackagePresenter;

/** A red package popup (see RedPackagePopUp). */
public class KouLingRedPackageResultPopUp extends RedPackagePopUp {
    public KouLingRedPackageResultPopUp(Context context, KouLingRedPackagePresenter presenter) {
        super(context, presenter, false);
    }
}
