package shared.game.client.feature.doppelganger.callback;

/**
 * Told when the box app has installed a game (its package name) as a doppelganger.
 */
public interface InstallCallback {
    void onInstalled(String packageName);
}
