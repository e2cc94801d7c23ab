/*
 * Lists a game's server-opening and test events and lets the user book or cancel a reminder for
 * each one. parseIntent reads the game id and the optional app and package names, then creates the
 * presenter. createListBuilder builds the list around that presenter. onCreate then lays a
 * floating bar over the list, and while the user scrolls that bar shows the open time of the
 * topmost visible entry. Booking and cancelling go through the presenter. Each action also sends
 * stat events, plus extra ones when both names are known.
 */
package com.ll.llgame.module.game.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.core.jump.AppJumper;
import com.ll.llgame.module.game.adapter.GameOpenServerAdapter;
import com.ll.llgame.module.game.contract.ui.GameOpenServerView;
import com.ll.llgame.module.game.data.GameOpenServerHeader;
import com.ll.llgame.module.game.data.GameOpenServerItem;
import com.ll.llgame.module.game.presenter.GameOpenServerPresenter;
import com.ll.llgame.module.open.manager.OpenServerBookManager;
import com.ll.llgame.view.activity.BaseActivity2;
import com.ll.llgame.view.dialog.DialogBuilder;
import com.ll.llgame.view.dialog.DialogShower;
import com.ll.llgame.view.widget.decoration.SpaceDecoration;
import com.ll.llgame.view.widget.list.ListAdapterBuilder;
import com.xxlib.utils.DateTimeUtils;
import com.xxlib.utils.ScreenUtils;
import com.xxlib.utils.log.Logger;

/**
 * 开服开测的列表
 */
public class GameOpenServerActivity extends BaseActivity2 implements GameOpenServerView{

    /**
     * Root of the list layout. onCreate adds the floating bar to it, so createListBuilder must
     * already have set it.
     */
    private FrameLayout container;
    private RecyclerView recyclerView;
    /**
     * Created in parseIntent with the game id. Both the list builder and the click handler use it.
     */
    private GameOpenServerPresenter presenter;
    private View floatTopBar;
    private LinearLayoutManager layoutManager;
    private TextView timeText;
    private TextView notificationText;
    private long gameId;
    /**
     * These stay empty unless the intent supplies them. Stat events that need the names are
     * skipped while either one is empty.
     */
    private String appName = "";
    private String pkgName = "";
    /**
     * Set in onPause and checked in onResume. Because it starts false, the list work in onResume
     * runs only when the page returns after a pause, not on the first resume.
     */
    private boolean isPaused = false;

