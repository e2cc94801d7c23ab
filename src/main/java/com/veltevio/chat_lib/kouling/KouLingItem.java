package com.veltevio.chat_lib.kouling;

/** A kouling red package of the banner: clicking it puts the kouling text into the input box. */
public class KouLingItem extends KouLingItemBase {
    public int redPackageId;
    public String kouLing = "";
    private KouLingItemCallback callback;

    public abstract static class KouLingItemCallback {
        public abstract void onKouLingClick(String kouLing);
    }

    public KouLingItem(int viewType) {
        super(viewType);
    }

    public int getRedPackageId() {
        return redPackageId;
    }

    public KouLingItemCallback getCallback() {
        return callback;
    }

    public void setCallback(KouLingItemCallback callback) {
        this.callback = callback;
    }
}
