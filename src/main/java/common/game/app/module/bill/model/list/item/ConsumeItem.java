package common.game.app.module.bill.model.list.item;

import com.chad.library.adapter.base.entity.ListItemBase;

import common.proto.model.ConsumeLog;

/** One consumption (outlay) record of the bill (view type 1). */
public final class ConsumeItem extends ListItemBase {
    private final ConsumeLog consumeLog;

    public ConsumeItem(ConsumeLog consumeLog) {
        this.consumeLog = consumeLog;
    }

    public ConsumeLog getConsumeLog() {
        return consumeLog;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
