/*
 * Chooses a chat bubble view type for each message from the holder classes that
 * MsgViewHolderFactory provides. The constructor registers every holder class under its own view
 * type, all sharing the base chat item layout, and records class to type in a map. getItemType
 * looks up the holder class for a message's type in that map.
 */
package com.veltevio.chat_lib.adapter;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase;
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderFactory;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder;
import com.veltevio.chat_lib.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天消息列表的Adapter，按消息类型选择对应的ViewHolder
 */
public final class LLMessageAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {


    /**
     * Maps each holder class to its view type; filled once in the constructor.
     */
    private Map<Class<? extends MsgViewHolderBase>, Integer> viewTypeMap;



    @Override
    protected int getItemType(IMMessage entity) {
        Map<Class<? extends MsgViewHolderBase>, Integer> map = this.viewTypeMap;
        Integer num = map.get(MsgViewHolderFactory.getViewHolderByType(entity.getType()));
        // The holder class for a message must be one of getAllHolders, otherwise the lookup gives
        // null and unboxing throws NullPointerException.
        return num.intValue();
    }

    @Override
    protected String getSummary(IMMessage entity) {
        if (entity != null) {
            String summary = entity.getSummary();
            if (summary != null) {
                return summary;
            }
        }
        // Returns an empty string for a null message or a null summary.
        return "";
    }

    protected LLMessageAdapter() {
        super(null, null);
        // 注册所有消息气泡的类型: view types start at 1, one per holder class, all on the base layout
        viewTypeMap = new HashMap<>();
        // Types are numbered from 1 in iteration order; for example, three holders receive types
        // 1, 2 and 3.
        int viewType = 0;
        for (Class<? extends MsgViewHolderBase> holder : MsgViewHolderFactory.getAllHolders()) {
            viewType++;
            addItemType(viewType, R.layout.view_base_chat_item, holder);
            viewTypeMap.put(holder, viewType);
        }
    }

}
