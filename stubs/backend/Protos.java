/*
 * Part of the stand-in for the game store's backend (see BackendServer): builds the protobuf
 * messages of the answers from the seed data, so that handlers share one form of each item.
 */
package backend;

import app.model.AppInfo;
import app.model.SoftData;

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
                .build();
        return SoftData.newBuilder()
                .setId(game.id)
                .setSoftId(game.id)
                .setBase(base)
                .build();
    }
}
