/*
 * A list entry holding one title, shown as view type 1002, spanning the full row and neither
 * selectable nor expandable.
 */
package app.detail.view.item;

import com.chad.library.adapter.base.entity.ListItemBase;

import kotlin.jvm.internal.Intrinsics;

public final class TitleItem extends ListItemBase {
    public String title;

    public TitleItem(String title) {
        super();
        // A null title throws here, so getTitle returns non-null unless the public field is
        // reassigned later.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 1002;
    }

    @Override
    public boolean isFullSpan() {
        return true;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    public final String getTitle() {
        return this.title;
    }

}
