package app.client.main.module.trade.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

/** The screenshot row of the account detail list (view type 103). */
public final class AccountDetailPreviewItem extends ListItemBase {
    private List<String> pictureUrls = new ArrayList<>();

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    @Override
    public int getItemType() {
        return 103;
    }
}
