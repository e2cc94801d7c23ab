package com.veltevio.chat_lib.manager;

/** Told by ChatEventBus when the receive mode of a group changed. */
public interface ChatStateListener {
    void onReceiveModeChanged(int mode);
}
