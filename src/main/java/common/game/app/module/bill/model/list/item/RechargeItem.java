package common.game.app.module.bill.model.list.item;

import com.chad.library.adapter.base.entity.ListItemBase;

import common.proto.model.RechargeLog;

/** One recharge (income) record of the bill (view type 2). */
public final class RechargeItem extends ListItemBase {
    private final RechargeLog rechargeLog;

    public RechargeItem(RechargeLog rechargeLog) {
        this.rechargeLog = rechargeLog;
    }

    public RechargeLog getRechargeLog() {
        return rechargeLog;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
