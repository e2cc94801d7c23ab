/*
 * List entry of type 5009 that holds the current query text. It reports itself as neither a data
 * item nor trackable.
 */
package app.search.item;

public final class SearchQueryItem extends com.chad.library.adapter.base.entity.ListItemBase {
    /**
     * Starts as an empty string, so getQuery returns non-null text until setQuery passes null.
     */
    public String query = "";

    public final String getQuery() {
        return query;
    }

    public final void setQuery(final String query) {
        this.query = query;
    }

    @Override
    public int getItemType() {
        return 5009;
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
}
