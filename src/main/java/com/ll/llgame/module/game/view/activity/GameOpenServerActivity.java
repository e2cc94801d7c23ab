/*
 * Shows the server-opening list for one app and lets the user turn a reminder on or off for each
 * server. initData decodes the AppInfo from the intent and builds the presenter with it.
 * createAdapter reads both of these, so initData must set them before the adapter is built. A tap
 * on a row's button adds a reminder at once, or asks for confirmation before cancelling one that
 * already exists, and each path reports a stat event. The paused flag makes the adapter calls in
 * onResume run only when the activity comes back from a pause.
 */
package com.ll.llgame.module.game.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.veltevio.stat.report.StatReporter;
import app.model.AppInfo;
import com.ll.llgame.R;
import com.ll.llgame.core.account.AccountNavigator;
import com.ll.llgame.module.game.adapter.GameItemHolder;
import com.ll.llgame.module.game.contract.GameOpenServerContract;
import com.ll.llgame.module.game.model.GameServerInfo;
import com.ll.llgame.module.game.presenter.GameOpenServerPresenter;
import com.ll.llgame.module.open.manager.OpenServerManager;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogHelper;
import com.ll.llgame.view.widget.decoration.DividerDecoration;
import com.ll.llgame.view.widget.recycler.RecyclerViewAdapter;
import com.xxlib.utils.ToastUtils;

public class GameOpenServerActivity extends BaseActivity implements GameOpenServerContract.OpenServerView {

    /**
     * Decoded from the "INTENT_KEY_SOFT_DATA" byte-array extra. Its trial info decides the
     * empty-list hint and image.
     */
    private AppInfo softData;
    private GameOpenServerPresenter presenter;
    /**
     * Set in onPause and cleared in onResume. It stays false through the first resume after
     * creation, so onResume skips the adapter calls then.
     */
    private boolean paused = false;

    @Override
    public RecyclerViewAdapter createAdapter() {
        com.chad.library.adapter.base.status.LoadingPopup emptyView = new com.chad.library.adapter.base.status.LoadingPopup();
        emptyView.setContext(this);
        // The default hint stays unless the trial-info status is exactly 1. In that case the trial
        // info's own hint text and the try-play image replace it.
        String hint = "暂无开服信息";
        if (softData.getTrialInfo().getStatus() == 1) {
            hint = softData.getTrialInfo().getHint();
            emptyView.setImageRes(R.drawable.icon_try_play_task_no_item);
        }
        emptyView.setEmptyText(hint);

        return new RecyclerViewAdapter.Builder(this, presenter, GameItemHolder.class)
                .setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void a(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        // Only the open-server button inside a row is handled. Clicks on any other
                        // child view return here.
                        if (view.getId() != R.id.tv_game_open_server_button) {
                            return;
                        }
                        // The cast assumes each item in the adapter's data is a GameServerInfo.
                        GameServerInfo info = (GameServerInfo) adapter.getData().get(position);

                        // Reminder state is looked up by server id in the shared
                        // OpenServerManager. An existing reminder is cancelled only after the user
                        // confirms in the dialog. A missing one is added straight away with no
                        // prompt.
                        if (OpenServerManager.getInstance().isReminded(info.getServerId())) {
                            DialogHelper.showCommonDialog(getString(R.string.tips), getString(R.string.open_game_cancel_content),
                                    getString(R.string.confirm), getString(R.string.cancel), new CommonDialog.DialogButtonListener() {
                                        @Override
                                        public void onConfirm(Dialog dialog, Context context) {
                                            presenter.cancelRemind(info);
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onCancel(Dialog dialog, Context context) {
                                            dialog.dismiss();
                                        }
                                    });

                            // This stat is reported when the dialog is shown, before the user
                            // picks confirm or cancel.
                            StatReporter.getInstance().getStats().report(1014);

                        } else {
                            presenter.addRemind(info);
                            StatReporter.getInstance().getStats().report(1013);
                        }


                    }
                })
                .setLayoutManager(new LinearLayoutManager(this))
                .setBackgroundColor(getResources().getColor(R.color.dark_bg))
                .setEmptyView(emptyView)
                .addItemDecoration(new DividerDecoration(this)).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared only when an adapter exists. With no adapter it stays set, so the
        // next resume checks again.
        if (paused && recyclerView.getAdapter() != null) {
            paused = false;
            recyclerView.getAdapter().i();
            recyclerView.getAdapter().q();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setLeftEntrance("我的提醒", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountNavigator.openNotifications(0, GameOpenServerActivity.this);
            }
        });
        titleBar.setRightIconEntrance(R.drawable.icon_feedback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountNavigator.openFeedback((Context) GameOpenServerActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();

        // If the extra is absent or its bytes do not decode, the catch logs the error, shows a
        // toast and calls finish().
        try {
            softData = AppInfo.parseFrom(intent.getByteArrayExtra("INTENT_KEY_SOFT_DATA"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("softData err");
            finish();
        }

        presenter = new GameOpenServerPresenter(softData);
        // Attaching gives the presenter this activity as its OpenServerView.
        presenter.attachView(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getPageTitle() {
        return "全部开服";
    }
}
