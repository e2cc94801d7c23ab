package com.ll.llgame.module.community.view.fragment.like;

import com.ll.llgame.module.community.presenter.favorite.MyFavoritePresenter;

import app.ad.config.UserInfoManager;
import app.task.api.TaskCallback;

/**
 * The user's favourite 攻略 (favourite type 2); each row opens its post itself.
 */
public class MyFavoriteStrategyFragment extends BaseMyFavoriteFragment {

    /** The signed-in user's list, as the favourites screen (MyFavoriteActivity) makes it; like MyFavoriteQAFragment. */
    public MyFavoriteStrategyFragment() {
        this(UserInfoManager.getUserInfo().getUin(), false);
    }

    public MyFavoriteStrategyFragment(long uin, boolean isMine) {
        super(uin, isMine);
    }

    @Override
    public TaskCallback createPresenter() {
        return new MyFavoritePresenter(this);
    }

    @Override
    public int getFavoriteType() {
        return 2;
    }

}
