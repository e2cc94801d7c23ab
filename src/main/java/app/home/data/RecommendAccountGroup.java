package app.home.data;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;

/** The banner of recommended accounts at the top of the exchange version's home page. */
public class RecommendAccountGroup extends ListItemBase {

    private final ArrayList<RecommendAccountData> accountList = new ArrayList<>();

    @Override
    public int getItemType() {
        return 101;
    }

    public ArrayList<RecommendAccountData> getAccountList() {
        return accountList;
    }
}
