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
                .build();
        // The package to download: the stand-in's own file for the game (PackageFiles).
        Info packages = Info.newBuilder()
                .setOriginal(Original.newBuilder().setUrl(PackageFiles.url(game)).setSize(PackageFiles.PACKAGE_SIZE))
                .setAccelerated(Accelerated.newBuilder().setUrl(PackageFiles.url(game)).setSize(PackageFiles.PACKAGE_SIZE))
                .build();
        return SoftData.newBuilder()
                .setId(game.id)
                .setSoftId(game.id)
                .setBase(base)
                // The game's id and names as the list clicks read them (game_id, base_info)
                .setGameId((int) game.id)
                .setBaseInfo(app.model.BaseInfo.newBuilder().setAppId((int) game.id).setAppName(game.name)
                        .setName(game.name).setPackageName(game.packageName).setPkgName(game.packageName))
                .setInfo(packages)
                .build();
    }
}
