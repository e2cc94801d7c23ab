package com.ll.llgame.module.community.view.fragment.publish;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.PostInfo;
import app.post.item.StrategyPostItem;

/**
 * The 攻略 a user has published (publish type 2), each a StrategyPostItem.
 */
public class MyStrategyFragment extends MyPublishBaseFragment {

    public MyStrategyFragment(long uin, boolean hideMyself) {
        super(uin, hideMyself);
    }

    public MyStrategyFragment() {
        super();
    }

    @Override
    public int getPublishType() {
        return 2;
    }

    @Override
    public ListItemBase toItem(PostInfo info, boolean checked) {
        StrategyPostItem item = new StrategyPostItem();
        item.setInfo(info);
        item.setChecked(checked);
        return item;
    }
}
