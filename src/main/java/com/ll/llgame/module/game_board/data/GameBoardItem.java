package com.ll.llgame.module.game_board.data;

import android.view.View;

import app.model.SoftData;
import app.protocol.model.CommentInfo;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/**
 * One entry of a game board (GameBoardDetailHolder): the game, its rank, favourite value and vote
 * count, and, once voting is over, the comment preview (its expanded state is kept here so a
 * rebound row keeps it).
 */
public class GameBoardItem {
    private SoftData softData;
    private int rank;
    private int favoriteValue;
    private int voteCount;
    private int commentNum;
    private boolean voting;
    private CommentInfo commentInfo;
    private boolean commentExpanded;
    private View.OnClickListener itemClickListener;
    private DownloadProgressBar.DownloadClickCallback downloadClickCallback;

    public SoftData getSoftData() {
        return softData;
    }

    public void setSoftData(SoftData softData) {
        this.softData = softData;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getFavoriteValue() {
        return favoriteValue;
    }

    public void setFavoriteValue(int favoriteValue) {
        this.favoriteValue = favoriteValue;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isVoting() {
        return voting;
    }

    public void setVoting(boolean voting) {
        this.voting = voting;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public boolean isCommentExpanded() {
        return commentExpanded;
    }

    public void setCommentExpanded(boolean commentExpanded) {
        this.commentExpanded = commentExpanded;
    }

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public DownloadProgressBar.DownloadClickCallback getDownloadClickCallback() {
        return downloadClickCallback;
    }

    public void setDownloadClickCallback(DownloadProgressBar.DownloadClickCallback downloadClickCallback) {
        this.downloadClickCallback = downloadClickCallback;
    }
}
