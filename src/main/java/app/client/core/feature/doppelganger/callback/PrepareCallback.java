package app.client.core.feature.doppelganger.callback;

import android.graphics.drawable.Drawable;

import app.model.SoftData;

/**
 * What PrepareHelper reports to the multi-boxing prepare screen (DoppelgangerPrepareActivity).
 */
public interface PrepareCallback {
    /** The game to prepare, or null when none could be read. */
    void onSoftLoaded(SoftData data);

    /** The game's icon, fetched for the home-screen shortcut. */
    void onIconLoaded(Drawable drawable);

    /** The game as a string a shortcut intent can carry (KEY_LL_SOFT_DATA_STR). */
    void createShortcut(String data);

    /** Empty when the box app is ready; else the address of the box app to download first. */
    void onDownloadFinished(String path);
}
