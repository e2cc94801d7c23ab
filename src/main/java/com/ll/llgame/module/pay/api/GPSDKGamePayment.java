package com.ll.llgame.module.pay.api;

import android.app.Activity;

import java.io.Serializable;

/**
 * What a payment buys: the item (id, name, count, prices), its description, the caller's reserved
 * text and serial number, and the screen paying (not kept when the payment is serialized).
 */
public class GPSDKGamePayment implements Serializable {
    public transient Activity mCurrentActivity;
    public int mItemCount;
    public String mItemId = "";
    public String mItemName = "";
    public float mItemOrigPrice;
    public float mItemPrice;
    public String mPaymentDes = "";
    public String mReserved = "";
    public String mSerialNumber = "";
}
