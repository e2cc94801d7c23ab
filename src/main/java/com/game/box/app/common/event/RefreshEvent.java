package com.game.box.app.common.event;

/** Posted on the EventBus when the like messages were marked read, so pages showing them refresh. */
public class RefreshEvent {
}
