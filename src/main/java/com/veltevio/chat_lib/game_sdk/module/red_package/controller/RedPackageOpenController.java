package com.veltevio.chat_lib.game_sdk.module.red_package.controller;

import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment;
import com.veltevio.chat_lib.presenter.KouLingRedPackagePresenter;

/**
 * Opens the red package of the view over the game: a tap opens it (once); when the open
 * animation ends the red package leaves the view.
 */
public class RedPackageOpenController implements RedPackageListener {
    private RedPackageCallback callback;

    @Override
    public void bind(RedPackageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleRedPackage(CustomOfficialRedPackageAttachment redPackage) {
        KouLingRedPackagePresenter presenter = new KouLingRedPackagePresenter();
        presenter.setAttachment(redPackage);
        presenter.open();
    }

    @Override
    public void onOpenFinished(CustomOfficialRedPackageAttachment redPackage) {
        if (callback != null) {
            callback.onRedPackageRemoved(redPackage);
        }
    }
}
