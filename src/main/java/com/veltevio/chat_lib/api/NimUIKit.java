package com.veltevio.chat_lib.api;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.veltevio.chat_lib.R;

import java.util.ArrayList;
import java.util.List;

import app.common.AppUtils;

/**
 * Entry of the chat UI kit: the app context, the team member cache, the change observable the
 * message lists listen to, the list options and the bubble theme.
 */
public final class NimUIKit {

    private static final TeamDataCache teamDataCache = new TeamDataCache();
    private static final DataChangeObservable dataChangeObservable = new DataChangeObservable();
    private static final Options options = new Options();
    private static final Theme theme = new Theme();
    private static final ShareAccountFormatter shareAccountFormatter = new ShareAccountFormatter();

    private NimUIKit() {
    }

    public static Context getContext() {
        return AppUtils.getContext();
    }

    public static TeamDataCache getTeamDataCache() {
        return teamDataCache;
    }

    public static DataChangeObservable getDataChangeObservable() {
        return dataChangeObservable;
    }

    public static Options getOptions() {
        return options;
    }

    public static Theme getTheme() {
        return theme;
    }

    public static ShareAccountFormatter getShareAccountFormatter() {
        return shareAccountFormatter;
    }

    /** Team members as the messaging service keeps them. */
    public static final class TeamDataCache {
        public TeamMember getTeamMember(String teamId, String account) {
            return NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
        }
    }

    /** Tells the registered listeners that the data of some accounts changed. */
    public static final class DataChangeObservable {
        private final List<ReceiptChangeListener> listeners = new ArrayList<>();

        public synchronized void registerObserver(ReceiptChangeListener listener, boolean register) {
            if (register) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            } else {
                listeners.remove(listener);
            }
        }

        public void notifyChanged(List<String> accounts) {
            List<ReceiptChangeListener> copy;
            synchronized (this) {
                copy = new ArrayList<>(listeners);
            }
            for (ReceiptChangeListener listener : copy) {
                listener.onChanged(accounts);
            }
        }
    }

    /** Options of the message list. */
    public static final class Options {
        /** Messages this far apart (ms) or more each get a time label. */
        public long msgTimeInterval = 5 * 60 * 1000L;
    }

    /** Default bubble backgrounds of received (left) and sent (right) messages. */
    public static final class Theme {
        public int leftBubbleBackground = R.drawable.bg_chat_text_left_message;
        public int rightBubbleBackground = R.drawable.bg_share_message_right;
    }

    /** The one-line text of a shared-account message. */
    public static final class ShareAccountFormatter {
        public String formatMessage(IMMessage message) {
            String content = message.getContent();
            return "[分享账号]" + (content == null ? "" : content);
        }
    }
}
