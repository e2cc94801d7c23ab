/*
 * Callback that receives player changes (cover visibility, playing flag, nullable state) and must
 * supply non-null video info.
 */
package app.client.core.game.detail.listener;

import app.proto.model.PlayerState;
import app.model.VideoInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerStateListener {
    void onStateChanged(boolean coverVisible, boolean playing, @Nullable PlayerState state);

    @NotNull
    VideoInfo getVideoInfo();
}
