/*
 * Data list item carrying one text string, with view type 20001, the same as MoreItemModel; it is
 * not tracked.
 */
package app.home.model;

public class TextItemModel extends com.chad.library.adapter.base.entity.ListItemBase {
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
        return false;
    }

    public String text;

    public String getText() {
        return this.text;
    }

    /**
     * Returns this so calls can chain; text is null until this is called.
     */
    public TextItemModel setText(String text) {
        this.text = text;
        return this;
    }
}
