package com.ll.llgame.module.common.model;

import app.ad.config.UserInfoManager;
import app.model.LikeInfo;

/**
 * What a like button stands for: the liked thing's kind (11102 = a post), its id, how many likes
 * it has, whether the user likes it (likeStatus 1) and the game it belongs to. (the
 * callers import it under ten package names, all pointed here)
 */
public class LikeData {
    private final int type;
    private long postId;
    private long likeCount;
    private int likeStatus;
    private long gameId;
    private String gameName = "";
    private String packageName = "";

    public LikeData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    /** The post's likes as the lists carry them (each entry the uin of a user who likes it): the count, and the signed-in user's like. */
    public void setLikeInfo(LikeInfo info) {
        likeCount = info.getLikeCount();
        likeStatus = UserInfoManager.getUserInfo().isLoggedIn()
                && info.getLikeList().contains(String.valueOf(UserInfoManager.getUserInfo().getUin())) ? 1 : 0;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
