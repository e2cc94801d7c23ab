/*
 * Builds a two-column list for an open-server or open-test tab, with a bar floating over the list
 * that shows the open time of the top visible game row. onCreateView inflates the container and
 * adds the hidden bar. onViewCreated sets up the grid, the adapter, paging into the presenter and
 * the event registrations. attachAdapter puts the adapter on the list only after that setup; if it
 * runs earlier, it leaves a flag that onViewCreated acts on. Scrolling keeps the bar's time
 * current, and a data observer shows or hides the bar when the contents change, except for one
 * change skipped after a refresh event.
 */
package com.ll.llgame.module.open.view.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import app.model.ServerInfo;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.ListCallback;
import com.ll.llgame.R;
import com.ll.llgame.common.jump.AppJumper;
import com.ll.llgame.common.event.EventHub;
import com.ll.llgame.common.event.GameEventListener;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.open.contract.OpenGameContract.OpenGameTabListener;
import com.ll.llgame.module.open.model.OpenGameHeaderItem;
import com.ll.llgame.module.open.model.OpenGameItem;
import com.ll.llgame.module.open.model.OpenGameTitleItem;
import com.ll.llgame.module.open.presenter.OpenGamePresenter;
import com.ll.llgame.module.open.view.adapter.OpenGameAdapter;
import com.veltevio.stat.core.StatManager;
import com.xxlib.utils.DisplayUtils;
import com.xxlib.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开服、开测TAB的基类
 */

