/*
 * Configures the shared message list screen for interaction messages, supplying an
 * InteractPresenter bound to this fragment, message type 3 and the empty-list text.
 */
package com.ll.llgame.module.message.view.fragment;

import app.message.list.MessagePresenter;
import app.message.list.InteractPresenter;

public final class MyInteractFragment extends MyMessageBaseFragment {

    @Override
    public MessagePresenter getPresenter() {
        return new InteractPresenter(this);
    }

    @Override
    public int getMessageType() {
        return 3;
    }

    @Override
    public String getEmptyText() {
        return "暂无互动消息";
    }
}
