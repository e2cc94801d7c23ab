package com.veltevio.chat_lib.contract;

import com.veltevio.chat_lib.bean.NotifyItem;
import com.veltevio.chat_lib.kouling.KouLingItem;

import java.util.ArrayList;

import proto.SessionEnterResponse;

/** The group chat page as its presenter sees it. */
public interface GroupChatView {
    /** The group was entered: its ids, name and icon; redPackageShow: a red package waits. */
    void onSessionEntered(SessionEnterResponse enterRes, boolean redPackageShow);

    /** The banner entries: the next red package and the kouling red packages of the group. */
    void onNotifyDataLoaded(ArrayList<NotifyItem> notifyList, ArrayList<KouLingItem> kouLingList);

    void setRedPackageRemindVisible(boolean visible);

    void reloadMessages();
}
