package com.ll.llgame.view.widget.video;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * What VideoView remembers of each video address while the app runs: the player's last
 * state and whether the sound was switched on (videos start muted).
 */
public class VideoStateManager {

    private static final Map<String, Integer> videoStates = new HashMap<>();
    private static final Map<String, Boolean> soundStates = new HashMap<>();

    public static synchronized void saveVideoState(Context context, Object url, int state) {
        videoStates.put(String.valueOf(url), state);
    }

    public static synchronized void saveSoundState(Context context, Object url, boolean hasSound) {
        soundStates.put(String.valueOf(url), hasSound);
    }

    public static synchronized boolean isSoundOn(Context context, Object url) {
        Boolean on = soundStates.get(String.valueOf(url));
        return on != null && on;
    }
}
