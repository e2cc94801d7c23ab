package com.game.box.api;

import com.core.proto.MessageRequest;

import java.util.List;

import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;

/**
 * The requests of the message centre. Each fills one MessageRequest (type 0 notices, 3
 * interactions, 4 likes) with its action, frames it under code 1527 and sends it to the message
 * url. Returns whether the request was sent.
 */
public final class MessageApi {
    public static final int REQUEST_CODE = 1527;
    public static final int ACTION_LIST = 1;
    public static final int ACTION_READ_IDS = 2;
    public static final int ACTION_READ_ALL = 3;

    private MessageApi() {
    }

    public static boolean getMessages(int type, int start, int count, NetworkCallback callback) {
        return send(MessageRequest.newBuilder().setType(type).setAction(ACTION_LIST)
                .setStart(start).setCount(count).build(), callback);
    }

    /** Marks the messages ids of the type read; flag is sent as the request's start. */
    public static boolean deleteMessages(int type, List<Long> ids, int flag, NetworkCallback callback) {
        return send(MessageRequest.newBuilder().setType(type).setAction(ACTION_READ_IDS)
                .setStart(flag).addAllIds(ids).build(), callback);
    }

    /** Marks every message of the type read; flag is sent as the request's start. */
    public static boolean markAsRead(int type, int flag, NetworkCallback callback) {
        return send(MessageRequest.newBuilder().setType(type).setAction(ACTION_READ_ALL)
                .setStart(flag).build(), callback);
    }

    private static boolean send(MessageRequest request, NetworkCallback callback) {
        return RequestDispatcher.getInstance().send(ApiUrls.messageInfoUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.toByteArray()).toByteArray(), callback);
    }
}
