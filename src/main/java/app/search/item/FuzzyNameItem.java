package app.search.item;

/**
 * A name row of the fuzzy search list; SearchFuzzyAdapter builds HolderFuzzyName for type 5005.
 */
public final class FuzzyNameItem extends com.chad.library.adapter.base.entity.ListItemBase {
    public String name;

    public final String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return 5005;
    }
}
