/*
 * Fills the liked-content page of the shared pager fragment with four sub-pages: official posts,
 * posts, strategies and questions, each with a tab label. The base fragment builds tabs from
 * getTabTitles, creates the pages from createFragments once the user id and hide flag are set, and
 * then calls initViewPagerList. The order of the three lists must line up so that indexes 0 to 3
 * mean the same section in the fragments, the tabs and the analytics block codes.
 */
package com.ll.llgame.module.community.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ll.llgame.module.community.view.fragment.like.MyFavoritePostsFragment;
import com.ll.llgame.module.community.view.fragment.like.MyFavoriteQAFragment;
import com.ll.llgame.module.community.view.fragment.like.MyFavoriteStrategyFragment;
import com.ll.llgame.module.community.view.fragment.like.MyFavouriteOfficialPostFragment;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import app.download.code.StatusCodes;

public final class CommunityMainMyLikeFragment extends CommunityMainPageBaseFragment {

    @Override
    public List<Fragment> createFragments() {
        // Each sub-page receives the user id and hide flag that the base fragment assigns before
        // calling this method.
        ArrayList<Fragment> fragmentMyLikeList = new ArrayList<>();
        fragmentMyLikeList.add(new MyFavouriteOfficialPostFragment(getUserId(), isHideMyself()));
        fragmentMyLikeList.add(new MyFavoritePostsFragment(getUserId(), isHideMyself()));
        fragmentMyLikeList.add(new MyFavoriteStrategyFragment(getUserId(), isHideMyself()));
        fragmentMyLikeList.add(new MyFavoriteQAFragment(getUserId(), isHideMyself()));
        return fragmentMyLikeList;
    }

    @Override
    public void initViewPagerList() {
        setPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions 0 to 3 set the analytics block for the section now shown, so the
                // current page's block follows the visible tab. Any other position leaves the
                // block unchanged.
                switch (position) {
                    case 0:
                        Analytics.getInstance().getCurrentPageInstance().setCurrentBlock(StatusCodes.BLOCK_LIKE_OFFICIAL);
                        break;
                    case 1:
                        Analytics.getInstance().getCurrentPageInstance().setCurrentBlock(StatusCodes.BLOCK_LIKE_POST);
                        break;
                    case 2:
                        Analytics.getInstance().getCurrentPageInstance().setCurrentBlock(StatusCodes.BLOCK_LIKE_STRATEGY);
                        break;
                    case 3:
                        Analytics.getInstance().getCurrentPageInstance().setCurrentBlock(StatusCodes.BLOCK_LIKE_QUESTION);
                        break;
                    default:
                        break;
                }
            }
        });
        // This callback is registered in addition to the base fragment's own tab-highlight
        // callback, so both run on every page change.
        getBinding().viewPager.registerOnPageChangeCallback(getPageChangeCallback());
    }

    @Override
    public List<String> getTabTitles() {
        // The labels follow the same order as the fragments above, and the base fragment builds
        // one tab per entry.
        ArrayList<String> list = new ArrayList<>();
        list.add("官方");
        list.add("帖子");
        list.add("攻略");
        list.add("提问");
        return list;
    }
}
