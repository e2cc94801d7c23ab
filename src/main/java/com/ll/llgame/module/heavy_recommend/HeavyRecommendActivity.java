/*
 * Shows a recommendation list built around one game passed in through start(). The game proto is
 * serialized into the intent, parsed back in beforeInitViews, and then read by createContentView
 * to set up the download button, the detail link and the data source. So createContentView relies
 * on the parse having happened first. The page uses its own inflated layout, whose bottom bar
 * stays hidden until a load returns data. The activity is registered as a feed listener for its
 * lifetime, and a reservation change clears and reloads the list.
 */
package com.ll.llgame.module.heavy_recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.proto.model.AppBaseInfo;
import com.proto.model.GameData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.status.LoadingPopup;
import app.analytics.Analytics;
import app.model.SoftData;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.R;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.core.feed.FeedChangeListener;
import com.ll.llgame.core.feed.FeedManager;
import com.ll.llgame.module.heavy_recommend.adapter.HeavyRecommendAdapter;
import com.ll.llgame.module.heavy_recommend.view.HeavyRecommendAdapterHelper;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.llgame.view.widget.recycler.RecyclerPage;
import com.ll.llgame.view.widget.recycler.LinearDecoration;

import java.util.ArrayList;

public final class HeavyRecommendActivity extends BaseSingleRecyclerViewActivity implements FeedChangeListener {
  public static final Companion Companion = new Companion();
  /**
   * If parsing throws, the exception is only printed, so this field stays unset.
   */
  private SoftData mSoftData;

  public static final class Companion {
    private Companion() {
    }

    public final void start(Context context, SoftData softData) {
      Intent intent = new Intent(context, HeavyRecommendActivity.class);
      // The proto travels as a byte array under this key. beforeInitViews parses it back using the same
      // key.
      intent.putExtra("INTENT_KEY_SOFT_DATA", softData.toByteArray());
      context.startActivity(intent);
    }
  }

  @Override
  public void initStatusBar() {
    super.initStatusBar();
    // The status bar is tinted only on API 23 and above, using the same orange that is later
    // passed as the list theme color.
    if (Build.VERSION.SDK_INT >= 23) {
      Window window = getWindow();
      window.setStatusBarColor(Color.parseColor("#FFA73E"));
    }
  }

  @Override
  public void beforeInitViews() {
    super.beforeInitViews();
    try {
      this.mSoftData = SoftData.parseFrom(getIntent().getByteArrayExtra(
          "INTENT_KEY_SOFT_DATA"));
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }
  }

  @Override
  public RecyclerPage<?> createContentView() {
    // One helper object plays two roles: the LoadingPopup given the context here, and the load-more view
    // (LoadingPopup) handed to the builder below.
    LoadingPopup heavyRecommendAdapterHelper = new HeavyRecommendAdapterHelper();
    Context context = this;
    heavyRecommendAdapterHelper.setContext(context);
    // Inflated without a parent because RecyclerPage receives it as the root view through the view
    // provider.
    View root = LayoutInflater.from(context).inflate(R.layout.activity_heavy_recommend, null, false);
    root.findViewById(R.id.iv_heavy_recommend_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        HeavyRecommendActivity.this.onBackPressed();
      }
    });
    LinearLayout layoutDownloadRoot = (LinearLayout) root.findViewById(R.id.layout_download_and_game_detail);
    // Starts hidden. DownloadLayoutToggler shows it only after a load that produces at least one
    // item.
    layoutDownloadRoot.setVisibility(View.GONE);
    DownloadProgressBar downloadProgressBar = (DownloadProgressBar) root.findViewById(R.id.download_progress_bar_heavy_recommend);
    downloadProgressBar.setButtonTextSize(17);
    downloadProgressBar.setIsLargeBtn(true);
    downloadProgressBar.setSoftData(this.mSoftData);
    downloadProgressBar.setMDownloadClickCallback(new DownloadProgressBar.DownloadClickCallback() {
      @Override
      public final void onButtonClick(int clickCode) {
        // Only click code 2002 reports an analytics event (1534) with the game's name and package.
        if (clickCode == 2002) {
          Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
          Analytics.EventBuilder withAppName = builder.put("appName", mSoftData.getBase().getAppName());
          withAppName.put("pkgName", mSoftData.getBase().getPkgName()).report(1534);
        }
      }
    });
    root.findViewById(R.id.tv_game_detail).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        HeavyRecommendActivity heavyRecommendActivity = HeavyRecommendActivity.this;
        String appName = mSoftData.getBase().getAppName();
        String pkgName = mSoftData.getBase().getPkgName();
        // Opens the detail screen using the name, package and app id of the same game, then
        // reports event 1535.
        ViewJumpManager.openGameDetail(heavyRecommendActivity, appName, pkgName, mSoftData.getAppId());
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        Analytics.EventBuilder withAppName = builder.put("appName", mSoftData.getBase().getAppName());
        withAppName.put("pkgName", mSoftData.getBase().getPkgName()).report(1535);
      }
    });
    HeavyRecommendDataSource heavyRecommendDataSource = new HeavyRecommendDataSource(this.mSoftData);
    // Refresh and load-more are disabled, so the list loads once unless a reservation change
    // resets it. The provider supplies the inflated root and its RecyclerView. The items are
    // separated by 10-unit gaps of color 0, which is transparent.
    return new RecyclerPage.Builder(context, heavyRecommendDataSource, HeavyRecommendAdapter.class).setLayoutManager(new LinearLayoutManager(context)).setLoadMoreView(heavyRecommendAdapterHelper).setRefreshEnable(false).setLoadMoreEnable(false).setViewProvider(new HeavyRecommendRootProvider(root)).setThemeColor(Color.parseColor("#FFA73E")).addItemDecoration(new LinearDecoration.Builder(context).setSpace(10.0f).setColor(0).build()).setLoadListener(new DownloadLayoutToggler(layoutDownloadRoot)).build();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // BaseSingleRecyclerViewActivity does not call initStatusBar, so the orange bar is set here.
    initStatusBar();
    // The default title bar is hidden because the inflated layout has its own back button.
    this.mTitleBar.setVisibility(View.GONE);
    // Paired with the removal in onDestroy, so feed callbacks stop once the activity is destroyed.
    FeedManager.getInstance().addListener(this);
  }

  /**
   * The changed position is ignored. The whole list is emptied, redrawn blank, and then reloaded
   * through the adapter's refresh.
   */
  @Override
  public void onReservationChanged(int positionInAdapter) {
    // Clear the list and refresh the adapter
    BaseQuickAdapter adapter = this.mRecyclerPage.getAdapter();
    adapter.setNewData(new ArrayList());
    adapter.notifyDataSetChanged();
    adapter.refresh();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    FeedManager.getInstance().removeListener(this);
  }

  @Override
  public String getTitleText() {
    // Empty because the title bar is hidden.
    return "";
  }
}
