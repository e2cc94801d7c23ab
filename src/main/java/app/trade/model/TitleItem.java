/*
 * Row of view type 20002 with a title, a subtitle and an optional click listener; it is neither a
 * data item, a special item nor trackable.
 */
package app.trade.model;

import android.view.View;

import com.chad.library.adapter.base.entity.ListItemBase;

import kotlin.jvm.internal.Intrinsics;

public final class TitleItem extends ListItemBase {
    /**
     * Null by default, and setClickListener accepts null, so getClickListener may return null.
     */
    public View.OnClickListener clickListener;
    /**
     * Both strings start empty and their setters reject null.
     */
    public String title = "";
    public String subtitle = "";

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 20002;
    }

    @Override
    public boolean isDataItem() {
        return false;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
