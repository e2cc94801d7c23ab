/*
 * Part of the stand-in for the game store's backend (see BackendServer): builds the protobuf
 * messages of the answers from the seed data, so that handlers share one form of each item.
 */
package backend;

import app.model.AppInfo;
import app.model.Info;
import app.model.SoftData;
import torvivio.core.Accelerated;
import torvivio.core.Original;

final class Protos {
    private Protos() {
    }

    static SoftData softData(Store.Game game) {
        AppInfo base = AppInfo.newBuilder()
                .setAppId((int) game.id)
                .setGameId(game.id)
                .setAppName(game.name)
                .setName(game.name)
                .setPackageName(game.packageName)
                .setPkgName(game.packageName)
                .setVersionName(game.version)
                .setVersion(game.version)
                .setIcon(app.model.Icon.newBuilder().setUrl(icon(game)).setIconUrl(icon(game)))
                .build();
        app.model.BaseInfo baseInfo = app.model.BaseInfo.newBuilder().setAppId((int) game.id).setAppName(game.name)
                .setName(game.name).setPackageName(game.packageName).setPkgName(game.packageName)
                .setIcon(base.getIcon()).setIconUrl(icon(game)).build();
        // The package to download: the stand-in's own file for the game (PackageFiles).
        Info packages = Info.newBuilder()
                .setOriginal(Original.newBuilder().setUrl(PackageFiles.url(game)).setSize(PackageFiles.PACKAGE_SIZE))
                .setAccelerated(Accelerated.newBuilder().setUrl(PackageFiles.url(game)).setSize(PackageFiles.PACKAGE_SIZE))
                .build();
        return SoftData.newBuilder()
                .setId(game.id)
                .setSoftId(game.id)
                .setBase(base)
                .setAppInfo(base)
                .setAppId((int) game.id)
                .setGameInfo(app.model.GameInfo.newBuilder().setAppId((int) game.id).setGameId((int) game.id)
                        .setAppName(game.name).setGameName(game.name).setName(game.name)
                        .setPackageName(game.packageName).setPkgName(game.packageName).setBaseInfo(baseInfo)
                        .setSubtitle(game.name))
                // The game's id and names as the list clicks read them (game_id, base_info)
                .setGameId((int) game.id)
                .setBaseInfo(baseInfo)
                .setInfo(packages)
                .setSoftBase(app.proto.data.SoftBase.newBuilder().setId((int) game.id).setStatus(game.upcoming ? 1 : 0))
                .addAllTags(tags(game))
                // The tags as a game tile reads them: its count under tag, its first name under tag_at
                .addAllTag(tags(game))
                .addAllTagAt(tagAts(game))
                .build();
    }

    /** The game's icon: a picture the stand-in serves (CloudSwitches, PICTURE_PATH). */
    static String icon(Store.Game game) {
        return "http://img.example" + CloudSwitches.PICTURE_PATH + "game" + game.id + ".png";
    }

    private static java.util.List<app.model.TagAt> tagAts(Store.Game game) {
        java.util.List<app.model.TagAt> tags = new java.util.ArrayList<>();
        for (String tag : game.tags) {
            tags.add(app.model.TagAt.newBuilder().setName(tag).build());
        }
        return tags;
    }

    private static java.util.List<app.model.TagInfo> tags(Store.Game game) {
        java.util.List<app.model.TagInfo> tags = new java.util.ArrayList<>();
        for (String tag : game.tags) {
            tags.add(app.model.TagInfo.newBuilder().setName(tag).setTitle(tag).setText(tag).build());
        }
        return tags;
    }
}
