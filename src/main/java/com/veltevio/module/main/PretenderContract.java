package com.veltevio.module.main;

import android.app.Activity;

import com.chad.library.adapter.base.ListCallback;

/** PretenderActivity and the presenter that answers its list's page requests. */
public interface PretenderContract {

    interface View2 {
        Activity getActivity();
    }

    interface Presenter {
        /** The page of the list that starts at start, at most count rows, answered to callback. */
        void onItemAction(int start, int count, ListCallback callback);
    }
}
