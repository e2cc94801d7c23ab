/*
 * Holds plain display settings as public fields with getters and setters: coin count, reward
 * amount, label count, ratio, VIP level, and the enabled and clickable flags. Unlike the list
 * items it extends nothing, so its isClickable and isEnabled return the stored flags instead of
 * constants.
 */
package app.home.model;

public final class ViewStyleConfig {

    /**
     * Every numeric field starts at 0 and both flags start at false until set; no setter checks
     * its range.
     */
    public int coinCount;
    public int rewardAmount;
    public int labelCount;
    /**
     * ratio is a float stored as given; no method here divides by it or scales it.
     */
    public float ratio;
    public int vipLevel;
    public boolean enabled;
    public boolean clickable;
    /** The user's balance (mine tab header). */
    public float balance;

    public ViewStyleConfig() {
    }


    public final void setRows(int rows) {
    }

    public final void setColumns(int columns) {
    }

    public final void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
    }


    public final void setDelay(long delay) {
    }

    public final void setSpacing(int spacing) {
    }

    public final void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public final void setTitle(String title) {
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getLabelCount() {
        return this.labelCount;
    }

    public final int getVipLevel() {
        return this.vipLevel;
    }

    public final void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public final int getRewardAmount() {
        return this.rewardAmount;
    }

    public final void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public final void setVisible(boolean visible) {
    }

    public final int getCoinCount() {
        return this.coinCount;
    }

}
