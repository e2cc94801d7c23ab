package com.veltevio.chat_lib.game_sdk.module.red_package.view;

import android.content.Context;
import android.view.View;

import com.veltevio.chat_lib.game_sdk.overlay.OverlayView;
import com.veltevio.chat_lib.module.red_package.view.widget.RedPackagePopUp;
import com.veltevio.chat_lib.presenter.KouLingRedPackagePresenter;

/** The red package cover shown over the game (content as RedPackagePopUp). */
public class OfficialRedPackageCoverView extends OverlayView {
    private final KouLingRedPackagePresenter presenter;

    public OfficialRedPackageCoverView(Context context, KouLingRedPackagePresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected View createContent() {
        return RedPackagePopUp.build(getContext(), presenter, true, this::dismiss);
    }
}
