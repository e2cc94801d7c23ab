package app.pay.dialog.base;

import app.model.PayInfo;
import app.pay.dialog.item.ChannelItem;

/**
 * 支付方式弹框presenter，用于绑定model，并处理用户点击事件
 */

public interface PayListener {

    /**
     * 绑定model
     */
    void bindPayInfo(PayInfo info);

    /**
     * 用户点击了弹框中的某个支付方式
     *
     *
     * @param selected 选择的支付方式
     * @param checked 是否使用果币支付
     */
    void onChannelSelected(ChannelItem selected, boolean checked);

    /**
     * Called after the dialog hides when the pay button item is clicked.
     */
    void onPayButtonClicked();
}
