/*
 * Creates holders for a comment message list: type 2 rows bind a comment through HolderCommentMsg
 * and type 3 rows show the tips layout through HolderCommentTips. Any other type throws
 * IllegalArgumentException, so the list's items may only report these two types.
 */
package com.ll.llgame.module.message.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.ListItemBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.message.view.holder.HolderCommentMsg;
import com.ll.llgame.module.message.view.holder.HolderCommentTips;

/**
 * @ClassName:MyCommentAdapter.java
 * @ClassPath:com.ll.llgame.module.message.view.adapter.MyCommentAdapter.java
 */
public final class MyCommentAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?> holder;

        // view types: 2 comment, 3 comment tips
        switch (viewType) {
            case 2: {
                holder = new HolderCommentMsg(
                        getItemView(R.layout.holder_my_comment, parent));
            }
            break;
            case 3: {
                holder = new HolderCommentTips(
                        getItemView(R.layout.holder_comment_tips, parent));
            }
            break;

            // An unmapped type ends here, so no row is ever created without a holder.
            default: {
                throw new IllegalArgumentException("viewType is not defined");
            }
        }

        return holder;
    }
}
