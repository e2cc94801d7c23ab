package com.veltevio.chat_lib.model;

import com.veltevio.chat_lib.bean.AnnounceItem;

import java.util.ArrayList;
import java.util.List;

/** What the announcement popup shows: type 111 announcements, any other type rules. */
public class AnnounceModel {
    public int type;
    public List<AnnounceItem> list = new ArrayList<>();
}
