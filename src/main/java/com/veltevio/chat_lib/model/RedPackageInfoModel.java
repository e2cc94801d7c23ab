/*
 * Holds the state of one red package as mutable fields behind getters and setters: status and
 * reward type as ints, money as a long, reply strings as a list, and a tip string. The list and
 * tip start non-null and their setters reject null, so their getters never return null.
 */
package com.veltevio.chat_lib.model;

import java.util.ArrayList;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class RedPackageInfoModel {
    /**
     * Status, reward type and money default to 0 until set, and the setters enforce no range.
     */
    private int redPackageStatus;
    private int redPackageRewardType;
    /**
     * Starts empty rather than null; the getter returns this same list, so changes made through it
     * alter the model.
     */
    private ArrayList<String> redPackageReply = new ArrayList<>();
    private long redPackageMoney;
    private String redPackageTip = "";

    public final ArrayList<String> getRedPackageReply() {
        return this.redPackageReply;
    }

    public final void setRedPackageReply(ArrayList<String> redPackageReply) {
        // Throws on a null argument, which keeps the field non-null.
        Intrinsics.checkNotNullParameter(redPackageReply, "<set-?>");
        this.redPackageReply = redPackageReply;
    }

    public final int getRedPackageStatus() {
        return this.redPackageStatus;
    }

    public final void setRedPackageStatus(int redPackageStatus) {
        this.redPackageStatus = redPackageStatus;
    }

    public final long getRedPackageMoney() {
        return this.redPackageMoney;
    }

    public final void setRedPackageMoney(long redPackageMoney) {
        this.redPackageMoney = redPackageMoney;
    }

    public final int getRedPackageRewardType() {
        return this.redPackageRewardType;
    }

    public final void setRedPackageRewardType(int redPackageRewardType) {
        this.redPackageRewardType = redPackageRewardType;
    }

    public final String getRedPackageTip() {
        return this.redPackageTip;
    }

    public final void setRedPackageTip(String redPackageTip) {
        // Same null guard as the reply setter, so the tip stays at least an empty string.
        Intrinsics.checkNotNullParameter(redPackageTip, "<set-?>");
        this.redPackageTip = redPackageTip;
    }
}
