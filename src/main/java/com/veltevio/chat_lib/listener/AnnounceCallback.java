package com.veltevio.chat_lib.listener;

import com.veltevio.chat_lib.bean.AnnounceItem;

import java.util.List;

public interface AnnounceCallback {
    void onSuccess(List<AnnounceItem> list);

    void onFailure(int status, String errMsg);
}
