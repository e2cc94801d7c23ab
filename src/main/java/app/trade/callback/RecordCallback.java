package app.trade.callback;

import app.data.model.AccountInfo;
import app.data.model.QueryInfo;
import app.data.model.SaleItemInfo;

import java.util.List;

/**
 * Record events; setRecordCallback attaches the OrderCallback notified afterwards.
 */
public interface RecordCallback {
    void onRecordIds(List<Integer> ids, String text, String extra);
    void onRecordItem(AccountInfo accountInfo, String text, int value);
    void onRecordQuery(QueryInfo query, String text);
    void onRecordSale(SaleItemInfo saleItem, String text, int value);
    void onRecordStatus(int status);
    void setRecordCallback(OrderCallback orderCallback);
}
