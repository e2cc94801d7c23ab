package com.veltevio.chat_lib.contract;

/** What the group chat page asks of its presenter. */
public interface GroupChatPresenter {
    void enterGroup(long gameId, long groupId);

    void requestRedPackage(long groupId);

    void answerAsk(long gameId, long askId, int joinType);
}
