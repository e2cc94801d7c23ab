package adapterkit;

import android.view.View;

/**
 * Click and long click on an adapter row, with its position and item.
 */
public interface ItemEventListener<T> {

    void onItemClick(View view, int position, T item);

    boolean onItemLongClick(View view, int position, T item);
}
