package app.pay.model;

import android.app.Activity;

import app.client.main.module.pay.model.PayParams;

/**
 * A payment made from the pay dialog: what it pays (title, description, amounts, product) and when
 * the order was made.
 */
public class PayOrderParams extends PayParams {
    public int type;
    public String orderTime = "";
    public String title = "";
    public float payAmount;
    public float originalAmount;
    public String description = "";
    public int productId;

    public Activity getActivity() {
        return mCurrentActivity;
    }

    public void setActivity(Activity activity) {
        mCurrentActivity = activity;
    }
}
