/*
 * Supplies GameDetailPresenter as the presenter for the base game detail screen.
 */
package module.game_detail;

import com.ll.llgame.module.game_detail.presenter.BaseGameDetailPresenter;
import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;

/**
 * @desc 游戏详情activity
 */
public final class GameDetailActivity extends BaseGameDetailActivity {
    @Override
    protected BaseGameDetailPresenter createPresenter() {
        return new GameDetailPresenter();
    }
}
