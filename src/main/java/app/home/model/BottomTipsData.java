package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/** The tip line at the end of a list (view type 1007): its text and the space above it. */
public class BottomTipsData extends ListItemBase {
    private String tips = "";
    private int topMargin;

    @Override
    public int getItemType() {
        return 1007;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
}
