package app.pay.remind;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

import app.util.common.prefs.PrefsUtil;

/**
 * The open servers the user asked to be reminded of (by server id), as the service accepted
 * them; kept in the prefs so the marks survive a restart.
 */
public final class OpenServerRemindManager {
    public static final String PREFS_KEY = "open_server_reminders";
    public static final Companion Companion = new Companion();
    private static final OpenServerRemindManager INSTANCE = new OpenServerRemindManager();

    public static final class Companion {
        private Companion() {
        }

        public OpenServerRemindManager getInstance() {
            return INSTANCE;
        }
    }

    public static OpenServerRemindManager getInstance() {
        return INSTANCE;
    }

    private OpenServerRemindManager() {
    }

    private Set<String> load() {
        Set<String> ids = new LinkedHashSet<>();
        String saved = PrefsUtil.getString(PREFS_KEY, "");
        if (!TextUtils.isEmpty(saved)) {
            for (String id : saved.split(",")) {
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private void save(Set<String> ids) {
        PrefsUtil.putString(PREFS_KEY, TextUtils.join(",", ids));
    }

    public synchronized boolean isReminded(long serverId) {
        return load().contains(String.valueOf(serverId));
    }

    public synchronized void saveReminder(long serverId) {
        Set<String> ids = load();
        ids.add(String.valueOf(serverId));
        save(ids);
    }

    public synchronized void removeReminder(long serverId) {
        Set<String> ids = load();
        ids.remove(String.valueOf(serverId));
        save(ids);
    }
}
