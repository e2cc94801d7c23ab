/*
 * Fills the published-content page of the shared pager fragment with four sub-pages: posts,
 * strategies, questions and answers. The base fragment builds tabs from getTabTitles, creates the
 * pages from createFragments once the user id and hide flag are set, and then calls
 * initViewPagerList. Indexes 0 to 3 must refer to the same section in the fragment list, the tab
 * row and the analytics block codes.
 */
package com.ll.llgame.module.community.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ll.llgame.module.community.view.fragment.publish.MyAnswerFragment;
import com.ll.llgame.module.community.view.fragment.publish.MyPostFragment;
import com.ll.llgame.module.community.view.fragment.publish.MyQuestionFragment;
import com.ll.llgame.module.community.view.fragment.publish.MyStrategyFragment;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import app.download.code.StatusCodes;

public final class CommunityMainPublishFragment extends CommunityMainPageBaseFragment {

    @Override
    public List<Fragment> createFragments() {
        ArrayList<Fragment> fragmentPublishList = new ArrayList<Fragment>();
        // Each sub-page gets the same user id and hide flag. Reordering this list without also
        // reordering the titles and the analytics switch would mismatch them.
        fragmentPublishList.add(new MyPostFragment(getUserId(), isHideMyself()));
        fragmentPublishList.add(new MyStrategyFragment(getUserId(), isHideMyself()));
        fragmentPublishList.add(new MyQuestionFragment(getUserId(), isHideMyself()));
        fragmentPublishList.add(new MyAnswerFragment(getUserId(), isHideMyself()));
        return fragmentPublishList;
    }

    @Override
    public List<String> getTabTitles() {
        ArrayList<String> list = new ArrayList<>();
        list.add("帖子");
        list.add("攻略");
        list.add("提问");
        list.add("回答");
        return list;
    }

    @Override
    public void initViewPagerList() {
        setPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        Analytics.getInstance().getCurrentPageInstance().setCurrentBlock(StatusCodes.BLOCK_PUBLISH_POST);
                        break;
                    case 1:
                        Analytics.getInstance().getCurrentPageInstance().setCurrentBlock(StatusCodes.BLOCK_PUBLISH_STRATEGY);
                        break;
                    case 2:
                        Analytics.getInstance().getCurrentPageInstance().setCurrentBlock(StatusCodes.BLOCK_PUBLISH_QUESTION);
                        break;
                    case 3:
                        Analytics.getInstance().getCurrentPageInstance().setCurrentBlock(StatusCodes.BLOCK_PUBLISH_ANSWER);
                        break;
                    default:
                        break;
                }
            }
        });
        // This callback is registered alongside the base tab-highlight callback, and the base
        // fragment unregisters it in onDestroy.
        getBinding().viewPager.registerOnPageChangeCallback(getPageChangeCallback());
    }
}
