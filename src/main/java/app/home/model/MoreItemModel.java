/*
 * Data list item for a "more" row: title, more-text, separator, line limits, icon size, margins,
 * gravity, visibility and a click listener. The constructor reads the more-text from the app's
 * string resources, so AppUtils.getContext() must return a usable Context when an instance is
 * created. Icon size, margins and both line limits start at -1, and gravity starts at 17.
 */
package app.home.model;

import android.view.View;

import app.common.AppUtils;
import com.ll.llgame.R;

public final class MoreItemModel extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public final int getItemType() {
        // TextItemModel returns the same 20001.
        return 20001;
    }

    @Override
    public final boolean isDataItem() {
        return true;
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final boolean isTrackable() {
        return false;
    }

    /**
     * Null until the field is written; there is no setter.
     */
    public String title;

    /**
     * A single space by default.
     */
    public CharSequence separator = " ";
    public int maxLines = -1;
    /**
     * There is no setter here, so it stays -1 unless the field is written directly.
     */
    public int minLines = -1;

    public String moreText;
    public int iconSize;

    public View.OnClickListener clickListener;
    /**
     * False until setVisible is called.
     */
    public boolean visible;

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setSeparator(CharSequence separator) {
        this.separator = separator;
    }

    public final void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getLeftMargin() {
        return this.leftMargin;
    }

    public final int getRightMargin() {
        return this.rightMargin;
    }

    public final int getBottomMargin() {
        return this.bottomMargin;
    }

    public int leftMargin;
    public int rightMargin;
    public int bottomMargin;

    public final void reserve(boolean reserved) {
    }

    public final void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public final void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public final void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public final void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public final int getIconSize() {
        return this.iconSize;
    }

    /**
     * Title and click listener are left null, and the separator keeps its single-space default.
     */
    public MoreItemModel() {
        this.moreText = AppUtils.getContext().getString(R.string.more);
        this.iconSize = -1;
        this.leftMargin = -1;
        this.rightMargin = -1;
        this.bottomMargin = -1;
        this.gravity = 17;
    }

    public final String getMoreText() {
        return this.moreText;
    }

    public final int getMinLines() {
        return this.minLines;
    }

    public final CharSequence getSeparator() {
        return this.separator;
    }

    /**
     * Set only by the constructor; there is no setter.
     */
    public int gravity;

    public final int getGravity() {
        return this.gravity;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    public final boolean getVisible() {
        return this.visible;
    }
}
