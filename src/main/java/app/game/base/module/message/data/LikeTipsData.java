package app.game.base.module.message.data;

import com.chad.library.adapter.base.entity.ListItemBase;

/** The row telling how many likes are unread (view type 7). */
public class LikeTipsData extends ListItemBase {
    private final int unreadCount;

    public LikeTipsData(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public int getItemType() {
        return 7;
    }
}
