/*
 * Maps a tab id from 0 to 4 to a newly created page fragment, through a shared singleton instance.
 */
package app.home.tab;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.view.fragment.ExchangeFragment;
import flutter.module.main.fragment.MainDiscoverFragment;
import com.ll.llgame.module.main.view.fragment.MainFindGameFragment;
import com.ll.llgame.module.main.view.fragment.MainMineFragment;
import com.ll.llgame.module.main.view.fragment.MainShareFragment;

public final class MainTabFactory {

    public static final MainTabFactory instance = new MainTabFactory();

    /**
     * Each call builds a new fragment, so two calls with the same id return distinct objects; ids
     * outside 0 to 4 throw IllegalArgumentException. For example, 3 yields an ExchangeFragment.
     */
    public final BasePageFragment createFragment(int tabId) {
        switch (tabId) {
            case 0:
                return new MainDiscoverFragment();
            case 1:
                return new MainFindGameFragment();
            case 2:
                return new MainShareFragment();
            case 3:
                return new ExchangeFragment();
            case 4:
                return new MainMineFragment();
            default:
                throw new IllegalArgumentException("Main tabId is not define");
        }
    }
}
