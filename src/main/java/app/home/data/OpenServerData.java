package app.home.data;

import android.view.View;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;

import app.model.SoftDataEx;

/** The open-server block of the exchange version's home page: its games and the tap on the block. */
public class OpenServerData extends ListItemBase {

    private final ArrayList<SoftDataEx> gameList = new ArrayList<>();
    private View.OnClickListener clickListener;

    @Override
    public int getItemType() {
        return 103;
    }

    public ArrayList<SoftDataEx> getGameList() {
        return gameList;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
