/*
 * Configures the shared message list screen for notifications, returning a NotificationPresenter
 * bound to this fragment, message type 0 and the text shown when the list is empty.
 */
package com.ll.llgame.module.message.view.fragment;

import app.message.list.MessagePresenter;
import app.message.list.NotificationPresenter;

/**
 * @ClassName:MyNotificationFragment.java
 * @ClassPath:com.ll.llgame.module.message.view.fragment.MyNotificationFragment.java
 */
public final class MyNotificationFragment extends MyMessageBaseFragment {

    @Override
    public MessagePresenter getPresenter() {
        return new NotificationPresenter(this);
    }

    @Override
    public int getMessageType() {
        // Notifications use 0 where the interaction fragment returns 3.
        return 0;
    }

    @Override
    public String getEmptyText() {
        return "暂无通知消息";
    }
}
