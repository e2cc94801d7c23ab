/*
 * Adapts a list of IM messages to a RecyclerView and decides which messages show a time label.
 * Each message's bubble holder class comes from the holder factory manager and becomes a view type
 * through the holderTypes table built in the constructor. markMessages runs markIfNeeded over each
 * incoming batch and records the chosen uuids in markedUuids. lastTimeMessage keeps the newest
 * marked message so that later batches compare against it. removeMessage deletes a row and, when
 * asked, calls updateMarkedState to hand the removed row's label to a neighbour.
 */
package com.veltevio.chat_lib.business.session.module.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgHolderFactoryManager;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.veltevio.chat_lib.session.ChatAdapterConfig;
import com.veltevio.chat_lib.api.NimUIKit;

/**
 * 消息Adapter
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

    /**
     * Uuids of messages whose time label is shown; a message is marked by its uuid, not by the
     * instance.
     */
    public final Set<String> markedUuids = new HashSet<>();
    /**
     * markMessages measures the first gap of a newer batch from this message.
     */
    public IMMessage lastTimeMessage; // 和最后一条消息相隔超过阈值的消息

    /**
     * View type for each registered holder class: 1 for the first class the manager returns, 2 for
     * the next, and so on.
     */
    public final Map<Class<? extends MsgViewHolderBase>, Integer> holderTypes = new HashMap<>();

    public MessageActionListener messageActionListener;

    // 状态
    public IMMessage pendingMessage; // 运行时状态：当前锚点消息
    public LoadMoreListener loadMoreListener;

    public final ChatAdapterConfig config;

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> messages
            , ChatAdapterConfig config) {
        super(recyclerView, messages, config.getLoadConfig());
        // 注册所有消息气泡的类型
        Collection<Class<? extends MsgViewHolderBase>> itemTypes = MsgHolderFactoryManager.Companion.getInstance().getAllHolder();
        // The counter is bumped before use, so view types start at 1; with three holder classes
        // they are 1, 2 and 3.
        int v = 0;
        for (Class<? extends MsgViewHolderBase> itemType : itemTypes) {
            v++;
            // Every type uses the same base item layout, so only the holder class tells bubbles
            // apart.
            this.addItemType(v, R.layout.view_base_chat_item, itemType);

            // 获取消息气泡对应的消息类型
            holderTypes.put(itemType, v);
        }
        this.config = config;
    }

    public ChatAdapterConfig getConfig() {
        return config;
    }

    @Override
    public String getItemKey(IMMessage item) {
        return item.getUuid();
    }

    /**
     * Asks the factory manager for this message's holder class and returns the number registered
     * for that class in the constructor.
     */
    @Override
    public int getViewType(IMMessage item) {
        return holderTypes.get(MsgHolderFactoryManager.Companion.getInstance().getViewHolderByType(item)); // 返回指定消息类型
    }

    /**
     * Messages judged system here get no time label: markIfNeeded unmarks them, and
     * updateMarkedState will not move a label onto them.
     */
    public final boolean isSystemMessage(IMMessage message) {
        if (message.getSessionType() == SessionTypeEnum.ChatRoom) {
            return true;    // 聊天室消息都统一不显示时间
        }
        switch (message.getMsgType()) {
            case notification:
                return true;
            default:
                return false;
        }
    }

    // 判断消息是否显示时间
    public boolean isMarked(IMMessage message) {
        return markedUuids.contains(message.getUuid());
    }

    /**
     * Expects the message at pos to have been removed already, so getItem(pos) is now the message
     * that followed it. If the removed message was marked, its label moves to that follower, or to
     * the new last row when pos equals the size. For example, with five rows and the last one (pos
     * 4) removed, the size is 4 and item 3 is used.
     */
    public final void updateMarkedState(IMMessage message, int pos) {
        if (isMarked(message)) {
            setMarked(message, false);
            if (getDataSize() > 0) {
                boolean isEnd = pos == getDataSize();
                IMMessage nextMessage = isEnd ? getItem(pos - 1) : getItem(pos);
                if (isSystemMessage(nextMessage)) {
                    setMarked(nextMessage, false);
                    if (lastTimeMessage != null && lastTimeMessage.isTheSame(message)) {
                        lastTimeMessage = null;
                        // The removed message was the anchor, so the newest row that is still
                        // marked becomes the anchor, or none if no row is marked.
                        for (int index = getDataSize() - 1; index >= 0; index--) {
                            IMMessage temp = getItem(index);
                            if (isMarked(temp)) {
                                lastTimeMessage = temp;
                                break;
                            }
                        }
                    }
                } else {
                    setMarked(nextMessage, true);
                    if (lastTimeMessage == null || lastTimeMessage != null && lastTimeMessage.isTheSame(message)) {
                        lastTimeMessage = nextMessage;
                    }
                }
            } else {
                // The list is now empty, so no anchor remains.
                lastTimeMessage = null;
            }
        }
    }

    public final void setMarked(IMMessage message, boolean mark) {
        if (mark) {
            markedUuids.add(message.getUuid());
        } else {
            markedUuids.remove(message.getUuid());
        }
    }

    /**
     * Returns true when current ends up marked, which tells the caller to compare later messages
     * with it. System messages are unmarked, and a message with no predecessor is marked.
     * Otherwise the gap in getTime from previous decides.
     */
    public final boolean markIfNeeded(IMMessage current, IMMessage previous) {
        boolean needUpdateTimeAnchor = false;
        if (isSystemMessage(current)) {
            setMarked(current, false);
        } else if (previous == null) {
            setMarked(current, true);
            needUpdateTimeAnchor = true;
        } else {
            long previousTime = previous.getTime();
            long currentTime = current.getTime();
            long diffTime = currentTime - previousTime;
            // An equal timestamp also marks current and moves lastTimeMessage to it at once; for
            // example, previous and current both at 1000 give a gap of 0.
            if (diffTime == 0) {
                setMarked(current, true);
                lastTimeMessage = current;
                needUpdateTimeAnchor = true;
            } else if (diffTime >= NimUIKit.getOptions().msgTimeInterval) {
                setMarked(current, true);
                needUpdateTimeAnchor = true;
            } else {
                setMarked(current, false);
            }
        }
        return needUpdateTimeAnchor;
    }
    /**
     * Marks a batch in list order. For older history (oldMessage true) the walk starts with no
     * predecessor, so the first non-system message gets a label; otherwise it starts from
     * lastTimeMessage. previous advances only to marked messages, so each gap is measured from the
     * last shown label, not from the row before.
     */
    public void markMessages(List<IMMessage> newMessages, boolean oldMessage, boolean isFetchMsg) {
        IMMessage previous = null;
        if (!oldMessage) {
            previous = lastTimeMessage;
        }
        for (IMMessage item : newMessages) {

            boolean markSelf = markIfNeeded(item, previous);

            if (markSelf) {
                previous = item;
            }
        }
        // Only fetches write the anchor back: it becomes the last marked message, or stays at the
        // starting value if nothing was marked.
        if (isFetchMsg) {
            this.lastTimeMessage = previous;
        }
    }


    public void setMessageActionListener(MessageActionListener listener) {
        this.messageActionListener = listener;
    }

    public MessageActionListener getMessageActionListener() {
        return this.messageActionListener;
    }

    public IMMessage getPendingMessage() {
        return pendingMessage;
    }

    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Takes the last data item as the anchor only when none is set, so repeated calls keep the
     * first choice.
     */
    public void ensurePendingMessage() {
        if (pendingMessage == null) {
            pendingMessage = getData().get(getDataSize() - 1);
        }
    }

    public void clearPendingMessage() {
        pendingMessage = null;
    }

    /**
     * Matches with isTheSame, not by reference, and ignores null. When nothing matches, index ends
     * equal to the size and nothing is removed.
     */
    public void removeMessage(IMMessage message, boolean clearMarked) {
        if (message == null) {
            return;
        }
        int index = 0;
        for (IMMessage item : getData()) {
            if (item.isTheSame(message)) {
                break;
            }
            index++;
        }
        if (index < getDataSize()) {
            remove(index);
            if (clearMarked) {
                // Runs after remove, so index now points at the following message, which is what
                // updateMarkedState expects.
                updateMarkedState(message, index);
            }
        }
    }

    /**
     * Compares by uuid; a message without a uuid never clears the anchor.
     */
    public void clearPendingIfSame(IMMessage message) {
        if (pendingMessage != null && message != null && message.getUuid() != null && message.getUuid().equals(pendingMessage.getUuid())) {
            pendingMessage = null;
        }
    }

    /**
     * Callbacks for taps, resend requests and long presses on a message bubble or its portrait.
     */
    public interface MessageActionListener {
        void onMessageClick(IMMessage message);

        void onMessageResend(IMMessage message);

        boolean onMessageLongClick(View view, View touchView, IMMessage message);

        void onPortraitLongClick(IMMessage message);
    }
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
