package com.ll.llgame.utils;

import app.ad.config.ViewJumpManager;
import app.common.AppUtils;
import app.download.request.DownloadUtils;
import app.model.GameInfo;

/**
 * Gets a game to play: a GameInfo carries no package to download, so download opens the game's
 * detail, whose download button fetches it; openGame starts an installed game.
 */
public final class GameDownloader {
    private GameDownloader() {
    }

    public static void download(GameInfo info, boolean auto) {
        ViewJumpManager.openGameDetail(AppUtils.getContext(), info.getGameName(), info.getPackageName(), info.getGameId());
    }

    public static void openGame(String packageName) {
        DownloadUtils.launchApp(packageName);
    }
}
