package shared.game.client.feature.doppelganger.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.SoftData;

/**
 * One game of the multi-boxing list (item type 1000): the game, whether the box app holds a
 * doppelganger of it, and the lines the row shows.
 */
public class DoppelgangerItem extends ListItemBase {
    public SoftData softData;
    public boolean installed;
    public String source = "";
    public String description = "";
    public String openServerTime = "";
    public String openServerDesc = "";
    /** The screen orientation the game's doppelganger starts in (DoppelgangerPrepareActivity). */
    public int doppelgangerData;

    public DoppelgangerItem(SoftData softData) {
        this.softData = softData;
    }

    public SoftData getSoftData() {
        return softData;
    }

    /** The game to open from the row. */
    public SoftData getGameInfo() {
        return softData;
    }

    public String getPackageName() {
        return softData == null ? null : softData.getBase().getPackageName();
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    /** Only a doppelganger the box holds can be uninstalled. */
    public boolean canUninstall() {
        return installed;
    }

    public String getSource() {
        return source;
    }

    public String getDescription() {
        return description;
    }

    public String getOpenServerTime() {
        return openServerTime;
    }

    public String getOpenServerDesc() {
        return openServerDesc;
    }

    public int getDoppelgangerData() {
        return doppelgangerData;
    }

    @Override
    public int getItemType() {
        return 1000;
    }
}
