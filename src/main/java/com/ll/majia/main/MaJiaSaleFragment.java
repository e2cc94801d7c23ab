/*
 * Lists the user's sellable game accounts in a paged list and runs the sell flow when a
 * SellTheAccountEvent arrives on the main thread. onViewCreated creates a SalePresenter, and the
 * adapter then asks it for each page through loadSaleData. A sell request passes through
 * showBindPhoneDialog, checkSellPermission, the optional showNoticeDialog and finally
 * openSellPage, which reads the account fields the event stored. EventBus and AccountManager
 * registration happens in onCreateView and is undone in onDestroy.
 */
package com.ll.majia.main;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.FragmentMajiaSaleBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.exchange.adapter.AccountExpandAdapter;

import app.model.GameInfo;
import app.model.SoftData;
import app.data.model.page.PageLifecycleCallback;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.EmptyView;

import app.ad.config.CloudSwitchManager;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.channel.ApiUrls;
import app.common.AppUtils;
import app.common.ScreenUtils;
import app.common.ToastUtil;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.exchange.sale.ExchangeManager;
import app.page.listener.AccountManager;
import app.page.listener.PageRefreshListener;
import app.trade.callback.ShareCallback;
import app.trade.callback.ShareInfoSource;
import app.analytics.Analytics;
import app.client.core.module.common.event.SellTheAccountEvent;
import app.client.module.feature.exchange.presenter.SalePresenter;
import app.util.common.prefs.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Fields of this fragment are reset by each SellTheAccountEvent and read later by openSellPage,
 * possibly after the bind-phone flow has run.
 */
