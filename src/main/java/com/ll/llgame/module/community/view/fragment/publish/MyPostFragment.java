package com.ll.llgame.module.community.view.fragment.publish;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.PostInfo;
import app.post.item.NormalPostItem;

/**
 * The 帖子 a user has published (publish type 1), each a NormalPostItem.
 */
public class MyPostFragment extends MyPublishBaseFragment {

    public MyPostFragment(long uin, boolean hideMyself) {
        super(uin, hideMyself);
    }

    public MyPostFragment() {
        super();
    }

    @Override
    public int getPublishType() {
        return 1;
    }

    @Override
    public ListItemBase toItem(PostInfo info, boolean checked) {
        NormalPostItem item = new NormalPostItem();
        item.setInfo(info);
        item.setChecked(checked);
        return item;
    }
}
