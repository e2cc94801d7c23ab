package shared.game.client.ui.nav;

import android.content.Context;

import app.ad.config.ViewJumpManager;
import app.model.SoftData;

/**
 * Opens pages for the multi-boxing screens through ViewJumpManager.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void openGameDetail(Context context, SoftData game, String source) {
        ViewJumpManager.openGameDetail(context, game.getBase().getAppName(), game.getBase().getPackageName(),
                game.getBase().getGameId());
    }

    public static void openWebPage(Context context, String title, String url) {
        ViewJumpManager.openWebView(context, title, url);
    }
}
