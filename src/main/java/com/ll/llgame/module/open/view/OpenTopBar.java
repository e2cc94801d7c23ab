/*
 * Top bar of a tabbed page with search, download and message buttons, a tab indicator, and a red
 * dot for unread messages. A click on one of the three buttons opens the matching screen through
 * AppJumper and sends a statistic event. The red dot starts from the logged-in user's unread
 * count. After that it follows EventBus unread and click events and EventHub page-state callbacks,
 * which are registered only while the view is attached. mMessageNotified lets an unread event show
 * the dot at most once, until page state 2 resets it.
 */
package com.ll.llgame.module.open.view;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.core.common.AppConfig;
import com.ll.llgame.core.common.AppJumper;
import com.ll.llgame.core.common.ReservationManager;
import com.ll.llgame.core.common.UserManager;
import com.ll.llgame.core.event.EventHub;
import com.ll.llgame.core.event.GameEventListener;
import com.ll.llgame.module.common.event.CommonEvents;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.xxlib.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenTopBar extends FrameLayout implements View.OnClickListener,
    GameEventListener {

  @BindView(R.id.open_top_bar_search)
  ImageView mSearchIcon;
  @BindView(R.id.open_top_bar_tab_indicator)
  TabIndicator mTabIndicator;
  @BindView(R.id.open_top_bar_download)
  ImageView mDownloadIcon;
  @BindView(R.id.open_bar_message_icon)
  ImageView mMessageIcon;
  @BindView(R.id.open_top_bar_message_layout)
  FrameLayout mLayoutMessage;
  @BindView(R.id.open_bar_message_red_dot)
  ImageView mMessageRedDot;

  private Context mContext;
  /**
   * Set once the dot has been shown for unread messages or the message entry has been clicked;
   * after that, a positive unread count leaves the dot alone.
   */
  private boolean mMessageNotified;

  public OpenTopBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    mMessageNotified = false;
    mContext = context;

    initView();
  }

  private void initView() {
    LayoutInflater.from(mContext).inflate(R.layout.open_top_bar, this);
    // Binds the @BindView fields through OpenTopBar_ViewBinding with this view as the source. It
    // runs after inflation so that the ids exist.
    ButterKnife.bind(this);
    mSearchIcon.setOnClickListener(this);

    // The config flag hides the download icon, but the icon still gets its click listener.
    if (AppConfig.hideDownload) {
      mDownloadIcon.setVisibility(View.GONE);
    }
    mDownloadIcon.setOnClickListener(this);
    mLayoutMessage.setOnClickListener(this);
    // Initial dot state: shown only for a logged-in user whose unread count is above zero.
    if (UserManager.getUser().isLogined()
            && ReservationManager.getInstance().getUnreadCount() > 0) {
      mMessageRedDot.setVisibility(View.VISIBLE);
    } else {
      mMessageRedDot.setVisibility(View.GONE);
    }
  }

  public void setupTabs(ViewPager viewPager, String titles[],
      FragmentManager fragmentManager, Fragment fragments[]) {
    mTabIndicator.setup(viewPager, titles, fragmentManager, fragments);
    // The padding is 5 dp converted to pixels; at density 3.0 the cast gives 15.
    mTabIndicator.setTabPadding((int) (ScreenUtils.getDensity() * 5.0f));
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();

    if (id == R.id.open_top_bar_search) {
      AppJumper.openSearch(mContext);

      // 打点事件：开服开测顶页搜索
      StatManager.getInstance().newEvent()
          .put("page", "开服开测tab")
          .send(1200);
    } else
      if (id == R.id.open_top_bar_download) {
      AppJumper.openDownloadManager(mContext, 0);
    } else
          if (id == R.id.open_top_bar_message_layout) {
      // The dot is hidden here and again by onClickMessageEvent, which receives the posted event
      // while registered and also clears the unread count.
      if (mMessageRedDot != null && mMessageRedDot.getVisibility() == View.VISIBLE) {
        mMessageRedDot.setVisibility(View.GONE);
      }
      EventBus.getDefault().post(new CommonEvents.ClickMessageEvent().setClicked(true));
      AppJumper.openMessageCenter();

      // 消息入口点击打点
      StatManager.getInstance().newEvent()
          .put("name", "开服开测tab")
          .send(2101);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    EventBus.getDefault().register(this);
    EventHub.getInstance().addListener(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventBus.getDefault().unregister(this);
    EventHub.getInstance().removeListener(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUnReadMessageEvent(CommonEvents.UnreadMessageEvent event) {
    // A count of zero or less always hides the dot; a positive count shows it only while
    // mMessageNotified is still false.
    if (event.getCount() <= 0) {
      mMessageRedDot.setVisibility(View.GONE);
    } else {
      if (!mMessageNotified) {
        mMessageNotified = true;
        mMessageRedDot.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onPageStateChanged(int state) {
    // State 2 re-arms the dot, so the next positive unread event can show it again.
    if (state == 2) {
      mMessageNotified = false;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onClickMessageEvent(CommonEvents.ClickMessageEvent event) {
    // The flag is set even when the event is not a click, so later unread events won't show the
    // dot until state 2 arrives.
    mMessageNotified = true;
    if (event != null && event.isClicked()) {
      mMessageRedDot.setVisibility(View.GONE);
      ReservationManager.getInstance().clearUnread();
    }
  }
}
