/*
 * Row of view type 20001 holding a RecycleInfo and a MyRecycleGame; it is a trackable data item.
 */
package app.trade.model;

import app.data.model.RecycleInfo;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class RecycleItem extends ListItemBase {
    /**
     * Unlike the wrapper rows whose getters throw when unset, both getters here return null if
     * nothing was set, and both setters accept null.
     */
    public RecycleInfo item;
    /** The game of this row, with its accounts that can be recycled. */
    public app.data.model.MyRecycleGame myRecycleGame;

    public final app.data.model.MyRecycleGame getMyRecycleGame() {
        return myRecycleGame;
    }

    public final void setMyRecycleGame(app.data.model.MyRecycleGame myRecycleGame) {
        this.myRecycleGame = myRecycleGame;
    }

    public final RecycleInfo getItem() {
        return item;
    }

    @Override
    public int getItemType() {
        return 20001;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    public final void setItem(RecycleInfo item) {
        this.item = item;
    }
}
