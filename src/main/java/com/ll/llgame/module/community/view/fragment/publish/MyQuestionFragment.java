package com.ll.llgame.module.community.view.fragment.publish;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.PostInfo;
import app.post.item.QaPostSummaryItem;

/**
 * The 提问 a user has published (publish type 3), each a QaPostSummaryItem.
 */
public class MyQuestionFragment extends MyPublishBaseFragment {

    public MyQuestionFragment(long uin, boolean hideMyself) {
        super(uin, hideMyself);
    }

    public MyQuestionFragment() {
        super();
    }

    @Override
    public int getPublishType() {
        return 3;
    }

    @Override
    public ListItemBase toItem(PostInfo info, boolean checked) {
        QaPostSummaryItem item = new QaPostSummaryItem();
        item.setInfo(info);
        item.setChecked(checked);
        return item;
    }
}
