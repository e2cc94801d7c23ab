package com.ll.llgame.module.community.view.fragment.publish;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.PostInfo;
import app.post.item.QaPostItem;

/**
 * The 回答 a user has published (publish type 4), each a QaPostItem.
 */
public class MyAnswerFragment extends MyPublishBaseFragment {

    public MyAnswerFragment(long uin, boolean hideMyself) {
        super(uin, hideMyself);
    }

    public MyAnswerFragment() {
        super();
    }

    @Override
    public int getPublishType() {
        return 4;
    }

    @Override
    public ListItemBase toItem(PostInfo info, boolean checked) {
        QaPostItem item = new QaPostItem();
        item.setInfo(info);
        item.setChecked(checked);
        return item;
    }
}
