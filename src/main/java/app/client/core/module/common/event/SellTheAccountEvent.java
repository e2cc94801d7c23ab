package app.client.core.module.common.event;

import app.model.GameInfo;
import app.model.SoftData;

/** The user picked a game account to sell (or to modify the sale of): the sale pages open for it. */
public class SellTheAccountEvent {
    private SoftData softData;
    private GameInfo gameUin;
    private boolean modify;

    public SoftData getSoftData() {
        return softData;
    }

    public void setSoftData(SoftData softData) {
        this.softData = softData;
    }

    public GameInfo getGameUin() {
        return gameUin;
    }

    public void setGameUin(GameInfo gameUin) {
        this.gameUin = gameUin;
    }

    public boolean isModify() {
        return modify;
    }

    public void setModify(boolean modify) {
        this.modify = modify;
    }
}
