package adapterkit;

import android.view.ViewGroup;

import com.veltevio.chat_lib.common.adapter.BaseAdapter;
import com.veltevio.chat_lib.common.adapter.BaseViewHolder;

/**
 * Tells a BaseAdapter the view type of each item and creates the holder for a view type.
 */
public interface ViewHolderFactory {

    int getViewType(Object item, int position);

    BaseViewHolder createViewHolder(BaseAdapter adapter, ViewGroup parent, int viewType);
}
