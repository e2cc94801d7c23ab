/*
 * Holds one ad entry of a list: its AdData, its position index and the click listener to attach to
 * its view. The fields are public and are also reached through plain getters and setters, and the
 * item always reports itself clickable, enabled and not sticky.
 */
package app.home.model;

import android.view.View;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.AdData;

public final class AdItem extends ListItemBase {

    public int index;

    public View.OnClickListener clickListener;

    // Data of this ad
    public AdData adData;


    public AdItem() {
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getItemType() {
        // Fixed item type 2000, the same value SoftHeaderItem returns.
        return 2000;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final AdData getAdData() {
        return this.adData;
    }

    public final void setAdData(AdData adData) {
        this.adData = adData;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getIndex() {
        return this.index;
    }
}
