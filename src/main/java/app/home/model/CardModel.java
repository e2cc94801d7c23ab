/*
 * Data list item of view type 1001, not tracked, holding DravoNiaItem entries plus layout values:
 * an icon, span count, size, padding and a click listener. setTag, setHeight and setPadding return
 * this so calls chain; other fields are assigned directly.
 */
package app.home.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.model.DravoNiaItem;

import java.util.ArrayList;
import java.util.List;

public class CardModel extends com.chad.library.adapter.base.entity.ListItemBase {
    public CardModel(){

    }
    /**
     * Stays -1 until setTag is called.
     */
    public int tag=-1;
    public double score = 0;
    public ArrayList<DravoNiaItem> items = new ArrayList<>();
    public Drawable icon = null;
    public int spanCount = 0;
    public int width = 0;
    public int height = 0;
    public int padding = 0;
    public View.OnClickListener clickListener;

    public double getScore() {
        return score;
    }

    /**
     * Appends instead of replacing, so repeated calls accumulate; a null list makes addAll throw
     * NullPointerException.
     */
    public CardModel addItems(List<DravoNiaItem> items) {
        this.items.addAll(items);
        return this;
    }
    /**
     * Counts every added entry, duplicates included, so two addItems calls of 3 items each give 6.
     */
    public int getCount(){
        return this.items.size();
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public int getItemType() {
        return 1001;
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
        return false;
    }

    public int getTag() {
        return tag;
    }

    public CardModel setTag(int tag) {
        this.tag = tag;
        return this;
    }

    public CardModel setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getPadding() {
        return padding;
    }

    public CardModel setPadding(int padding) {
        this.padding = padding;
        return this;
    }
}
