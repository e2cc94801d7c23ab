package com.veltevio.chat_lib.module.main.view.panel;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.config.MessageListConfig;
import com.veltevio.chat_lib.session.ChatAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the history of one session from the messaging service, newest page first, then older
 * pages before the oldest message shown. A scroll target larger than a page makes the first page
 * hold that many messages, so the target is in the list. A failed pull is reported as such, not as
 * an empty page, so the list does not take it for the end of the history.
 */
public class MessageFetchLoader implements BaseMultiItemFetchLoadAdapter.FetchLoader {
    private final String sessionId;
    private final MessageListConfig cache;
    private final int firstPageSize;

    public MessageFetchLoader(String sessionId, MessageListConfig cache, int scrollTarget) {
        this.sessionId = sessionId;
        this.cache = cache;
        this.firstPageSize = Math.max(scrollTarget, ChatAdapterConfig.PAGE_SIZE);
    }

    @Override
    public void loadFirst() {
        load(MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.Team, 0), firstPageSize, true);
    }

    @Override
    public void loadOlder() {
        List<IMMessage> shown = cache.getMessages();
        if (shown.isEmpty()) {
            loadFirst();
            return;
        }
        load(shown.get(0), ChatAdapterConfig.PAGE_SIZE, false);
    }

    private void load(IMMessage anchor, int limit, final boolean initial) {
        NIMClient.getService(MsgService.class)
                .pullMessageHistoryExType(anchor, 0, limit, QueryDirectionEnum.QUERY_OLD, null, true, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (code != ResponseCode.RES_SUCCESS) {
                            cache.onLoadFailed();
                            return;
                        }
                        cache.onLoaded(result == null ? new ArrayList<IMMessage>() : result, initial, false);
                    }
                });
    }
}
