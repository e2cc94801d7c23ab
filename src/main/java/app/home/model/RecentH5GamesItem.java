/*
 * Holds a list of H5Game entries and a layout type as one list entry with the fixed item type
 * 1025, always clickable and enabled and never sticky.
 */
package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.H5Game;

import java.util.List;

public final class RecentH5GamesItem extends ListItemBase {
    /**
     * Starts at 1; only setLayoutType changes it, and no range is checked.
     */
    public int layoutType = 1;

    public List<H5Game> recentH5Games;

    public RecentH5GamesItem() {}

    @Override
    public int getItemType() {
        return 1025;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    public final int getLayoutType() {
        return this.layoutType;
    }

    public final void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public final List<H5Game> getRecentH5Games() {
        return this.recentH5Games;
    }

    public final void setRecentH5Games(List<H5Game> recentH5Games) {
        // Keeps the caller's list reference rather than a copy.
        this.recentH5Games = recentH5Games;
    }
}
