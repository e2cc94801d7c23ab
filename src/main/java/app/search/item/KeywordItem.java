/*
 * List entry of type 5003 that holds an ordered list of KeywordEntry objects plus an index. The
 * list can be filled from KeywordModel objects or from plain strings. Both setters create the list
 * on first use, then clear and refill that same object, so each call replaces the previous
 * contents instead of appending.
 */
package app.search.item;

import app.model.KeywordModel;

import app.common.color.ColorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class KeywordItem extends com.chad.library.adapter.base.entity.ListItemBase {
    public ArrayList<KeywordEntry> keywords;
    public int index;

    public final int getIndex() {
        return index;
    }

    public final ArrayList<KeywordEntry> getKeywords() {
        return keywords;
    }

    /**
     * keyList must not be null, because the for-each would throw. An empty list leaves keywords
     * empty but non-null.
     */
    public final void setKeywordModels(final List<KeywordModel> keyList) {
        if (keywords == null) {
            keywords = new ArrayList<>();
        }

        ArrayList<KeywordEntry> entries = keywords;
        Objects.requireNonNull(entries);
        entries.clear();

        for (KeywordModel model : keyList) {
            ArrayList<KeywordEntry> target = keywords;
            Objects.requireNonNull(target);
            KeywordEntry keywordEntry = new KeywordEntry();
            keywordEntry.setKeyword(model.getKeyword());
            // The model's type goes through ColorUtil.parseOrDefault with -1 as the default,
            // matching the entry's initial value.
            keywordEntry.setType(ColorUtil.parseOrDefault(model.getType(), -1));
            target.add(keywordEntry);
        }

    }

    /**
     * Entries built from strings never have a type set, so they keep -1.
     */
    public final void setKeywordStrings(final List<String> keyList) {
        if (keywords == null) {
            keywords = new ArrayList<>();
        }

        ArrayList<KeywordEntry> entries = keywords;
        Objects.requireNonNull(entries);
        entries.clear();

        for (String string : keyList) {
            ArrayList<KeywordEntry> target = keywords;
            Objects.requireNonNull(target);

            KeywordEntry keywordEntry = new KeywordEntry();
            keywordEntry.setKeyword(string);
            target.add(keywordEntry);
        }

    }

    public final void setIndex(final int index) {
        this.index = index;
    }

    @Override
    public int getItemType() {
        return 5003;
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
}
