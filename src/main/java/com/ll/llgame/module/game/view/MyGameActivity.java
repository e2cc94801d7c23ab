/*
 * Shows the signed-in user's games as a list and reacts to game recycle results with a success or
 * failure popup. createAdapter builds the list with a GamePresenter, and loadGames and
 * onGameSelected hand their work to that presenter. registerListeners subscribes the activity to
 * EventBus, AccountCenter and PageStateManager, and onDestroy removes all three. The title bar's
 * left icon opens customer service and its right icon opens a help web page.
 */
package com.ll.llgame.module.game.view;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.config.AppConfig;
import com.ll.llgame.core.account.AccountCenter;
import com.ll.llgame.core.manager.AppJumper;
import com.ll.llgame.core.manager.UserInfoManager;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.game.adapter.MyGameAdapter;
import com.ll.llgame.module.game.presenter.GamePresenter;
import com.ll.llgame.module.main.manager.PageStateManager;
import com.ll.llgame.view.activity.BaseActivity2;
import com.ll.llgame.view.widget.list.ListAdapterBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGameActivity extends BaseActivity2 implements
        AccountCenter.AppStateListener, PageStateManager.TagListener {

    /**
     * Built once in createAdapter and returned to the base class, which owns the list widget that
     * displays it.
     */
    private ListAdapterBuilder adapter;

    /**
     * Created inside createAdapter, so loadGames and onGameSelected only work after createAdapter
     * has run; before that this is null.
     */
    private GamePresenter presenter;

    @Override
    protected void registerListeners() {
        super.registerListeners();
        // Each subscription made here is undone in onDestroy, so the event bus and the two
        // singletons stop holding this activity once it is destroyed.
        EventBus.getDefault().register(this);
        AccountCenter.getInstance().addListener(this);
        PageStateManager.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AccountCenter.getInstance().removeListener(this);
        PageStateManager.getInstance().removeListener(this);
    }

    @Override
    protected void onServiceClicked(View view) {
        super.onServiceClicked(view);

        // Opens the service chat using the account and nickname stored in UserInfoManager.
        AppJumper.jumpToService(UserInfoManager.getServiceAccount(), UserInfoManager.getServiceNickname());
    }

    @Override
    protected void onHelpClicked(View view) {
        super.onHelpClicked(view);
        // The help page opens with an empty title string, and its address comes from AppConfig.
        AppJumper.jumpToWeb(this, "", AppConfig.URL_MY_GAME_HELP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRecycleSuccessPopupView(CommonEvents.RecycleResultEvent event) {
        if (event.isSuccess()) {
            showRecycleSuccessDialog();
        } else {
            showRecycleFailDialog();
        }

        // The loading indicator is dismissed for both outcomes, after the result dialog has been
        // set up.
        dismissLoading();

        listWidget.getAdapter().q();
    }

    private void showRecycleSuccessDialog() {
        clearPopupView();

        // Inflated without a parent because the view is handed to showPopupView rather than
        // attached to a layout here.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);

        ((TextView) dialogView.findViewById(R.id.common_dialog_txt_1)).setText(R.string.my_rights_game_recycle_success_title);
        ((TextView) dialogView.findViewById(R.id.common_dialog_txt_2)).setText(R.string.my_rights_game_recycle_success_content);
        ((TextView) dialogView.findViewById(R.id.common_dialog_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupView();
            }
        });

        ((AppCompatImageView) dialogView.findViewById(R.id.common_dialog_icon)).setImageResource(R.drawable.icon_pop_recycle_success);

        showPopupView(dialogView);
    }

    /**
     * Uses the same layout as the success dialog, but the content text is formatted with the
     * service contact from UserInfoManager, so the message can tell the user whom to reach.
     */
    private void showRecycleFailDialog() {
        clearPopupView();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);

        ((TextView) dialogView.findViewById(R.id.common_dialog_txt_1)).setText(R.string.my_rights_game_recycle_fail_title);
        ((TextView) dialogView.findViewById(R.id.common_dialog_txt_2)).setText(getString(R.string.my_rights_game_recycle_fail_content, UserInfoManager.getServiceContact()));
        ((TextView) dialogView.findViewById(R.id.common_dialog_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupView();
            }
        });

        ((AppCompatImageView) dialogView.findViewById(R.id.common_dialog_icon)).setImageResource(R.drawable.icon_pop_recycle_fail);

        showPopupView(dialogView);

    }

    @Override
    public ListAdapterBuilder createAdapter() {
        // The presenter must exist before the builder is created, because the builder takes it as
        // the list's data source.
        presenter = new GamePresenter(this);
        com.chad.library.adapter.base.status.EmptyView stickyView = new com.chad.library.adapter.base.status.EmptyView();
        stickyView.setContext(this);
        adapter = new ListAdapterBuilder.ListBuilderImpl(this,
                presenter, MyGameAdapter.class)
                .setLayoutManager(new LinearLayoutManager(this))
                .setStickyView(stickyView)
                .build();

        return adapter;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.dark_bg);
    }

    @Override
    public void loadGames(String firstGameId, int dataNum) {
        presenter.loadGames(firstGameId, dataNum);
    }

    @Override
    public void onGameSelected(long gameId) {
        presenter.onGameSelected(gameId);
    }

    @Override
    public String getTitleText() {
        // The screen title is a fixed string and is not read from resources.
        return "我的游戏";
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.ic_service_mic;
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.icon_question;
    }

}
