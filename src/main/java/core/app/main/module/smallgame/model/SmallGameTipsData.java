package core.app.main.module.smallgame.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/** The tips row under the small-game tasks (item type 2, HolderSmallGameTaskTips). */
public class SmallGameTipsData extends ListItemBase {
    public String tips;

    public SmallGameTipsData(String tips) {
        this.tips = tips;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