    @Override
    public ListAdapterBuilder createListBuilder() {

        // Inflated with no parent, so the root's layout_ attributes are not applied. The view
        // provider below hands this container to the builder.
        container = (FrameLayout) LayoutInflater.from(GameOpenServerActivity.this).inflate(
                R.layout.layout_common_list, null);
        recyclerView = (RecyclerView) container.findViewById(R.id.layout_common_list_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        com.chad.library.adapter.base.status.EmptyView adapterAnimation = new com.chad.library.adapter.base.status.EmptyView();
        adapterAnimation.setContext(this);

        // Reads presenter, so parseIntent must have run before this method or the builder receives
        // null.
        return new ListAdapterBuilder.Builder(this,
                presenter, GameOpenServerAdapter.class)
                .setOnItemChildClickListener(new BaseQuickAdapter.a_2() {

                    @Override
                    public void a(BaseQuickAdapter adapter, View view, int position) {

                        // Only the button inside a row reacts. Other child clicks do nothing.
                        if (view.getId() == R.id.tv_game_open_server_button) {
                            // The cast assumes the button appears only on GameOpenServerItem rows
                            // and never on headers.
                            final GameOpenServerItem item = (GameOpenServerItem)adapter
                                    .j().get(position);

                            // If the entry is already booked, a confirm dialog appears before
                            // cancelling. If not, the entry is booked at once with no dialog.
                            if (OpenServerBookManager.getInstance().isBooked(item.getOpenServerInfo()))
                            {
                                DialogShower.showDialog(getString(R.string.tips),
                                        getString(R.string.open_game_cancel_content),
                                        getString(R.string.confirm), getString(R.string.cancel),
                                        new DialogBuilder.DialogButtonListener() {
                                            @Override
                                            public void onPositiveClick(Dialog dialog, Context context) {
                                                // Cancelling happens only on the positive button.
                                                // The negative button just closes the dialog.
                                                presenter.cancelBook(item);
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onNegativeClick(Dialog dialog, Context context) {
                                                dialog.dismiss();
                                            }
                                        });

                                // Event 1014 is sent when the dialog is shown, before the user
                                // answers, so it counts cancel prompts rather than confirmed
                                // cancels.
                                StatManager.getInstance().newEvent().send(1014);
                                // Both names must be non-empty. TextUtils.isEmpty is also true for
                                // null, so an extra that holds null skips the event too.
                                if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(pkgName))
                                {
                                    StatManager.getInstance().newEvent()
                                            .put("page", "游戏详情页-开服开测列表")
                                            .put("appName", appName).put("pkgName", pkgName).send(1905);
                                }
                            } else {

                                // Event 1013 is sent right after this call returns, without
                                // checking any result.
                                presenter.book(item);

                                StatManager.getInstance().newEvent().send(1013);

                                if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(pkgName)) {
                                    StatManager.getInstance().newEvent()
                                            .put("page", "游戏详情页-开服开测列表")
                                            .put("appName", appName).put("pkgName", pkgName).send(1904);
                                }
                            }
                        }
                    }
                })
                .setViewProvider(new ListAdapterBuilder.ViewProvider() {
                    @Override
                    public View getContainer() {
                        // The builder takes the container and RecyclerView built at the top of
                        // this method.
                        return container;
                    }

                    @Override
                    public RecyclerView getRecyclerView() {
                        return recyclerView;
                    }
                })
                .setLayoutManager(layoutManager)
                .setAdapterAnimation(adapterAnimation)
                .setItemDecoration(new SpaceDecoration.Builder(this)
                        .setColor(0)
                        .setSpace(15.0F)
                        .setPosition(SpaceDecoration.Position.TOP)
                        .build())
                .setEmptyText("暂无开服开测信息")
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The pause flag and an attached adapter are both required. The flag is reset here, so
        // this block runs once per pause.
        if (isPaused && listView.getAdapter() != null) {
            isPaused = false;
            // The bar is hidden here and is shown again only by the next scroll that reaches
            // updateFloatTopBar.
            floatTopBar.setVisibility(View.GONE);
            listView.getAdapter().i();
            listView.getAdapter().q();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The right action in the title bar opens the reminder list and sends event 1901.
        titleBar.setRightText("我的提醒", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppJumper.jumpToMyRemind(0, GameOpenServerActivity.this);
                StatManager.getInstance().newEvent().put("page", "游戏详情页-开服开测列表").send(1901);
            }
        });

