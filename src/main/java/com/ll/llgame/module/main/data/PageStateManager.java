package com.ll.llgame.module.main.data;

import java.util.ArrayList;
import java.util.List;

import app.util.common.prefs.PrefsUtil;

/**
 * Which games the user has already opened from his game list (MyGameItem shows the NEW badge of a
 * game only until its app id is clicked). The clicks are kept in the app's settings, so they hold
 * across starts. TagListeners (items while attached) are kept for onTagChanged of a package whose
 * badge changed; no code of the program reports such a change yet.
 */
public final class PageStateManager {

    public interface TagListener {
        void onTagChanged(String packageName, int tag);
    }

    private static final String KEY_CLICKED = "KEY_PAGE_STATE_CLICKED_APP_";

    private static final PageStateManager INSTANCE = new PageStateManager();

    private final List<TagListener> listeners = new ArrayList<>();

    private PageStateManager() {
    }

    public static PageStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isClicked(long appId) {
        return PrefsUtil.getBoolean(KEY_CLICKED + appId, false);
    }

    public void markClicked(long appId) {
        PrefsUtil.putBoolean(KEY_CLICKED + appId, true);
    }

    public void addListener(TagListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TagListener listener) {
        listeners.remove(listener);
    }
}
