/*
 * Generic RecyclerView adapter over a list of items. A pluggable ViewHolderFactory supplies each
 * item's view type and creates the holders, and each holder binds its own item. One shared click
 * and long-click listener pair turns a tapped row view back into an adapter position before
 * calling the ItemEventListener. Attach, detach and recycle events are passed on to holders that
 * implement the matching interfaces. setViewHolderFactory must be called before the first layout,
 * because view types and holder creation go through it.
 */
package com.veltevio.chat_lib.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapterkit.AttachLifecycleHolder;
import adapterkit.ItemEventListener;
import adapterkit.ViewHolderFactory;

/**
 *
 * 一级
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The list is held as given, not copied; setItems replaces it and never leaves it null.
     */
    public List<T> items;

    public ItemEventListener itemEventListener;
    public ViewHolderFactory viewHolderFactory;

    /**
     * One listener instance serves all rows and finds the row from the view on each tap, so it
     * stays correct after rows are recycled or moved.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemEventListener != null) {
                int position = getPosition(v);
                // A negative position means the view is not a direct RecyclerView child or has no
                // adapter position, so the tap is dropped.
                if (position < 0) {
                    return;
                }
                itemEventListener.onItemClick(v, position, getItem(position));
            }
        }
    };

    public View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (itemEventListener != null) {
                int position = getPosition(v);
                if (position < 0) {
                    return false;
                }
                return itemEventListener.onItemLongClick(v, position, getItem(position));
            }
            // With no listener set, the long press is left unconsumed.
            return false;
        }
    };


    public BaseAdapter(List<T> items) {
        this(items, null);
    }

    /**
     * Only direct children of a RecyclerView resolve; a null view, or one nested deeper, gives -1.
     */
    public static int getPosition(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) parent;
                return rv.getChildAdapterPosition(view);
            }
        }
        return -1;
    }

    public BaseAdapter(List<T> items,  ItemEventListener itemEventListener) {
        setItems(items);
        this.itemEventListener = itemEventListener;
    }

    public final void setItems(List<T> items) {
        // A null list becomes an empty list, so getItemCount never fails.
        this.items = (items == null) ? new ArrayList<>(0) : items;
    }

    /**
     * A negative position gives null, but a position past the end still throws from the list.
     */
    public T getItem(int pos) {
        return pos >= 0 ? items.get(pos) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewHolderFactory.getViewType(items.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onCreate runs once for each new holder, before its first bind.
        BaseViewHolder holder = viewHolderFactory.createViewHolder(this, parent, viewType);
        holder.onCreate();
        return holder;
    }

    public void bindItemListeners(BaseViewHolder holder) {
        // Listeners are attached only when an ItemEventListener exists and the holder allows
        // clicks.
        if (itemEventListener != null && holder.isClickEnabled()) {
            holder.itemView.setOnClickListener(itemClickListener);
            holder.itemView.setOnLongClickListener(itemLongClickListener);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
        bindItemListeners(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof AttachLifecycleHolder){
            ((AttachLifecycleHolder) holder).onDetached();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof AttachLifecycleHolder){
            ((AttachLifecycleHolder) holder).onAttached();
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);

        // A holder that implements RecyclerListener is told when it is recycled, with itself as
        // the argument.
        if (holder instanceof RecyclerView.RecyclerListener) {
            ((RecyclerView.RecyclerListener) holder).onViewRecycled(holder);
        }
    }

    public void setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }
}
