package app.client.main.module.trade.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/** The "share to" title row of the account detail list (view type 107). */
public final class ShareTitleItem extends ListItemBase {
    @Override
    public int getItemType() {
        return 107;
    }
}
