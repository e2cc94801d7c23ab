/*
 * Shows the user's sellable game accounts and starts the sale flow for one of them. onCreate reads
 * the intent extras, registers on EventBus and runs init, which builds the list only when
 * ensureLoggedIn passes; otherwise a bind-phone dialog or login notice is shown, and after binding
 * SellerNoticeCallback runs init again. Pages come from the presenter through loadData, either
 * every sellable game or a single account when an account id was passed. A SellTheAccountEvent
 * stores the chosen game and, after an optional per-user seller notice overlay, opens the sale
 * create page.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityAccountSaleBinding;
import com.ll.llgame.module.exchange.adapter.AccountExpandAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

import app.channel.ApiUrls;
import app.channel.AppConfig;
import app.page.listener.AccountManager;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.client.core.module.common.event.ExitEvent;
import app.client.core.module.common.event.SellTheAccountEvent;
import app.trade.callback.ShareCallback;
import app.trade.callback.ShareInfoSource;
import app.exchange.sale.ExchangeManager;
import app.client.module.feature.exchange.presenter.SalePresenter;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.common.AppUtils;
import app.common.ScreenUtils;
import app.common.ToastUtil;
import app.util.common.prefs.PrefsUtil;
import app.model.ChannelType;
import app.model.GameInfo;
import app.model.SoftData;
import app.data.model.page.PageLifecycleCallback;
import app.common.NetUtil;
import app.analytics.Analytics;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.EmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号出售列表页面
 */
public final class AccountSaleListActivity extends BaseActivity implements ShareInfoSource, View.OnClickListener {

  /**
   * 账号id
   */
  public long accountId;
  /**
   * Created only in init once the login check passes, so it stays null for a user who is not
   * logged in; onDestroy checks for that.
   */
  public ShareCallback presenter;
  /**
   * Built in the same logged-in branch as presenter, so it is null whenever the list was never set
   * up; onSellSuccessEvent checks for that.
   */
  public BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> adapter;
  /**
   * softData and gameUin are filled from the latest SellTheAccountEvent and passed unchanged to
   * openAccountSaleCreate.
   */
  public SoftData softData;
  public GameInfo gameUin;

