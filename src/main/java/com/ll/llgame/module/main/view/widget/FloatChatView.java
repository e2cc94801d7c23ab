/*
 * A frame layout that holds an observer for lists of incoming IM messages, which other code sets
 * and reads through the accessors.
 */
package com.ll.llgame.module.main.view.widget;

import android.widget.FrameLayout;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public final class FloatChatView extends FrameLayout {

    /**
     * Stays null until setIncomingMessageObserver is called.
     */
    private Observer<List<IMMessage>> incomingMessageObserver;

    public final Observer<List<IMMessage>> getIncomingMessageObserver() {
        return this.incomingMessageObserver;
    }

    public final void setIncomingMessageObserver(Observer<List<IMMessage>> incomingMessageObserver) {
        this.incomingMessageObserver = incomingMessageObserver;
    }

    protected FloatChatView() {
        super(null);
    }
}
