package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.SoftDataEx;

import java.util.ArrayList;

/**
 * Row holding several games; item type 100, the same value VoucherItem returns.
 */
public final class GameListItem extends ListItemBase {

    public ArrayList<SoftDataEx> games;

    /** The game of one row of the ad pop-ups' lists, and whether its download was started there. */
    public app.model.AppInfo appInfo;
    public boolean checked;

    public GameListItem() {
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getItemType() {
        return 100;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * The list is created on the first add, so getGames() returns null until then. A null game is
     * added as is.
     */
    public final void addGame(SoftDataEx game) {
        if (this.games == null) {
            this.games = new ArrayList<>();
        }

        this.games.add(game);
    }

    /** Adds the game of a new-game list entry, with its publish time (seconds). */
    public final void updateData(app.model.Item item) {
        addGame(SoftDataEx.newBuilder().setSoft(item.getSoftData()).setPublishTime(item.getTime()).build());
    }

    public final ArrayList<SoftDataEx> getGames() {
        return this.games;
    }
}
