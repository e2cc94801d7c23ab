package core.game.app.module.detail.adapter.data;

import com.chad.library.adapter.base.entity.ListItemBase;

import core.proto.model.ActivityNoticeInfo;

/** An activity or notice of a game in its welfare list (item type 7). */
public class ActivityItem extends ListItemBase {
    private final ActivityNoticeInfo data;

    public ActivityItem(ActivityNoticeInfo data) {
        this.data = data;
    }

    public ActivityNoticeInfo getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return 7;
    }
}
