/*
 * List entry of type 5010 that carries hot search words. The title and subtitle setters accept
 * arguments, but words is the only state the entry holds.
 */
package app.search.item;

import java.util.List;

public final class HotWordItem extends com.chad.library.adapter.base.entity.ListItemBase {
    public List<String> words;

    public final void setTitle(String title) {
        // 值未保存
    }

    public final void setSubtitle(String subtitle) {
        // 值未保存
    }

    public final void setWords(List<String> words) {
        this.words = words;
    }

    @Override
    public int getItemType() {
        return 5010;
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
