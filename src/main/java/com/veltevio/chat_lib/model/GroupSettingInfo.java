package com.veltevio.chat_lib.model;

/** A user's settings of one group chat: pinned on top, and how its messages are received. */
public class GroupSettingInfo {
    private boolean top;
    /** 0 receive and notify, 1 receive without notifying, 2 do not receive. */
    private int receiveMode;

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getReceiveMode() {
        return receiveMode;
    }

    public void setReceiveMode(int receiveMode) {
        this.receiveMode = receiveMode;
    }
}
