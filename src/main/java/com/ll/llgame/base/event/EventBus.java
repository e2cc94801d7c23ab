package com.ll.llgame.base.event;

import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the registered listeners (the main screen's web tabs register while their view lives). */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    /** A listener registered twice is kept once. */
    public void register(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }
}
