package com.veltevio.chat_lib.config;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of the open chat list and who listens to their changes: loaders and observers put
 * messages in here, the list panel shows them.
 */
public class MessageListConfig {

    public interface Listener {
        void onSendMessage(IMMessage msg, int position);

        void onReset();

        void onDeleteMessage(IMMessage msg, boolean isDelete);

        void onMessagesLoaded(List<IMMessage> msgList, boolean initial, boolean incoming);

        void onMessagesLoadFailed();

        void onMessagesAdded(List<IMMessage> msgList);

        void onDataChanged();
    }

    private final List<IMMessage> messages = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    /** The list the adapter shows (the same object). */
    public List<IMMessage> getMessages() {
        return messages;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean contains(IMMessage message) {
        for (IMMessage item : messages) {
            if (item.isTheSame(message)) {
                return true;
            }
        }
        return false;
    }

    /** A page of history arrived (initial: the first page). */
    public void onLoaded(List<IMMessage> list, boolean initial, boolean incoming) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onMessagesLoaded(list, initial, incoming);
        }
    }

    /** A page of history could not be pulled: the list may ask for it again. */
    public void onLoadFailed() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onMessagesLoadFailed();
        }
    }

    /** New messages came in. */
    public void onAdded(List<IMMessage> list) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onMessagesAdded(list);
        }
    }

    public void release() {
        listeners.clear();
    }
}
