package com.ll.llgame.module.common.event;

/** A month card was opened: the game detail page reloads its data. */
public class OpenMonthCardEvent {
}
