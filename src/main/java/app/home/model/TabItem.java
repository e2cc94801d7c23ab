package app.home.model;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;

/**
 * Strings start as "", ints as 0, and tabFragment is null until set.
 */
public final class TabItem {

    public int index;

    /**
     * MainTabFactory creates a new fragment per call, so this field keeps the one in use.
     */
    public BasePageFragment tabFragment;

    public String title = "";

    public int count;
    public int type;

    public String name = "";

    /**
     * Separate from index; both are plain ints set independently.
     */
    public int sortOrder;

    public String subtitle = "";

    public final int getIndex() {
        return this.index;
    }

    public final BasePageFragment getTabFragment() {
        return this.tabFragment;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setTabFragment(BasePageFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
