/*
 * Wraps one H5Game as a list entry with the fixed item type 102, always clickable and enabled and
 * never sticky; setGame and getGame store and read the game.
 */
package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.H5Game;

public final class H5GameItem extends ListItemBase {

    public H5Game game;



    public H5GameItem() {
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getItemType() {
        return 102;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public final void setGame(H5Game game) {
        this.game = game;
    }

    public final H5Game getGame() {
        return this.game;
    }
}