        // Inflated without a parent so it can be added to container with explicit params: full
        // width and 40dp high. Because it is added last to a FrameLayout, it draws over the list.
        floatTopBar = LayoutInflater.from(GameOpenServerActivity.this).inflate(
                R.layout.widget_open_test_server_float_top_bar, null, false);
        timeText = (TextView) floatTopBar.findViewById(
                R.id.tv_open_test_server_float_top_bar_time);
        notificationText = (TextView) floatTopBar.findViewById(
                R.id.tv_open_test_server_float_top_bar_my_notification);
        // The notification text inside the bar stays hidden. Only the time text is used here.
        notificationText.setVisibility(View.GONE);
        floatTopBar.setVisibility(View.GONE);
        container.addView(floatTopBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(GameOpenServerActivity.this, 40)));

        // onScrolled also fires in the idle state when the layout changes, for example after data
        // loads. Those calls are skipped, so the bar updates only during a drag or a fling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int scrollState = recyclerView.getScrollState();
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    updateFloatTopBar();
                }

            }
        });

    }

    private void updateFloatTopBar() {

        // A position of -1 (no visible row), or any position at or past the data size, returns
        // without touching the bar.
        int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPos > listView.getAdapter().j().size() - 1
                || firstVisibleItemPos < 0) {
            return;
        }

        // At position 0 the bar is hidden.
        if (firstVisibleItemPos == 0) {
            floatTopBar.setVisibility(View.GONE);
            return;
        }

        ListItemBase firstVisibleObj = (ListItemBase)listView.getAdapter().j().get(firstVisibleItemPos);
        GameOpenServerItem item = null;

        // Example: with data [header, item A, item B, header, item C] and position 3 first
        // visible, the header makes the loop step to 4, and item C's open time is shown. With
        // position 1 first visible, item A is used directly.
        if (firstVisibleObj instanceof GameOpenServerHeader) { // 是头部

            firstVisibleItemPos ++;
            while (firstVisibleItemPos < listView.getAdapter().j().size() &&
                    !(listView.getAdapter().j().get(firstVisibleItemPos) instanceof GameOpenServerItem)) {
                firstVisibleItemPos ++;
            }

            // A header with no item after it returns early and leaves the bar as it was.
            if (firstVisibleItemPos > listView.getAdapter().j().size() - 1) {
                return;
            }
            item = (GameOpenServerItem) listView.getAdapter().j().get(firstVisibleItemPos);

        } else if (firstVisibleObj instanceof GameOpenServerItem) {

            item = (GameOpenServerItem) firstVisibleObj;
        }

        // A row that is neither a header nor an item leaves item null, which hides the bar.
        if (item != null)
        {
            floatTopBar.setVisibility(View.VISIBLE);
            String dateAndTime = formatDateTime(item.getOpenTime());
            timeText.setText(dateAndTime);
        } else {
            floatTopBar.setVisibility(View.GONE);
        }

    }

    /**
     * Today, tomorrow and yesterday get a word label, and other days get the formatted date. In
     * every case three spaces and the formatted time follow.
     */
    private String formatDateTime(long timeInMills) {
        StringBuilder dateAndTime = new StringBuilder();
        // The checks run in order, and only the first match supplies the label.
        if (DateUtils.isToday(timeInMills)) {
            dateAndTime.append("今日   ");
        } else if (DateTimeUtils.isTomorrow(timeInMills)) {
            dateAndTime.append("明日   ");
        } else if (DateTimeUtils.isYesterday(timeInMills)) {
            dateAndTime.append("昨日   ");
        } else {
            dateAndTime.append(DateTimeUtils.formatDate(timeInMills));
            dateAndTime.append("   ");
        }
        dateAndTime.append(DateTimeUtils.formatTime(timeInMills));
        return dateAndTime.toString();
    }


    @Override
    protected void parseIntent() {
        super.parseIntent();

        Intent intent = getIntent();
        if (null != intent) {
            // A missing id becomes 0 and is still passed to the presenter.
            gameId = intent.getLongExtra("INTENT_KEY_GAME_ID", 0);
            Logger.d("GameOpenServerActivity", "mGameId : " + gameId);

            // Each name is read only when its extra exists. Otherwise it keeps the empty default.
            if (intent.hasExtra("INTENT_KEY_APP_NAME")) {
                appName = intent.getStringExtra("INTENT_KEY_APP_NAME");
                Logger.d("GameOpenServerActivity", "mAppName : " + appName);
            }
            if (intent.hasExtra("INTENT_KEY_PKG_NAME")) {
                pkgName = intent.getStringExtra("INTENT_KEY_PKG_NAME");
                Logger.d("GameOpenServerActivity", "mPkgName : " + pkgName);
            }
        }

        // The presenter is created after the extras are read, so it gets the final game id. It is
        // attached to this view right away.
        presenter = new GameOpenServerPresenter(gameId);
        presenter.attachView(this);

    }

    @Override
    public Activity getActivity() {
        // Returns this activity to satisfy the view contract.
        return this;
    }

    @Override
    public String getPageTitle() {
        return "开服开测";
    }
}
