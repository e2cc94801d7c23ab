/*
 * Holds the logged-in user's profile, balances and login state as a mutable serializable bean.
 * Most members are plain accessors. Login state is set either explicitly through setLoggedIn or as
 * a side effect of setLoginKey. The salt is kept in PrefsUtil under a key the caller supplies:
 * setSalt writes both the preference and the field, and getSalt re-reads the preference on every
 * call. The gift URL falls back to ApiUrls.giftBagUrl whenever it would otherwise be empty.
 */
package com.ll.llgame.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.common.prefs.PrefsUtil;
import app.channel.ApiUrls;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

  /**
   * A fixed UID keeps serialized instances compatible across builds as long as the fields stay
   * compatible.
   */
  private static final long serialVersionUID = 6637071735654830899L;
  private long mUin = 0;
  private String mUserName = "";
  private String mNickName = "";
  private String mPhoneNum = "";
  private String mHeadImgUrl = "";
  private String mLoginKey = "";
  /**
   * Becomes true through setLoginKey or setLoggedIn(true); only setLoggedIn(false) clears it.
   */
  private boolean mIsLogined = false;
  /**
   * Caches the last salt read or written through PrefsUtil; the preference itself is the source of
   * truth.
   */
  private String mSalt = "";
  private int mVipLevel = 0;
  private String mWeChatNickName = "";
  private String mRealName = "";
  private String mRealId = "";
  private float mBalance = 0.0f;
  private float mRewardAmount = 0.0f;
  /**
   * Starts at the default gift URL; setMyGiftUrl keeps it non-empty after any call.
   */
  private String mMyGiftUrl = ApiUrls.giftBagUrl;
  private int mRealNameStatus;
  /**
   * A public field, so it is set directly rather than through an accessor.
   */
  public boolean isHideMyCommunity = false;
  /** The user's channel type (DiscountActivity: 0 gets no recharge welfare or vouchers). */
  private int mChannelType;

  public int getChannelType() {
    return mChannelType;
  }

  public void setChannelType(int channelType) {
    mChannelType = channelType;
  }


  public float getBalance() {
    return mBalance;
  }

  public String getHeadImgUrl() {
    return mHeadImgUrl;
  }

  /**
   * get login key
   * @return login key
   */
  public String getLoginKey() {
    return mLoginKey;
  }

  public String getMyGiftUrl() {
    return mMyGiftUrl;
  }

  public String getNickName() {
    return mNickName;
  }

  public String getPhoneNum() {
    return mPhoneNum;
  }

  public String getRealId() {
    return mRealId;
  }

  public String getRealName() {
    return mRealName;
  }

  public int getRealNameStatus() {
    return mRealNameStatus;
  }

  public float getRewardAmount() {
    return mRewardAmount;
  }

  /**
   * The argument is the preference key, not a salt value. Each call re-reads the preference,
   * overwrites mSalt and returns "" when the key is absent.
   */
  public String getSalt(String salt) {
    mSalt = PrefsUtil.getString(salt, "");
    return mSalt;
  }

  public long getUin() {
    return mUin;
  }

  public String getUserName() {
    return mUserName;
  }

  public int getVipLevel() {
    return mVipLevel;
  }

  public String getWeChatNickName() {
    return mWeChatNickName;
  }

  public boolean isLoggedIn() {
    return mIsLogined;
  }

  public void setBalance(float balance) {
    this.mBalance = balance;
  }

  public void setHeadImgUrl(String headImgUrl) {
    this.mHeadImgUrl = headImgUrl;
  }

  /**
   * set is logged in
   * @param logined logined
   */
  public UserInfo setLoggedIn(boolean logined) {
    // Returns this so that calls can be chained.
    this.mIsLogined = logined;
    return this;
  }

  /**
   * set login key
   * @param loginKey login key
   */
  public void setLoginKey(String loginKey) {
    this.mLoginKey = loginKey;
    // Any login key, even an empty one, marks the user as logged in.
    mIsLogined = true;
  }

  public void setMyGiftUrl(String myGiftUrl) {
    // An empty or null argument keeps the current value. For example, setMyGiftUrl("") leaves a
    // previously set URL in place.
    if (!TextUtils.isEmpty(myGiftUrl)) {
      this.mMyGiftUrl = myGiftUrl;
    }
    // Restores the default if the field is still empty or null, for example on an instance
    // deserialized with no URL.
    if (TextUtils.isEmpty(mMyGiftUrl)) {
      mMyGiftUrl = ApiUrls.giftBagUrl;
    }
  }

  public void setNickName(String nickName) {
    this.mNickName = nickName;
  }

  public void setPhoneNum(String phoneNum) {
    this.mPhoneNum = phoneNum;
  }

  /**
   * 设置身份证号码
   *
   * @param realId the realId to set
   */
  public void setRealId(String realId) {
    mRealId = realId;
  }

  /**
   * 设置真实姓名
   *
   * @param realName the realName to set
   */
  public void setRealName(String realName) {
    mRealName = realName;
  }

  /**
   * 用户实名认证的状态
   * @param status realNameStatus
   */
  public void setRealNameStatus(int status){
    mRealNameStatus = status;
  }

  public void setRewardAmount(float rewardAmount) {
    this.mRewardAmount = rewardAmount;
  }

  public void setSalt(String saltKey, String salt) {
    // The value is persisted before the cached field is updated, so a later getSalt(saltKey)
    // returns this same value.
    PrefsUtil.putString(saltKey, salt);
    this.mSalt = salt;
  }

  public void setUin(long uin) {
    this.mUin = uin;
  }

  public void setUserName(String userName) {
    this.mUserName = userName;
  }

  public void setVipLevel(int vipLevel) {
    this.mVipLevel = vipLevel;
  }

  public void setWeChatNickName(String weChatNickName) {
    this.mWeChatNickName = weChatNickName;
  }

  @NonNull
  @Override
  public String toString() {
    // Prints every instance field except mChannelType, one per line after the "userinfo:" prefix.
    return "userinfo:" +
        "uin=" + mUin +
        "\nmUserName=" + mUserName +
        "\nmNickName=" + mNickName +
        "\nmPhoneNum=" + mPhoneNum +
        "\nmHeadImgUrl=" + mHeadImgUrl +
        "\nmLoginKey=" + mLoginKey +
        "\nmIsLogined=" + mIsLogined +
        "\nmSalt=" + mSalt +
        "\nmVipLevel=" + mVipLevel +
        "\nmWeChatNickName=" + mWeChatNickName +
        "\nmRealName=" + mRealName +
        "\nmRealId=" + mRealId +
        "\nmBalance=" + mBalance +
        "\nmRewardAmount=" + mRewardAmount +
        "\nmMyGiftUrl=" + mMyGiftUrl +
        "\nmRealNameStatus=" + mRealNameStatus +
        "\nisHideMyCommunity=" + isHideMyCommunity;
  }

  /**
   * Exposes the private serialization UID as a static accessor.
   */
  public static long getSerialVersionUID() {
    return serialVersionUID;
  }
}
