package com.veltevio.chat_lib.game_sdk.module.red_package.controller;

import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment;

/** What the red package view over the game asks of its controller. */
public interface RedPackageListener {
    void bind(RedPackageCallback callback);

    /** The red package of the view was tapped. */
    void handleRedPackage(CustomOfficialRedPackageAttachment redPackage);

    /** The open animation ended. */
    void onOpenFinished(CustomOfficialRedPackageAttachment redPackage);
}
