package com.ll.llgame.module.main.contract;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.common.mvp.view.IBaseView;

/** A leaderboard list page (LeaderBoardBaseFragment) and the presenter that loads its pages. */
public interface LeaderBoardContract {

    interface View extends IBaseView {
    }

    interface Presenter {

        void attachView(View view);

        /** Loads count rows from start into callback. */
        void requestData(int start, int count, ListCallback<ListItemBase> callback);

        void release();
    }
}
