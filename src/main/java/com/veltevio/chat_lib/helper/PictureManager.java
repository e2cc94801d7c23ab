package com.veltevio.chat_lib.helper;

import java.util.LinkedHashSet;
import java.util.Set;

/** The picture files of the open chat still being sent (removed once sent, cleared when the page closes). */
public final class PictureManager {
    public static final PictureManager instance = new PictureManager();

    private final Set<String> paths = new LinkedHashSet<>();

    private PictureManager() {
    }

    public synchronized void add(String path) {
        paths.add(path);
    }

    public synchronized boolean contains(String path) {
        return paths.contains(path);
    }

    public synchronized void remove(String path) {
        paths.remove(path);
    }

    public synchronized void clear() {
        paths.clear();
    }
}
