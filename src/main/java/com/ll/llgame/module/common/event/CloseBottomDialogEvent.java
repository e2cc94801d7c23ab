package com.ll.llgame.module.common.event;

/** Closes the bottom sheet open on the game detail page. */
public class CloseBottomDialogEvent {
}
