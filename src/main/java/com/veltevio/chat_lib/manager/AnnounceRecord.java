package com.veltevio.chat_lib.manager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import app.util.common.prefs.PrefsUtil;

/**
 * Which group announcements were read: the text last shown is kept per session, so an
 * announcement counts as unread until it was shown once, and again when it changes.
 */
public final class AnnounceRecord {
    public static final AnnounceRecord instance = new AnnounceRecord();

    private static final String KEY = "chat_announce_read_";

    private AnnounceRecord() {
    }

    public boolean hasUnreadAnnounce(String sessionId) {
        String text = announcementOf(sessionId);
        return !text.isEmpty() && !text.equals(PrefsUtil.getString(KEY + sessionId, ""));
    }

    public void markAnnounceRead(String sessionId) {
        PrefsUtil.putString(KEY + sessionId, announcementOf(sessionId));
    }

    private static String announcementOf(String sessionId) {
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(sessionId);
        return team == null ? "" : team.getAnnouncement();
    }
}
