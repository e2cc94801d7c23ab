/*
 * A top bar that sends taps to the search, download-manager or sign-in pages, logging analytics
 * events for search and sign-in. While attached it listens to download events and the EventBus,
 * and registers on attach and unregisters on detach so a detached view stops getting events. Task
 * IDs of certain download event types are collected in downloadNames; another type removes them,
 * and a DownloadMainActivityEvent empties the set.
 */
package app.discover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.R;
import com.ll.llgame.databinding.MainDiscoverTopBarBinding;

import account.event.DownloadMainActivityEvent;
import app.ad.config.ViewJumpManager;
import app.analytics.Analytics;
import app.channel.ApiUrls;
import app.download.hook.listener.DownloadTaskListener;
import app.download.hook.model.DownloadEvent;
import app.download.hook.core.DownloadEventBus;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverTopBarView extends FrameLayout implements DownloadTaskListener, View.OnClickListener {

    /**
     * Sent as the "page" value of the search event.
     */
    public String tabName;
    public MainDiscoverTopBarBinding binding;
    /**
     * Task IDs; being a set, a repeated add keeps one entry.
     */
    public Set<String> downloadNames;

    protected DiscoverTopBarView() {
        super(null);
    }

    public DiscoverTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MainDiscoverTopBarBinding.inflate(LayoutInflater.from(context), this, true);
        downloadNames = new HashSet<>();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DownloadEventBus.getInstance().addTaskListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DownloadEventBus.getInstance().removeTaskListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an event posted before this view registered is still delivered on registration
     * and clears the set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDownloadMainActivityEvent(DownloadMainActivityEvent event) {
        downloadNames.clear();
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public void onTaskUpdated(DownloadEvent event) {
        // Four event types add the task's ID and one removes it; other types leave the set
        // unchanged.
        switch (event.getType()) {
            case 6:
            case 7:
            case 4:
            case 1:
                downloadNames.add(event.getTask().getTaskId());
                break;

            case 3:
                downloadNames.remove(event.getTask().getTaskId());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Cases match view IDs. The sign-in case hides its dot before opening the sign-in web
        // page.
        switch (v.getId()) {
            case 2131231352:
                ViewJumpManager.openSearch(getContext());
                Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
                builder.put("page", tabName);
                builder.setId(1200);
                break;

            case 2131231351:
                ViewJumpManager.openDownloadMain(getContext(), 0, "首页");

                break;

            case R.id.discover_top_bar_sign_in: //签到
                binding.signInDot.setVisibility(GONE);
                ViewJumpManager.openWebView(getContext(), "", ApiUrls.signInUrl);
                Analytics.getInstance().newEvent().setId(1595);
                break;

            default:
        }
    }
}
