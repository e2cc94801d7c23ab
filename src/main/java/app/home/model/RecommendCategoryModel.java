package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.model.AdData;

/** The discover page's row of recommended categories (HolderRecommendCategory, view type 1006). */
public final class RecommendCategoryModel extends ListItemBase {
    private List<AdData> categories = new ArrayList<>();

    @Override
    public int getItemType() {
        return 1006;
    }

    public List<AdData> getCategories() {
        return categories;
    }

    public void setCategories(List<AdData> categories) {
        this.categories = categories;
    }
}
