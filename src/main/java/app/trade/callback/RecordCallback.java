/*
 * Declares five requests: paying an order for a list of integer ids, submitting a new or a changed
 * sale with a text and an int, submitting a recycle for an AccountGameUin, and sending a verify
 * code.
 */
package app.trade.callback;

import app.data.model.ModifySaleItem;
import app.model.AccountGameUin;
import app.model.SaleItem;

import java.util.List;

/**
 * Record events; setOrderCallback attaches the OrderCallback notified afterwards.
 */
public interface RecordCallback {
    /**
     * ids are passed as boxed Integers, so a caller's List<Integer> can be handed over as it is.
     */
    void payOrder(List<Integer> ids, String text, String extra);
    void submitNewSale(SaleItem saleItem, String text, int value);
    void submitRecycle(AccountGameUin query, String text);
    void submitSaleChange(ModifySaleItem saleItem, String text, int value);
    void sendVerifyCode(int status);
    void setOrderCallback(OrderCallback orderCallback);
}