public final class MaJiaSaleFragment extends BasePageFragment
        implements ShareInfoSource, View.OnClickListener, PageRefreshListener {

  /**
   * Set in onCreateView; the click handlers and the notice overlay reach views through it, so they
   * must not run before the view exists.
   */
  public FragmentMajiaSaleBinding binding;

  /**
   * Created in initPresenter and detached in onDestroy; loadSaleData forwards every page request
   * to it.
   */
  public ShareCallback presenter;

  public BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> adapter;

  public SoftData sellAccount;
  public GameInfo sellConfig;
  /**
   * Copied from event.isModify(); openSellPage passes 1 when it is true and 0 when it is false.
   */
  public boolean useAlternateFlow;

  /**
   * Inflated once on first use and then reused, so each showing of the notice adds and removes the
   * same view in contentFrame.
   */
  public View noticeView;

  @Override
  public void onPageRefresh(int index) {
    // Only indexes 1 and 2 reset the list; adapter is null until onViewCreated has run. The empty
    // view is set in initRecyclerView, so refresh follows the clear once the list exists.
    if (index == 1 || index == 2) {
      if (adapter != null) {
        adapter.clearData();
      }
      if (adapter != null && adapter.getEmptyView() != null) {
        adapter.refresh();
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
          @Nullable Bundle savedInstanceState) {
    binding = FragmentMajiaSaleBinding.inflate(getLayoutInflater(), container, false);

    // The isRegistered guard stops a recreated view from registering twice, since EventBus throws
    // on a second register. The AccountManager listener is added under the same guard, so it is
    // also added only once.
    if (!EventBus.getDefault().isRegistered(this)) {
      AccountManager.Companion.getInstance().addListener(this);
      EventBus.getDefault().register(this);
    }
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Order matters: the presenter must exist before initRecyclerView, because the adapter's data
    // requests call presenter through loadSaleData.
    initPresenter();
    initRecyclerView();
    bindClickListeners();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.detachView();
    }
    // Runs in onDestroy rather than when the view goes, matching the one-time registration in
    // onCreateView.
    AccountManager.Companion.getInstance().removeListener(this);
    EventBus.getDefault().unregister(this);
  }


  @Nullable
  @Override
  public PageLifecycleCallback getShareInfo() {
    return this;
  }

  public final void bindClickListeners() {
    binding.primaryText.setOnClickListener(this);
    binding.secondaryText.setOnClickListener(this);
  }

  public final void initPresenter() {
    presenter = new SalePresenter();
    presenter.setShareCallback(this);
  }

  public final void initRecyclerView() {
    EmptyView emptyView = new EmptyView();
    emptyView.setContext(getContext());
    // Adds 224dp of bottom padding to the empty view, which lifts its tip text above the middle of
    // the list area.
    emptyView.setPadding(0, 0, 0, ScreenUtils.dipToPxInt(getContext(), 224));
    emptyView.setBackgroundColor(0);
    emptyView.setEmptyTextRes(R.string.no_sell_count_tips);
    // When exchangeVersion is on, this tip replaces the one set just above.
    if (CloudSwitchManager.exchangeVersion) {
      emptyView.setEmptyTextRes(R.string.exchange_none);
    }

    adapter = new AccountExpandAdapter();
    adapter.setEmptyView(emptyView);
    // The adapter calls loadSaleData with an offset and qid for each page, and the presenter
    // returns the rows through the supplied ListCallback.
    adapter.setRequestDataListener(this::loadSaleData);

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
              @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every row gets 10dp below it, the first also gets 20dp above, and the last gets 20dp
        // below instead of 10. For three rows: row 0 gets top 20 and bottom 10, row 1 gets bottom
        // 10, and row 2 gets bottom 20. A single row gets 20 on both sides.
        int position = parent.getChildLayoutPosition(view);
        if (position == 0) {
          outRect.top = ScreenUtils.dipToPxInt(getContext(), 20);
        }
        outRect.bottom = ScreenUtils.dipToPxInt(getContext(), 10);
        if (position == adapter.getItemCount() - 1) {
          outRect.bottom = ScreenUtils.dipToPxInt(getContext(), 20);
        }
      }
    });
    binding.recyclerView.setAdapter(adapter);
  }

  private void loadSaleData(int offset, int qid, ListCallback onLoadDataCompleteCallback) {
    presenter.loadSellableGames(offset, qid, onLoadDataCompleteCallback);
  }

  @Override
  public void onClick(View v) {
    // Tells the two header texts apart by view identity; any other view is ignored.
    if (v.equals(binding.primaryText)) {
      ViewJumpManager.openWebView(AppUtils.getContext(), "", ApiUrls.ApiPaths.getTradeGuideUrl());
      Analytics.getInstance().getTracker().trackEvent(2991);
    } else if (v.equals(binding.secondaryText)) {
      ViewJumpManager.openExchangeRecord(1);
      Analytics.getInstance().getTracker().trackEvent(2990);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onSellTheAccountEvent(SellTheAccountEvent event) {
    // A null event is dropped before the fields are overwritten, so an earlier sell request's data
    // stays intact.
    if (event == null) {
      return;
    }
    Analytics.getInstance().getTracker().trackEvent(2922);
    // These fields hold the pending request until openSellPage reads them, which can be after the
    // bind-phone flow has finished.
    sellAccount = event.getSoftData();
    sellConfig = event.getGameUin();
    useAlternateFlow = event.isModify();
    showBindPhoneDialog();
  }

  public final void showBindPhoneDialog() {
    // A bound phone number goes straight to the permission check. Without one, the dialog's
    // positive button starts bindPhone, whose SellerNoticeCallback re-enters checkSellPermission;
    // the negative button only dismisses, which ends this request.
    if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().getPhoneNum())) {
      checkSellPermission();
      return;
    }
    final DialogParams dialogParams = new DialogParams();
    dialogParams.setShowTitle(true);
    dialogParams.setTitle(getString(R.string.dialog_tips));
    dialogParams.setMessage(getString(R.string.sell_account_dialog_tips));
    dialogParams.setPositiveText(getString(R.string.string_i_know));
    dialogParams.setNegativeText(getString(R.string.cancel));
    dialogParams.setListener(new DialogParams.DialogButtonListener() {
      @Override
      public void onPositiveClick(@NotNull Dialog dialog, @NotNull Context context) {
        dialog.dismiss();
        AccountManager.Companion.getInstance().bindPhone(context, new SellerNoticeCallback(
                MaJiaSaleFragment.this));
      }

      @Override
      public void onNegativeClick(@NotNull Dialog dialog, @NotNull Context context) {
        dialog.dismiss();
      }
    });
    DialogUtils.showOnMainThread(getContext(), dialogParams);
  }

  public final void checkSellPermission() {
    // A logged-out user only sees a toast, and neither the notice nor the sell page opens.
    if (!UserInfoManager.getUserInfo().isLoggedIn()) {
      ToastUtil.show(getString(R.string.need_login_string));
      return;
    }

    // The seller notice is shown per user until it is confirmed with the box ticked
    if (!CloudSwitchManager.exchangeVersion && PrefsUtil.getBoolean(
            "IS_SHOW_SELLERS_NOTICE_DIALOG" + UserInfoManager.getUserInfo().getUin(), true)) {
      // The preference defaults to true, so a user with no stored value sees the notice. When
      // exchangeVersion is on, the notice is skipped entirely.
      showNoticeDialog();
    } else {
      openSellPage();
    }
  }

  public final void openSellPage() {
    // Both branches open the same sale-creation page with the stored account and config; only the
    // mode argument differs.
    if (useAlternateFlow) {
      ViewJumpManager.openAccountSaleCreate(sellAccount, sellConfig, 1);
    } else {
      ViewJumpManager.openAccountSaleCreate(sellAccount, sellConfig, 0);
    }
  }

  public final void showNoticeDialog() {
    if (noticeView == null) {
      noticeView = LayoutInflater.from(getContext()).inflate(R.layout.sell_notice, null);
    }
    CheckBox box = noticeView.findViewById(R.id.check_box);
    TextView close = noticeView.findViewById(R.id.notice_close);
    // Listeners are reassigned on every showing, which replaces the ones bound to the reused view.
    // Closing clears the box and removes the overlay without opening the sell page or writing the
    // preference.
    close.setOnClickListener(view -> {
      box.setChecked(false);
      binding.contentFrame.removeView(noticeView);
      Analytics.getInstance().getTracker().trackEvent(2918);
    });
    TextView confirm = noticeView.findViewById(R.id.notice_confirm);
    // Confirming always opens the sell page. A ticked box then stores false, so the notice is not
    // shown again for this uin. An unticked box stores true, so the notice returns next time.
    confirm.setOnClickListener(view -> {
      binding.contentFrame.removeView(noticeView);
      openSellPage();
      if (box.isChecked()) {
        PrefsUtil.putBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG"
                + UserInfoManager.getUserInfo().getUin(), false);
        Analytics.getInstance().getTracker().trackEvent(2919);
      } else {
        PrefsUtil.putBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG"
                + UserInfoManager.getUserInfo().getUin(), true);
      }
      Analytics.getInstance().getTracker().trackEvent(2917);
    });
    TextView textView = noticeView.findViewById(R.id.notice_tips);
    textView.setText(ExchangeManager.Companion.getInstance().getSellerNotice());
    LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
    // The overlay fills contentFrame and covers the list until close or confirm removes it.
    binding.contentFrame.addView(noticeView, layoutParams);
  }

}
