package app.client.core.module.common.event;

/** Open the mine tab's "playing" game list (MainMineFragment). */
public class JumpMyPlayingGameTabEvent {
}
