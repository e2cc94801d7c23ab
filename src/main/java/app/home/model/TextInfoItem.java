/*
 * Carries plain text for one list row (title, subtitle, description, tag and footer) plus an
 * integer rank, each with a getter and a setter. It reports item type 0, the same as
 * RecommendItem, and is neither clickable nor enabled.
 */
package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class TextInfoItem extends ListItemBase {

    /**
     * The text fields start as empty strings, so the getters return non-null values until a setter
     * stores something else; the setters store null as given.
     */
    public String title = "";
    public String subtitle = "";
    public String description = "";
    public String tag = "";
    public String footer = "";

    /**
     * rank defaults to 0 and takes any int through setRank.
     */
    public int rank;

    public TextInfoItem() {
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public final int getRank() {
        return this.rank;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setFooter(String footer) {
        this.footer = footer;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
