package com.ll.llgame.view.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.ll.llgame.module.navigation.PicChooseResultFragment;

/**
 * The one-picture choice of the input panel's picture dialog: like DialogUtils.startPicChooser
 * (the way and the random-path flag travel on to the picker), but the picture comes back as a
 * PicChooseEvent whose id is the way.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void show(Activity activity, int way, boolean isRandomPath) {
        Bundle extras = new Bundle();
        extras.putInt("CHOOSE_IMAGE_WAY", way);
        extras.putBoolean("CHOOSE_IMAGE_IS_RANDOM_PAHT", isRandomPath);
        extras.putInt("maxSelectCountExtraKey", 1);
        PicChooseResultFragment.start(activity, way, extras);
    }
}
