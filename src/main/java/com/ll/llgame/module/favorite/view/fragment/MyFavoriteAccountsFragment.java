package com.ll.llgame.module.favorite.view.fragment;

import com.ll.llgame.module.community.view.fragment.like.BaseMyFavoriteFragment;
import com.ll.llgame.module.favorite.presenter.MyFavoriteAccountPresenter;

import app.ad.config.UserInfoManager;
import app.task.api.TaskCallback;

/**
 * The accounts tab of the favourites: the signed-in user's favourite accounts (favourite type 2).
 */
public class MyFavoriteAccountsFragment extends BaseMyFavoriteFragment {
    public MyFavoriteAccountsFragment() {
        super(UserInfoManager.getUserInfo().getUin(), true);
    }

    @Override
    public TaskCallback createPresenter() {
        return new MyFavoriteAccountPresenter(this);
    }

    @Override
    public int getFavoriteType() {
        return 2;
    }
}
