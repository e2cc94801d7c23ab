/*
 * Describes one tab: its type, name, icon as a resource id or URL, normal and selected colors, the
 * fragment that renders it, and an H5 URL. Strings start empty, ints start at 0, and tabFragment
 * is null until set. Each field has a plain getter and setter with no checks.
 */
package app.home.model;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;

public final class TabItem {

    /**
     * A color int stored as given; 0 until set.
     */
    public int normalColor;

    public BasePageFragment tabFragment;

    public String iconUrl = "";

    /**
     * Both the resource id and the URL can be set; nothing here picks one over the other.
     */
    public int iconResId;
    public int type;

    public String name = "";

    public int selectedColor;

    public String h5Url = "";

    public final int getNormalColor() {
        return this.normalColor;
    }

    public final BasePageFragment getTabFragment() {
        return this.tabFragment;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSelectedColor() {
        return this.selectedColor;
    }

    public final String getH5Url() {
        return this.h5Url;
    }

    public final void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public final void setTabFragment(BasePageFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public final void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
