/*
 * Shows indicator items in a RecyclerView, choosing one of three holder layouts for each item from
 * the item's own type code and handing the item to that holder's bind. Items are appended through
 * addItems, which skips any item already present and can report the appended range to the view.
 * indicatorList starts out null, so getItemCount, getItemViewType and onBindViewHolder need
 * addItems or a direct assignment to have run first.
 */
package com.ll.llgame.module.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.holder.SimpleIndicatorBaseHolder;
import com.ll.llgame.module.common.view.holder.SimpleIndicatorIconHolder;
import com.ll.llgame.module.common.view.holder.SimpleIndicatorRoundTextHolder;
import com.ll.llgame.module.common.view.holder.SimpleIndicatorTextHolder;

import app.data.indicator.IndicatorData;

import java.util.ArrayList;
import java.util.List;

public final class SimpleIndicatorAdapter extends RecyclerView.Adapter<SimpleIndicatorBaseHolder> {
    public ArrayList<IndicatorData> indicatorList;

    public final ArrayList<IndicatorData> getIndicatorList() {
        return this.indicatorList;
    }

    @Override
    public void onBindViewHolder(SimpleIndicatorBaseHolder simpleIndicatorBaseHolder, int position) {
        simpleIndicatorBaseHolder.bind(this.indicatorList.get(position));
    }

    @Override
    public SimpleIndicatorBaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // The view type is the value getItemViewType reads from IndicatorData.getType. 1000
        // selects the text layout, 1001 the icon layout and 1002 the round-text layout, and any
        // other type throws.
        if (viewType == 1000) {
            // Inflating with attachToRoot false leaves attaching the row to RecyclerView, as the
            // adapter contract requires.
            View textItemView = LayoutInflater.from(context).inflate(R.layout.holder_simple_indicator_text, viewGroup, false);
            return new SimpleIndicatorTextHolder(textItemView);
        } else if (viewType == 1001) {
            View iconItemView = LayoutInflater.from(context).inflate(R.layout.holder_simple_indicator_icon, viewGroup, false);
            return new SimpleIndicatorIconHolder(iconItemView);
        } else if (viewType == 1002) {
            View roundTextItemView = LayoutInflater.from(context).inflate(R.layout.holder_simple_indicator_round_text, viewGroup, false);
            return new SimpleIndicatorRoundTextHolder(roundTextItemView);
        } else {
            throw new IllegalArgumentException("SimpleIndicatorAdapter can not define the view holder");
        }
    }

    public final void addItems(List<? extends IndicatorData> list, boolean notifyChange) {
        if (this.indicatorList == null) {
            this.indicatorList = new ArrayList<>();
        }
        // ArrayList.size is never negative, so startPosition ends up as the old size. For example,
        // three existing items plus two new ones give an inserted range of 3..4.
        int startPosition = -1;
        int size = this.indicatorList.size();
        if (size >= 0) {
            startPosition = size;
        }
        int addedCount = 0;
        for (IndicatorData item : list) {
            // contains compares with equals, so items equal to existing ones are dropped and not
            // counted. So is any repeat inside list itself after its first copy is added.
            if (!this.indicatorList.contains(item)) {
                this.indicatorList.add(item);
                addedCount++;
            }
        }
        if (notifyChange) {
            if (startPosition < 0) {
                startPosition = 0;
            }
            // Only the appended tail is announced. When notifyChange is false, the caller must
            // notify the adapter itself.
            notifyItemRangeInserted(startPosition, addedCount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.indicatorList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return this.indicatorList.size();
    }
}
