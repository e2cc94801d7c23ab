package app.game.base.video.player.progress;

import java.util.HashMap;
import java.util.Map;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * Where each list video stopped (kept for the process, by the video's own address even when it
 * plays through a cache address), and whether the list plays muted.
 */
public class VideoStats extends ProgressManager {

    private static final Map<String, Long> PROGRESS = new HashMap<>();
    /** The one shared by the list views (TagViewBuilder registers the list's videos). */
    public static final VideoStats instance = new VideoStats();
    private static boolean mute = true;

    /** play address -> the video's own address */
    private final Map<String, String> originals = new HashMap<>();

    public static synchronized void clearProgress(String url) {
        PROGRESS.remove(url);
    }

    /** The video of url now plays from playUrl. */
    public void bindUrl(String url, String playUrl) {
        originals.put(playUrl, url);
    }

    private String original(String playUrl) {
        String url = originals.get(playUrl);
        return url == null ? playUrl : url;
    }

    @Override
    public void saveProgress(String url, long progress) {
        synchronized (VideoStats.class) {
            PROGRESS.put(original(url), progress);
        }
    }

    @Override
    public long getSavedProgress(String url) {
        synchronized (VideoStats.class) {
            Long progress = PROGRESS.get(original(url));
            return progress == null ? 0 : progress;
        }
    }

    /** A list video becomes known: it starts from the beginning until it has been played. */
    public void addUrl(String url) {
        synchronized (VideoStats.class) {
            if (!PROGRESS.containsKey(url)) {
                PROGRESS.put(url, 0L);
            }
        }
    }

    /** The videos that have been played (a saved position), by the hash of their address. (recommend) */
    public static synchronized Map<Integer, Long> getPlayedVideos() {
        Map<Integer, Long> played = new HashMap<>();
        for (Map.Entry<String, Long> entry : PROGRESS.entrySet()) {
            if (entry.getValue() > 0) {
                played.put(entry.getKey().hashCode(), entry.getValue());
            }
        }
        return played;
    }

    /** A video played to its end starts from the beginning next time. */
    public void onComplete(String url) {
        clearProgress(url);
    }

    public void setMute(boolean muted) {
        mute = muted;
    }

    public boolean isMute() {
        return mute;
    }
}
