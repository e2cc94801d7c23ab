package app.main.core.module.recharge.adapter.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/** A welfare tip line of the recharge-welfare list (view type 7). */
public final class WelfareTipItem extends ListItemBase {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        return 7;
    }
}
