package app.client.core.module.common.event;

import app.model.GameInfo;
import app.model.SoftData;

/**
 * The user picked a game account to sell: the sale pages open for it, as a quick sale when modify
 * is set (the row's quick-sale text was tapped). Rows post it as app.sale.event.AccountRecycleEvent.
 */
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
