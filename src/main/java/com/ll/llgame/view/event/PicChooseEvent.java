package com.ll.llgame.view.event;

import java.util.ArrayList;

/**
 * Pictures chosen for a requester (the id it asked with: AccountNavigator.startPicChooser,
 * DialogHelper.show), or a picture deleted from a chosen list (delete, its path and position).
 */
public class PicChooseEvent {
    private int requestId;
    private ArrayList<String> pathList = new ArrayList<>();
    private boolean delete;
    private String deletePath;
    private int position;

    public int getRequestId() {
        return requestId;
    }

    public PicChooseEvent setRequestId(int requestId) {
        this.requestId = requestId;
        return this;
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }

    public PicChooseEvent setPathList(ArrayList<String> pathList) {
        this.pathList = pathList;
        return this;
    }

    public boolean isDelete() {
        return delete;
    }

    public PicChooseEvent setDelete(boolean delete) {
        this.delete = delete;
        return this;
    }

    public String getDeletePath() {
        return deletePath;
    }

    public int getPosition() {
        return position;
    }

    public PicChooseEvent setDeletePath(String deletePath) {
        this.deletePath = deletePath;
        return this;
    }

    public PicChooseEvent setPosition(int position) {
        this.position = position;
        return this;
    }
}
