/*
 * Shows the user's game-rights list and reacts to game recycling and coin changes. initEvents
 * registers with EventBus, RecycleEvents and ShortcutManager, and onDestroy removes all three, so
 * the registrations last as long as the activity. Recycle results arrive on the main thread and
 * open a success or failure dialog built from one shared layout. Recycle and coin callbacks are
 * handed to the presenter, which createAdapter creates. The title bar's service and question
 * entries open customer service and a feedback web page.
 */
package com.ll.llgame.module.game.view.activity;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import config.WebUrls;

import com.ll.llgame.R;
import com.ll.llgame.core.account.AccountNavigator;
import com.ll.llgame.core.account.UserManager;
import com.ll.llgame.core.event.RecycleEvents;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.game.adapter.GameItemHolder;
import com.ll.llgame.module.game.presenter.MyGamePresenter;
import com.ll.llgame.module.main.manager.ShortcutManager;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.decoration.BorderDecoration;
import com.ll.llgame.view.widget.recycler.RecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的游戏
 */
public class MyGameActivity extends BaseActivity implements RecycleEvents.Listener,
        ShortcutManager.Listener {

    /**
     * The adapter built and returned by createAdapter is also kept here.
     */
    private RecyclerViewAdapter adapter;
    /**
     * Created in createAdapter. onGameRecycled and onCoinsChanged both call it, so createAdapter
     * must run before those callbacks arrive.
     */
    private MyGamePresenter presenter;

    @Override
    protected void initEvents() {
        super.initEvents();

        // Registering lets showRecycleSuccessPopupView receive RecycleResult events. EventBus
        // holds a reference to each subscriber, so the unregister in onDestroy is what releases
        // this activity.
        EventBus.getDefault().register(this);

        RecycleEvents.getInstance().addListener(this);
        ShortcutManager.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // These three removals mirror the three registrations in initEvents. Remove them in the
        // same places if you change how the activity is torn down.
        EventBus.getDefault().unregister(this);

        RecycleEvents.getInstance().removeListener(this);
        ShortcutManager.getInstance().removeListener(this);
    }

    @Override
    protected void onServiceClick(View v) {
        super.onServiceClick(v);

        AccountNavigator.openCustomerService(UserManager.getUserId(), UserManager.getSessionKey());
    }

    @Override
    protected void onQuestionClick(View v) {
        super.onQuestionClick(v);

        AccountNavigator.openWebPage(this, "", WebUrls.QUESTION_FEEDBACK);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the views can be touched directly
     * even when the result is posted from another thread. The loading indicator is hidden after
     * either dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRecycleSuccessPopupView(CommonEvents.RecycleResult result) {
        if (result.isSuccess()) {
            showRecycleSuccessDialog();
        } else {
            showRecycleFailDialog();
        }
        hideLoading();
        recyclerView.getAdapter().q();
    }

    /**
     * Fills the shared common_dialog layout with the success title, content and icon. Its single
     * button only closes the dialog.
     */
    private void showRecycleSuccessDialog() {
        clearDialog();
        View view = LayoutInflater.from(this)
                .inflate(R.layout.common_dialog, null);
        TextView title = (TextView) view.findViewById(R.id.common_dialog_txt_1);
        title.setText(R.string.my_rights_game_recycle_success_title);
        TextView content = (TextView) view.findViewById(R.id.common_dialog_txt_2);
        content.setText(R.string.my_rights_game_recycle_success_content);
        TextView btn = (TextView) view.findViewById(R.id.common_dialog_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.common_dialog_icon);
        icon.setImageResource(R.drawable.icon_pop_recycle_success);
        showDialog(view);
    }

    private void showRecycleFailDialog() {
        clearDialog();
        View view = LayoutInflater.from(this)
                .inflate(R.layout.common_dialog, null);
        TextView title = (TextView) view.findViewById(R.id.common_dialog_txt_1);
        title.setText(R.string.my_rights_game_recycle_fail_title);
        TextView content = (TextView) view.findViewById(R.id.common_dialog_txt_2);
        // The fail text formats UserManager's recycle limit into the string resource's
        // placeholder.
        content.setText(getString(R.string.my_rights_game_recycle_fail_content, UserManager.getRecycleLimit()));
        TextView btn = (TextView) view.findViewById(R.id.common_dialog_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.common_dialog_icon);
        icon.setImageResource(R.drawable.icon_pop_recycle_fail);
        showDialog(view);
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        // The presenter is created first because the adapter builder takes it as the data source.
        presenter = new MyGamePresenter(this);

        com.chad.library.adapter.base.status.LoadingPopup emptyView = new com.chad.library.adapter.base.status.LoadingPopup();
        emptyView.setContext(this);
        // The bottom border uses color 0, which as an ARGB int is fully transparent. The 10.0 size
        // therefore shows as an empty gap under each item rather than a visible line.
        adapter = new RecyclerViewAdapter.Builder(this, presenter, GameItemHolder.class)
                .setLayoutManager(new LinearLayoutManager(this))
                .setEmptyView(emptyView)
                .addItemDecoration(new BorderDecoration.Builder(this)
                        .setColor(0)
                        .setSize(10.0F)
                        .setPosition(BorderDecoration.Position.BOTTOM)
                        .build())
                .build();
        return adapter;
    }

    @Override
    public int getBgColor() {
        return getResources().getColor(R.color.dark_bg);
    }

    @Override
    public void onGameRecycled(String gameName, int coins) {
        presenter.onGameRecycled(gameName, coins);
    }

    @Override
    public void onCoinsChanged(long coins) {
        // Forwarded unchanged. Note the coin value is a long here but an int in onGameRecycled.
        presenter.onCoinsChanged(coins);
    }

    @Override
    public String getPageTitle() {
        return "游戏权益";
    }


    /**
     * Icon resources for the title bar's left and right entries, which pair with onServiceClick
     * and onQuestionClick.
     */
    @Override
    protected int getLeftIconRes() {
        return R.drawable.ic_service_mic;
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.icon_question;
    }
}
