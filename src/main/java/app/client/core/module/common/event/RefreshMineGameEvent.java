package app.client.core.module.common.event;

/** The mine tab's game lists (playing, reserved, followed) load again. */
public class RefreshMineGameEvent {
}