  public ActivityAccountSaleBinding binding;
  /**
   * Inflated on the first showNoticeDialog and reused afterwards; while it is on screen,
   * onBackPressed ignores the back key.
   */
  public View noticeView;
  /**
   * Set from the last SellTheAccountEvent. It chooses whether 1 or 0 is passed as the last argument
   * of openAccountSaleCreate.
   */
  public boolean isModifying;
  /**
   * The default true holds only when the intent has no extras; otherwise readIntentExtras
   * overwrites it, and Bundle.getBoolean gives false for a missing key.
   */
  public boolean showRecordAndRule = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityAccountSaleBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Extras must be read before init, because init uses showRecordAndRule for the app bar,
    // background and item spacing, and loadData uses accountId.
    readIntentExtras();
    setStatusBarColor(Color.WHITE);
    // Registration comes before init so that events posted while the page is open reach the two
    // subscriber methods; onDestroy unregisters.
    EventBus.getDefault().register(this);
    init();
  }

  @Override
  public void onBackPressed() {
    // While the seller notice overlay is shown, back does nothing: the user has to pick one of its
    // two buttons.
    if (noticeView != null && noticeView.isShown()) {
      return;
    }

    super.onBackPressed();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (presenter != null) {
      presenter.detachView();
    }

    EventBus.getDefault().unregister(this);
  }

  public final void bindClickListeners() {
    binding.firstTextView.setOnClickListener(this);
    binding.secondTextView.setOnClickListener(this);
  }

  /**
   * 判断是否已绑定手机并登录
   *
   * @return 是则返回true
   */
  public final boolean ensureLoggedIn() {
    // The phone number is checked before the login state. With no number a dialog offers binding;
    // its negative button closes the page, and after binding SellerNoticeCallback either reruns
    // init or finishes.
    if (TextUtils.isEmpty(UserInfoManager.getUserInfo().getPhoneNum())) {
      DialogParams b = new DialogParams();
      b.setShowTitle(true);
      b.setTitle(getString(R.string.tips));
      b.setMessage(getString(R.string.not_bind_phone_number_message));
      b.setPositiveText(getString(R.string.bind));
      b.setNegativeText(getString(R.string.cancel));
      b.setListener(new DialogParams.DialogButtonListener() {
        @Override
        public void onPositiveClick(Dialog dialog, Context context) {
          dialog.dismiss();
          AccountManager.Companion.getInstance().bindPhone(AccountSaleListActivity.this, new SellerNoticeCallback(AccountSaleListActivity.this));
        }

        @Override
        public void onNegativeClick(Dialog dialog, Context context) {
          dialog.dismiss();
          finish();
        }
      });
      DialogUtils.showOnMainThread(this, b);

      return false;
    }

    // A bound phone alone is not enough; a user who is not logged in only gets the one-time notice
    // and no list.
    if (!UserInfoManager.getUserInfo().isLoggedIn()) {
      //需要登录
      DialogUtils.showNoticeOnce(this);

      return false;
    }

    return true;
  }

  /**
   * 读取跳转信息
   */
  public final void readIntentExtras() {
    if (getIntent() == null) {
      return;
    }

    if (getIntent().getExtras() == null) {
      return;
    }

    Bundle bundle = getIntent().getExtras();
    // getLong returns 0 for a missing key, and 0 makes loadData fetch every sellable game instead
    // of one account.
    accountId = bundle.getLong("INTENT_KEY_OF_SALE_ACCOUNT_ID");
    showRecordAndRule = getIntent().getExtras().getBoolean("INTENT_KEY_SALE_SHOW_RECORD_AND_RULE");
  }

  /**
   * 初始化标题栏
   */
  public final void initTitleBar() {
    GPGameTitleBar titleBar = binding.titleBar;
    titleBar.setTitle("出售小号");
    titleBar.setTitleBarBackgroundColor(Color.WHITE);

    titleBar.setLeftImgOnClickListener(view -> {
      onBackPressed();
    });
  }

  public final void init() {
    initTitleBar();

    // Only the list, presenter and click handlers depend on the login check; the background block
    // after it runs in either case.
    if (ensureLoggedIn()) {
      bindClickListeners();
      presenter = new SalePresenter();
      presenter.setShareCallback(this);
      EmptyView emptyView = new EmptyView();
      emptyView.setContext(this);
      // The 228dp bottom padding lifts the empty-state text above the lower part of the screen.
      emptyView.setPadding(0, 0, 0, ScreenUtils.dipToPxInt(this, 228.0f));
      emptyView.setImageRes(0);

      // The empty text depends on the app product: one product shows a no-record message, every
      // other one shows the no-collection tip.
      if (AppConfig.appProduct == ChannelType.PI_LiuLiu_APP) {
        emptyView.setEmptyTextRes(R.string.no_record);
      } else {
        emptyView.setEmptyTextRes(R.string.no_collection_data_tips);
      }

      adapter = new AccountExpandAdapter();
      // Pull-to-refresh is off, so the list reloads only through load-more paging or
      // adapter.refresh from onSellSuccessEvent.
      adapter.setEnableRefresh(false);
      adapter.setEnableLoadMore(true);

      //注册回调
      adapter.setEmptyView(emptyView);
      // Each page request goes through loadData, which picks between the single-account and the
      // all-games query.
      adapter.setRequestDataListener((page, firstPage, onLoadDataCompleteCallback) ->
          loadData(page, firstPage, onLoadDataCompleteCallback));

      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
      binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
          // Example with showRecordAndRule true and three items: item 0 gets 20dp on top and 10dp
          // below, item 1 gets 10dp below, item 2 gets 20dp below. With a single item, position 0
          // is also the last, so it gets 20dp both on top and below.
          final int position = parent.getChildLayoutPosition(view);

          if (position == 0) {
            if (showRecordAndRule) {
              outRect.top = ScreenUtils.dipToPxInt(AccountSaleListActivity.this, 20);
            } else {
              outRect.top = ScreenUtils.dipToPxInt(AccountSaleListActivity.this, 15);
            }
          }

          outRect.bottom = ScreenUtils.dipToPxInt(AccountSaleListActivity.this, 10);

          if (position == adapter.getItemCount() - 1) {
            outRect.bottom = ScreenUtils.dipToPxInt(AccountSaleListActivity.this, 20);
          }
        }
      });
      binding.recyclerView.setAdapter(adapter);
    }

    // Without the record and rule header the app bar is hidden and the list uses a flat colour
    // instead of the sale background drawable.
    if (showRecordAndRule) {
      binding.appBarLayout.setVisibility(View.VISIBLE);
      binding.recyclerView.setBackgroundColor(0);
      binding.recyclerView.setBackgroundResource(R.drawable.bg_account_sale);
    } else {
      binding.appBarLayout.setVisibility(View.GONE);
      binding.recyclerView.setBackgroundResource(0);
      binding.recyclerView.setBackgroundColor(getResources().getColor(R.color.color_f3f5f7));
    }
  }

  /**
   * 加载交易信息
   */
  private void loadData(int page, int firstPage, ListCallback onLoadDataCompleteCallback) {
    // An accountId of 0, as when the extra is missing, loads every sellable game page by page; any
    // other value limits the list to that one account.
    if (accountId != 0) {
      // the one game's accounts come whole with the first page: the next pages are empty
      if (page == 0) {
        presenter.loadOneSellableGame(accountId, onLoadDataCompleteCallback);
      } else {
        onLoadDataCompleteCallback.onSuccess(new java.util.ArrayList<>());
      }
    } else {
      presenter.loadSellableGames(page, firstPage, onLoadDataCompleteCallback);
    }
  }

  @Override
  public PageLifecycleCallback getShareInfo() {
    return this;
  }

  @Override
  public void onClick(View v) {
    // The first text view opens the sale rule web page and the second opens the exchange record
    // page with 1; each click is also reported to analytics.
    if (v.equals(binding.firstTextView)) {
      ViewJumpManager.openWebView(AppUtils.getContext(), "", ApiUrls.ApiPaths.getSaleRuleUrl());
      Analytics.getInstance().getTracker().report(2991);
    } else if (v.equals(binding.secondTextView)) {
      //出售记录
      ViewJumpManager.openExchangeRecord(1);
      Analytics.getInstance().getTracker().report(2990);
    }
  }

  /**
   * 收到事件后刷新列表
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onSellSuccessEvent(ExitEvent event) {
    // Every ExitEvent type except 102 reloads the list; adapter is null when init skipped the
    // list, so nothing happens then.
    if (event.getType() != 102) {
      if (adapter != null) {
        adapter.refresh();
      }
    }
  }

  /**
   * 出售账号事件
   *
   * @param sellAccountEvent 出售账号信息
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onSellTheAccountEvent(SellTheAccountEvent sellAccountEvent) {
    if (sellAccountEvent == null) {
      return;
    }

    softData = sellAccountEvent.getSoftData();
    gameUin = sellAccountEvent.getGameUin();
    // isModifying decides whether startSellAccount passes 1 or 0 to the create page.
    isModifying = sellAccountEvent.isModify();

    // Without a network only a toast is shown, but the event is still reported below.
    if (NetUtil.isNetworkAvailable(this)) {
      // The preference key is the fixed name followed by the user's uin, defaulting to true, so
      // each user sees the notice until they confirm with the checkbox ticked.
      if (PrefsUtil.getBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + UserInfoManager.getUserInfo().getUin(), true)) {
        showNoticeDialog();
      } else {
        startSellAccount();
      }
    } else {
      ToastUtil.show(getString(R.string.no_network));
    }

    Analytics.getInstance().getTracker().report(2922);
  }

  /**
   * 显示出售须知
   */
  public final void showNoticeDialog() {
    // Listeners are set again on each call, and the view is removed on either button, so adding it
    // once more below does not stack copies.
    if (noticeView == null) {
      noticeView = LayoutInflater.from(this).inflate(R.layout.layout_account_sale_notice, null);
    }

    CheckBox checkBox = noticeView.findViewById(R.id.checkbox);
    // Declining unticks the box and removes the overlay without changing the stored preference or
    // starting the sale.
    noticeView.findViewById(R.id.tv_not_sell).setOnClickListener(view ->{
      checkBox.setChecked(false);
      binding.contentContainer.removeView(noticeView);
      Analytics.getInstance().getTracker().report(2918);
    });

    // Confirming removes the overlay, opens the create page and stores whether to show the notice
    // again: a ticked box saves false so later events skip the notice, an unticked one saves true.
    noticeView.findViewById(R.id.tv_confirm_sell).setOnClickListener(view -> {
      binding.contentContainer.removeView(noticeView);
      startSellAccount();

      if (checkBox.isChecked()) {
        PrefsUtil.putBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + UserInfoManager.getUserInfo().getUin(), false);
        Analytics.getInstance().getTracker().report(2919);
      } else {
        PrefsUtil.putBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + UserInfoManager.getUserInfo().getUin(), true);
      }

      Analytics.getInstance().getTracker().report(2917);
    });

    TextView tvRule = noticeView.findViewById(R.id.tv_rule);
    tvRule.setText(ExchangeManager.Companion.getInstance().getSellerNotice());
    // -1 for both sizes is MATCH_PARENT, so the overlay covers the whole contentContainer.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
    binding.contentContainer.addView(noticeView, layoutParams);
  }

  public final void startSellAccount() {
    if (isModifying) {
      ViewJumpManager.openAccountSaleCreate(softData, gameUin, 1);
    } else {
      ViewJumpManager.openAccountSaleCreate(softData, gameUin, 0);
    }
  }
}
