package com.veltevio.module.main;

import com.chad.library.adapter.base.ListCallback;

import java.util.ArrayList;

/**
 * The list of PretenderActivity. No file names rows for it (AppConfig gives only the title and
 * the two text actions), so every page is answered empty and the list shows its empty state.
 */
public class PretenderPresenter implements PretenderContract.Presenter {
    private final PretenderContract.View2 view;

    public PretenderPresenter(PretenderContract.View2 view) {
        this.view = view;
    }

    @Override
    public void onItemAction(int start, int count, ListCallback callback) {
        callback.onSuccess(new ArrayList<>());
    }
}
