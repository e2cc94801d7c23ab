package com.ll.llgame.core.account;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the views that follow the state of the user's apps (MyGameItem adds itself while attached
 * and removes itself on detach). An AppStateListener is kept for onAppIdChanged of the app id whose
 * state changed; no code of the program reports such a change yet.
 */
public final class AccountCenter {

    public interface AppStateListener {
        void onAppIdChanged(long appId);
    }

    private static final AccountCenter INSTANCE = new AccountCenter();

    private final List<AppStateListener> listeners = new ArrayList<>();

    private AccountCenter() {
    }

    public static AccountCenter getInstance() {
        return INSTANCE;
    }

    public void addListener(AppStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppStateListener listener) {
        listeners.remove(listener);
    }
}
