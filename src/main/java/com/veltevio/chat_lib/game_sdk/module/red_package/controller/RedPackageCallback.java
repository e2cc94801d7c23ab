package com.veltevio.chat_lib.game_sdk.module.red_package.controller;

import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment;

/** The red package view over the game, as its controller tells it what became of the red package. */
public interface RedPackageCallback {
    /** The red package was opened (or taken away) and leaves the view. */
    void onRedPackageRemoved(CustomOfficialRedPackageAttachment redPackage);

    /** The view no longer shows this red package. */
    void onRedPackageDetached(CustomOfficialRedPackageAttachment redPackage);
}
