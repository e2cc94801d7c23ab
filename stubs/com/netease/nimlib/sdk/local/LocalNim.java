// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
// One process-wide store: messages per session, unread counts, teams and user profiles; observers
// registered through MsgServiceObserve are told of every delivered message, receipt and revoke.
package com.netease.nimlib.sdk.local;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalNim implements MsgService, MsgServiceObserve, TeamService, UserService {

    private static final LocalNim INSTANCE = new LocalNim();

    public static LocalNim getInstance() {
        return INSTANCE;
    }

    private String account = "";
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private boolean online = true;
    private final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, List<TeamMember>> members = new HashMap<>();
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<TeamMessageReceipt>>> teamReceiptObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revokeObservers = new CopyOnWriteArrayList<>();

    private LocalNim() {
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> serviceClass) {
        if (serviceClass.isInstance(this)) {
            return (T) this;
        }
        throw new IllegalArgumentException("no local service " + serviceClass.getName());
    }

    /** The signed-in account: messages from it are outgoing. */
    public synchronized String getAccount() {
        return account;
    }

    public synchronized void setAccount(String account) {
        this.account = account == null ? "" : account;
    }

    /** Offline, pulls of history fail as on a dropped connection. */
    public synchronized void setOnline(boolean online) {
        this.online = online;
    }

    /** Keeps message in its session and tells the receive observers (on the main thread). */
    public void deliver(IMMessage message) {
        synchronized (this) {
            sessionOf(message.getSessionId()).add(message);
            if (message.getDirect() == MsgDirectionEnum.In
                    && !MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                    && !message.getSessionId().equals(chattingAccount)) {
                Integer count = unread.get(message.getSessionId());
                unread.put(message.getSessionId(), count == null ? 1 : count + 1);
            }
        }
        List<IMMessage> batch = Collections.singletonList(message);
        for (Observer<List<IMMessage>> observer : receiveObservers) {
            post(() -> observer.onEvent(batch));
        }
    }

    /** Removes message from its session and tells the revoke observers. */
    public void revoke(IMMessage message) {
        synchronized (this) {
            sessionOf(message.getSessionId()).remove(message);
        }
        RevokeMsgNotification notification = new RevokeMsgNotification(message);
        for (Observer<RevokeMsgNotification> observer : revokeObservers) {
            post(() -> observer.onEvent(notification));
        }
    }

    /** Tells the receipt observers that sessionId was read up to time. */
    public void receipt(String sessionId, long time) {
        List<MessageReceipt> receipts = Collections.singletonList(new MessageReceipt(sessionId, time));
        for (Observer<List<MessageReceipt>> observer : receiptObservers) {
            post(() -> observer.onEvent(receipts));
        }
    }

    private List<IMMessage> sessionOf(String sessionId) {
        List<IMMessage> list = sessions.get(sessionId);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(sessionId, list);
        }
        return list;
    }

    private static void post(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null || main.getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    private static <T> InvocationFuture<T> answer(T result) {
        return callback -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        };
    }

    private static <T> InvocationFuture<T> failure(int code) {
        return callback -> {
            if (callback != null) {
                callback.onFailed(code);
            }
        };
    }

    // ---- MsgService ----

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        message.setStatus(MsgStatusEnum.success);
        if (resend) {
            synchronized (this) {
                sessionOf(message.getSessionId()).remove(message);
            }
        }
        deliver(message);
        return answer(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        synchronized (this) {
            List<IMMessage> list = sessionOf(message.getSessionId());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isTheSame(message)) {
                    list.set(i, message);
                    return answer(null);
                }
            }
            if (!notify) {
                list.add(message);
            }
        }
        if (notify) {
            deliver(message);
        }
        return answer(null);
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        List<IMMessage> list = sessionOf(message.getSessionId());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTheSame(message)) {
                list.set(i, message);
                return;
            }
        }
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage message, boolean ignore) {
        List<IMMessage> list = sessionOf(message.getSessionId());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTheSame(message)) {
                list.remove(i);
                return;
            }
        }
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
            QueryDirectionEnum direction, MsgTypeEnum[] msgTypes, boolean persist, boolean persistClear) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            if (!online) {
                return failure(ResponseCode.RES_ECONNECTION);
            }
            List<IMMessage> list = new ArrayList<>(sessionOf(anchor.getSessionId()));
            List<MsgTypeEnum> types = msgTypes == null ? null : Arrays.asList(msgTypes);
            boolean old = direction == QueryDirectionEnum.QUERY_OLD;
            if (old) {
                Collections.reverse(list);
            }
            for (IMMessage message : list) {
                if (limit > 0 && result.size() >= limit) {
                    break;
                }
                if (message.isTheSame(anchor) || (types != null && !types.contains(message.getMsgType()))) {
                    continue;
                }
                long time = message.getTime();
                boolean inRange = old
                        ? time <= anchor.getTime() && (toTime == 0 || time >= toTime)
                        : time >= (anchor.getTime() == Long.MAX_VALUE ? 0 : anchor.getTime())
                                && (toTime == 0 || time <= toTime);
                if (inRange) {
                    result.add(message);
                }
            }
            if (old) {
                Collections.reverse(result);
            }
        }
        return answer(result);
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account == null ? MSG_CHATTING_ACCOUNT_NONE : account;
        unread.remove(chattingAccount);
    }

    @Override
    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        unread.remove(account);
    }

    @Override
    public synchronized int getUnreadCount(String account, SessionTypeEnum sessionType) {
        Integer count = unread.get(account);
        return count == null ? 0 : count;
    }

    // ---- MsgServiceObserve ----

    private static <T> void observe(List<T> list, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        observe(receiptObservers, observer, register);
    }

    @Override
    public void observeTeamMessageReceipt(Observer<List<TeamMessageReceipt>> observer, boolean register) {
        observe(teamReceiptObservers, observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        observe(revokeObservers, observer, register);
    }

    // ---- TeamService ----

    @Override
    public synchronized void addTeam(Team team, List<TeamMember> teamMembers) {
        teams.put(team.getId(), team);
        members.put(team.getId(), new ArrayList<>(teamMembers == null ? Collections.emptyList() : teamMembers));
    }

    @Override
    public synchronized List<Team> queryTeamList() {
        return new ArrayList<>(teams.values());
    }

    @Override
    public synchronized Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    @Override
    public synchronized List<TeamMember> queryMemberListBlock(String teamId) {
        List<TeamMember> list = members.get(teamId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    public synchronized TeamMember queryTeamMemberBlock(String teamId, String account) {
        for (TeamMember member : queryMemberListBlock(teamId)) {
            if (member.getAccount().equals(account)) {
                return member;
            }
        }
        return null;
    }

    @Override
    public void refreshTeamMessageReceipt(List<IMMessage> messages) {
        List<TeamMessageReceipt> receipts = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionType() != SessionTypeEnum.Team) {
                continue;
            }
            int total = queryMemberListBlock(message.getSessionId()).size();
            boolean read = message.getStatus() == MsgStatusEnum.read;
            int ack = read ? Math.max(total - 1, 0) : 0;
            receipts.add(new TeamMessageReceipt(message.getUuid(), ack, Math.max(total - 1 - ack, 0)));
        }
        if (receipts.isEmpty()) {
            return;
        }
        for (Observer<List<TeamMessageReceipt>> observer : teamReceiptObservers) {
            post(() -> observer.onEvent(receipts));
        }
    }

    // ---- UserService ----

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    @Override
    public synchronized void saveUserInfo(NimUserInfo info) {
        users.put(info.getAccount(), info);
    }
}