public abstract class OpenGameBaseFragment extends Fragment implements
        GameEventListener, OpenGameTabListener {

    /**
     * The returned value goes straight to the empty view's setEmptyTextRes, so it must be valid as
     * that text resource.
     */
    protected abstract int getTabType();

    @BindView(R.id.layout_common_list_recycler_view)
    RecyclerView mRecyclerView;

    protected OpenGameAdapter adapter;
    private OpenGamePresenter presenter;
    private View floatTopBar;
    private TextView timeText;
    private TextView notificationText;
    private GridLayoutManager layoutManager;

    /**
     * attachAdapter acts only while this is true, so only its first call can attach the adapter.
     */
    private boolean firstAttach = true;
    /**
     * Set when attachAdapter runs before onViewCreated has created the presenter; onViewCreated
     * then does the attach itself.
     */
    private boolean adapterPending = false;
    /**
     * Set by the refresh event so the observer ignores one change notification and leaves the bar
     * as it is.
     */
    private boolean refreshPending = false;

    /**
     * On each data change, the bar is hidden when the list is empty or the first visible row is
     * position 0, and shown otherwise, including when no row is laid out yet.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if(refreshPending){
                refreshPending = false;
                return;
            }

            if(adapter != null && adapter.getData() != null && adapter.getData().size() > 0){
                // findFirstVisibleItemPosition gives a negative value when no child is laid out,
                // which the else branch below treats as "show the bar".
                int currentPostion = layoutManager.findFirstVisibleItemPosition();
                if(currentPostion >= 0){
                    if(currentPostion == 0){
                        floatTopBar.setVisibility(View.GONE);
                    }else{
                       floatTopBar.setVisibility(View.VISIBLE);
                    }
                }else{
                   floatTopBar.setVisibility(View.VISIBLE);
                }
            }else{
                floatTopBar.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated root must be a FrameLayout, because the bar is added to it as a later child
        // and so draws over the list.
        FrameLayout frameLayout = (FrameLayout) inflater
                .inflate(R.layout.layout_open_server_list, container, false);

        headerContainer = frameLayout;
        // Inflated with no parent, so its size comes only from the full-width, 40dp-high params
        // given when it is added below.
        floatTopBar = LayoutInflater.from(getContext()).
                inflate(R.layout.widget_open_test_server_float_top_bar, null, false);
        timeText = floatTopBar.findViewById(R.id.tv_open_test_server_float_top_bar_time);
        notificationText = floatTopBar.findViewById(R.id.tv_open_test_server_float_top_bar_my_notification);
        floatTopBar.setVisibility(View.GONE);
        headerContainer.addView(floatTopBar,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dp2px(getContext(), 40)));
        ButterKnife.bind(this, frameLayout);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These registrations are undone in onDestroyView; the two methods must stay paired across
        // view re-creation.
        EventBus.getDefault().register(this);
        EventHub.getInstance().addListener(this);

        //初始化recycle view
        layoutManager = new GridLayoutManager(
                getContext(), 2, GridLayoutManager.VERTICAL, false);
        // The grid has two spans: rows of item type 2005 take one span each, so two of them share
        // a line, while null positions and all other types fill the whole width. For example, a
        // header, then a title, then four 2005 items lay out as four lines.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItem(position) == null) {
                    return 2;
                }
                if (adapter.getItem(position).getItemType() != 2005) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new OpenGameAdapter();
        com.chad.library.adapter.base.status.EmptyView animation = new com.chad.library.adapter.base.status.EmptyView();
        animation.setContext(getContext());
        animation.setEmptyTextRes(getTabType());
        adapter.setEmptyView(animation);

        // Page 0 goes to requestFirstPage and later pages to requestNextPage; the adapter's
        // callback is handed on so the presenter returns the rows through it. presenter is read
        // only when a request arrives, after it is assigned below.
        adapter.setRequestDataListener(new com.chad.library.adapter.base.DataRequestListener<ListItemBase>() {
            @Override
            public void onRequestData(int page, int limit, ListCallback<ListItemBase> callback) {
                if (page == 0) {
                    //第一页
                    presenter.requestFirstPage(page, limit, callback);
                } else {
                    presenter.requestNextPage(page, limit, callback);
                }
            }
        });
        // Created after the adapter, and attachAdapter uses a null presenter to tell that this
        // method has not run yet.
        presenter = new OpenGamePresenter(this);

        if (adapterPending) {
            adapterPending = false;
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setAdapter(adapter);
            }
        }

        initListeners();
    }

    /**
     * Only the first call has an effect. Before onViewCreated it just sets adapterPending; after
     * it, it sets the adapter unless the list already has one.
     */
    public void attachAdapter() {
        if (firstAttach) {
            firstAttach = false;
            if (presenter == null) {
                adapterPending = true;
            } else {
                if (mRecyclerView.getAdapter() == null) {
                    mRecyclerView.setAdapter(adapter);
                }
            }
        }
    }

    private FrameLayout headerContainer;

    /**
     * Must run after the adapter exists, because it registers the data observer on it.
     */
    private void initListeners() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls that are still moving report direction and refresh the bar's time;
                // callbacks that arrive while idle are ignored.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    if (dy < 0) {
                        LLMainActivity.sInstance.onContentScrollUp();
                    } else {
                        LLMainActivity.sInstance.onContentScrollDown();
                    }
                    updateTopBarTime();
                }
            }
        });

        // Removed again in onDestroyView.
        adapter.registerAdapterDataObserver(adapterDataObserver);

        // Sends a stat event tagged with the page name for list type 1 or 2, with no event for
        // other types, then opens the notification screen.
        notificationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打点
                if(getListType() == 1){
                    StatManager.getInstance().newEvent().put("page", "开服tab").send(1901);
                }else if(getListType() == 2){
                    StatManager.getInstance().newEvent().put("page", "开测tab").send(1901);
                }
                //跳转
                AppJumper.jumpToMyNotification(0, getContext());
            }
        });
    }

    /**
     * Shows the time of the first game row at or below the top. Out-of-range positions return with
     * the bar unchanged, and position 0 hides it. A header or title row scans forward to the next
     * OpenGameItem: with a title at 3 and a game at 4, the bar shows game 4's time. If the scan
     * runs off the end, the bar stays as it was; any other row type hides it.
     */
    private void updateTopBarTime() {
        int p = layoutManager.findFirstVisibleItemPosition();
        if (p > adapter.getData().size() - 1 || p < 0) {
            return;
        }
        //第一个位置时不显示
        if(p == 0){
            floatTopBar.setVisibility(View.GONE);
            return;
        }
        OpenGameItem openGameItem = null;
        ListItemBase openGameBaseItem = adapter.getData().get(p);
        //顶部显示的内容一定是时间
        if(openGameBaseItem instanceof OpenGameHeaderItem ||
                openGameBaseItem instanceof OpenGameTitleItem){
            do {
                p++;
            } while (p < adapter.getData().size() &&
                    !(adapter.getData().get(p) instanceof OpenGameItem));

            if(p > adapter.getData().size() - 1){
                //没找到说明列表结束
                return;
            }

            openGameItem = (OpenGameItem) adapter.getData().get(p);

        }else if(openGameBaseItem instanceof OpenGameItem){
            openGameItem = (OpenGameItem) openGameBaseItem;
        }

        if(openGameItem != null){
            floatTopBar.setVisibility(View.VISIBLE);
            String timeStr = formatTime(openGameItem.getServerInfo());
            timeText.setText(timeStr);
        }else{
            floatTopBar.setVisibility(View.GONE);
        }
    }



    /**
     * Produces a day word for today, tomorrow or yesterday, or else a formatted date, followed by
     * three spaces and the hour and minute. A time later today gives "今日   " then the clock time.
     */
    private String formatTime(ServerInfo data) {
        // 开服时间
        StringBuilder timeStr = new StringBuilder();
        // Open time is in seconds; multiplying by a long literal gives milliseconds in long
        // arithmetic.
        long time = data.getOpenTime() * 1000L;
        if (DateUtils.isToday(time)) {
            timeStr.append("今日   ");
        } else if (TimeUtils.isTomorrow(time)) {
            timeStr.append("明日   ");
        } else if (TimeUtils.isYesterday(time)) {
            timeStr.append("昨日   ");
        } else {
            timeStr.append(TimeUtils.formatDate(time));
            timeStr.append("   ");
        }
        timeStr.append(TimeUtils.formatHourMinute(time));
        return timeStr.toString();
    }

    //tab的切换
    @Override
    public void onTabChanged(int position) {
        // Only positions 1 and 2 clear the list and reload it from page 0; other positions leave
        // it alone. The null check covers calls made before onViewCreated has built the adapter.
        if(position == 1 || position == 2){
            //隐藏首部时间浮窗
            if(adapter != null){
                floatTopBar.setVisibility(View.GONE);
                adapter.clearData();
                adapter.refresh();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        EventHub.getInstance().removeListener(this);
        adapter.unregisterAdapterDataObserver(adapterDataObserver);
    }


    /**
     * Runs on the main thread. It redraws the current rows without reloading them and marks one
     * following change to be ignored by the observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenGameRefreshEvent(CommonEvents.OpenGameRefreshEvent event){
        if(adapter != null){
            adapter.notifyDataSetChanged();
            refreshPending = true;
        }
    }
}
