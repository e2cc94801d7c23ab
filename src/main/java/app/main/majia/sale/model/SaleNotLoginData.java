package app.main.majia.sale.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/** The row asking a signed-out user to sign in before selling (AccountExpandAdapter type 4). */
public class SaleNotLoginData extends ListItemBase {

    @Override
    public int getItemType() {
        return 4;
    }
}
