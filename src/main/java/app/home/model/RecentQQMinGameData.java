package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.model.H5Game;

/** The find-game list's row of recently played small games (HolderRecentQQMinGameInFindPage, view type 2002). */
public final class RecentQQMinGameData extends ListItemBase {
    private List<H5Game> gameList = new ArrayList<>();

    @Override
    public int getItemType() {
        return 2002;
    }

    public List<H5Game> getGameList() {
        return gameList;
    }

    public void setGameList(List<H5Game> gameList) {
        this.gameList = gameList;
    }
}
