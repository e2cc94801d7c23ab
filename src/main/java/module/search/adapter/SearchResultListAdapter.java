/*
 * Creates search result rows: type 20002 inflates the common game list item layout and wraps it in
 * LLCommonGameListHolder.
 */
package module.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;
import com.ll.llgame.module.search.contact.SearchResultBaseAdapter;

/**
 * @brief 搜索结果适配器
 */
@SuppressWarnings("unchecked")
public final class SearchResultListAdapter extends SearchResultBaseAdapter {
    @Override
    protected BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 20002: {
                View view = getItemView(R.layout.ll_holder_common_game_list_item, parent);
                return new LLCommonGameListHolder(view);
            }
            // Any other view type reaching this method throws, so every search result row it
            // builds must use type 20002.
            default:
                throw new IllegalArgumentException("wrong view type!");
        }
    }
}
