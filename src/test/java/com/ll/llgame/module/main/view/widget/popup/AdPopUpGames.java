package com.ll.llgame.module.main.view.widget.popup;

import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.model.AppInfo;
import app.model.Info;
import app.model.SoftData;
import torvivio.core.Original;

/** What the ad pop-up tests share: a game as the pop-ups' lists hold it, and finding its download. */
final class AdPopUpGames {
    private AdPopUpGames() {
    }

    /** The game id of the backend stand-in with its package at the stand-in's package url. */
    static AppInfo game(long id, String name) {
        AppInfo base = AppInfo.newBuilder().setId((int) id).setGameId(id).setName(name).setAppName(name).build();
        Info packages = Info.newBuilder()
                .setOriginal(Original.newBuilder().setUrl(url(id)).setSize(256 * 1024)).build();
        return AppInfo.newBuilder()
                .setSoftData(SoftData.newBuilder().setId(id).setBase(base).setInfo(packages)).build();
    }

    static String url(long id) {
        return "http://cdn.llgame.example/packages/" + id + ".apk";
    }

    static boolean downloading(long id) {
        for (DownloadTask t : DownloadManager.getInstance().getTaskList()) {
            if (t.getRequest().getUrl().equals(url(id))) {
                return true;
            }
        }
        return false;
    }

    static void removeDownloads(long... ids) {
        for (long id : ids) {
            for (DownloadTask t : DownloadManager.getInstance().getTaskList()) {
                if (t.getRequest().getUrl().equals(url(id))) {
                    DownloadManager.getInstance().removeTask(t.getRequest().getName());
                }
            }
        }
    }
}
