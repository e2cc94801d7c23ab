package com.ll.llgame.module.community.view.fragment.like;

import com.ll.llgame.module.community.presenter.favorite.MyFavoritePresenter;

import app.ad.config.UserInfoManager;
import app.task.api.TaskCallback;

/**
 * The user's favourite 官方帖子 (favourite type 1); each row opens its post itself.
 */
public class MyFavouriteOfficialPostFragment extends BaseMyFavoriteFragment {

    public MyFavouriteOfficialPostFragment(long uin, boolean isMine) {
        super(uin, isMine);
    }

    /** The signed-in user's own list (My favourites, or a recreated page). */
    public MyFavouriteOfficialPostFragment() {
        super(UserInfoManager.getUserInfo().getUin(), false);
    }

    @Override
    public TaskCallback createPresenter() {
        return new MyFavoritePresenter(this);
    }

    @Override
    public int getFavoriteType() {
        return 1;
    }

}
