package com.veltevio.chat_lib.business.ait.selector.model;

/** A row of the @-contact list: 0 section title (a String), 1 robot (NimRobotInfo), 2 team member (TeamMember). */
public class SelectorItem {
    private final int type;
    private final Object data;

    public SelectorItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
