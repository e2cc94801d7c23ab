/*
 * Lists the user's recycle records in a paged list and runs a buy-back flow for a chosen record.
 * The adapter asks for pages through loadData, which forwards the request to the presenter created
 * in initPresenter. The presenter answers through the RecycleCallback methods implemented here.
 * Clicking a record asks for a price. The first price answer stores the record type and shows a
 * retry dialog or an error dialog, depending on that type. Confirming a retry sets waitingRetry
 * and asks again, and a buy-back happens only if the second answer has the same type. A finished
 * buy-back shows a success dialog, reloads the list and reports an analytics event.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityRecycleRecordBinding;
import com.ll.llgame.module.exchange.adapter.AccountRecycleRecordAdapter;
import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem;
import com.ll.llgame.view.activity.BaseActivity;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.status.EmptyView;
import app.game.core.module.exchange.presenter.RecycleRecordPresenter;

import app.widget.loading.LoadingDialogManager;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import app.trade.callback.LoadCallback;
import app.trade.callback.RecycleCallback;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.common.ScreenUtils;
import app.common.ToastUtil;
import app.data.model.page.PageLifecycleCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RecycleRecordActivity extends BaseActivity implements RecycleCallback {

  /**
   * Created in initViews; it is null until then.
   */
  public AccountRecycleRecordAdapter adapter;
  public ActivityRecycleRecordBinding binding;
  /**
   * Set in initPresenter during onCreate. Every call site still checks it for null first.
   */
  public LoadCallback presenter;

  public String appName = "";
  public String pkgName = "";

  /**
   * Set to true when a retry is confirmed and cleared by onRequestFinished. onBuyBackPrice uses it
   * to choose between its two branches.
   */
  public boolean waitingRetry;
  /**
   * Holds the type from the first, non-retry price answer. The answer to the retry is compared
   * against it.
   */
  public int recordType;

  public static final void onBackButtonClick(RecycleRecordActivity activity, View v) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.onBackPressed();
  }

  public static final void onRightTextClick(View v) {
    ViewJumpManager.openExchangeRecord(0);
  }

  /**
   * Passes offset and limit to loadRecords unchanged, along with the adapter's callback that
   * receives the loaded page. If the presenter is null, nothing is sent.
   */
  public static final void loadData(RecycleRecordActivity activity, int offset, int limit,
      ListCallback onLoadDataCompleteCallback) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    LoadCallback presenter = activity.presenter;
    if (presenter != null) {
      Intrinsics.checkNotNullExpressionValue(onLoadDataCompleteCallback,
          "onLoadDataCompleteCallback");
      presenter.loadRecords(offset, limit, onLoadDataCompleteCallback);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityRecycleRecordBinding binding = ActivityRecycleRecordBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
    // setBinding rejects null, and getBinding throws while the field is unset. The binding must
    // therefore be stored before setContentView and init, because initViews reads it through
    // getBinding.
    setBinding(binding);
    setContentView(getBinding().getRoot());
    // init builds the presenter before the views, so it already exists when the adapter, which
    // pulls pages through loadData, is set up.
    init();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // Detaches this activity from the presenter when the activity is destroyed.
      presenter.detachView();
    }
  }

  public final void init() {
    initPresenter();
    initViews();
  }

  public final void initPresenter() {
    presenter = new RecycleRecordPresenter();
    presenter.setRecycleCallback(this);
  }

  public final void initViews() {
    getBinding().titleBar.setTitle(R.string.mine_gold_item_recycle_record);

    // The lambdas below capture this local, which is the same object as this.
    RecycleRecordActivity activity = this;

    getBinding().titleBar.setLeftImgOnClickListener(R.drawable.ic_toolbar_back,
        (view) -> onBackButtonClick(activity, view));
    getBinding().titleBar.setRightText(getString(R.string.mine_gold_more_exchange, "代金券"));
    // The right-hand title text is formatted from a string resource with a fixed argument.
    // Clicking it opens the exchange record screen with argument 0.
    getBinding().titleBar.setRightTextOnClickListener(RecycleRecordActivity::onRightTextClick);
    adapter = new AccountRecycleRecordAdapter();

    EmptyView emptyBuilder = new EmptyView();
    emptyBuilder.setContext(this);
    // The adapter shows this view when the list has no records.
    emptyBuilder.setEmptyText("暂无回收记录");

    adapter.setEmptyView(emptyBuilder);
    adapter
        .setRequestDataListener((offset, limit, onLoadDataCompleteCallback) -> loadData(activity, offset, limit,
            onLoadDataCompleteCallback));

    getBinding().recyclerView.setAdapter(adapter);
    getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view,
          RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Spacing rule: 10dp above the first item, 10dp below each item, and 20dp below the last
        // item, which replaces the 10dp. In a one-item list, position 0 is both first and last, so
        // it gets 10dp above and 20dp below.
        final int pos = parent.getChildLayoutPosition(view);
        if (pos == 0) {
          outRect.top = ScreenUtils.dipToPxInt(RecycleRecordActivity.this, 10.0f);
        }
        outRect.bottom = ScreenUtils.dipToPxInt(RecycleRecordActivity.this, 10.0f);
        if (pos == adapter.getItemCount() - 1) {
          outRect.bottom = ScreenUtils.dipToPxInt(RecycleRecordActivity.this, 20.0f);
        }
      }
    });
  }

  @Override
  public PageLifecycleCallback getRecycleInfo() {
    // The activity itself serves as the page lifecycle callback.
    return this;
  }

  @Override
  public HolderRecycleRecordItem.OnRecycleClickListener getRecordClickListener() {
    // Each call returns a new listener. Every listener acts on this activity's presenter and
    // fields.
    return new HolderRecycleRecordItem.OnRecycleClickListener() {
      @Override
      public void onRecycleClick(long recycleRecordId, String appName, String pkgName) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        LoadCallback presenter = getPresenter();
        if (presenter != null) {
          // The price query is sent before the names are saved. Its answer arrives later through
          // onBuyBackPrice.
          presenter.queryBuyBackPrice(recycleRecordId);
        }
        // Kept only for the analytics event in onBuyBackDone. They hold the last clicked item, or
        // stay "" if nothing was clicked.
        setAppName(appName);
        setPkgName(pkgName);
      }
    };
  }

  @Override
  public void onBuyBackFailed(String title) {
    Intrinsics.checkNotNullParameter(title, "title");
    // A non-empty title from the failure is shown as it is; otherwise a fixed fallback message is
    // shown.
    if (!TextUtils.isEmpty(title)) {
      ToastUtil.showToast(title);
    } else {
      ToastUtil.showToast("赎回失败，请稍后再试");
    }
  }

  @Override
  public void onRequestFinished() {
    // Ends a request in any branch: it clears the retry flag and hides the shared loading dialog.
    waitingRetry = false;
    LoadingDialogManager.getInstance().dismiss();
  }

  @Override
  public void onBuyBackPrice(long goldNum, int recycleType, String recycleDesc) {
    Intrinsics.checkNotNullParameter(recycleDesc, "recycleDesc");
    // Example: the first answer has type 1, so recordType becomes 1 and the retry dialog appears.
    // The user confirms, waitingRetry becomes true and the price is queried again. If the second
    // answer has type 1, buyBack(goldNum) is called. If it has type 2, the request is ended and a
    // toast is shown instead.
    if (waitingRetry) {
      if (recordType == recycleType) {
        LoadCallback presenter = this.presenter;
        if (presenter != null) {
          presenter.buyBack(goldNum);
        }
      } else {
        onRequestFinished();
        ToastUtil.showGlobalToast("小号赎回失败，请稍后再试");
      }
    } else {
      // Types other than 0, 1 and 2 only dismiss the loading dialog and show nothing.
      recordType = recycleType;
      LoadingDialogManager.getInstance().dismiss();
      switch (recycleType) {
        case 0:
        case 1:
          showRetryDialog(goldNum, recycleDesc);
          break;
        case 2:
          showErrorDialog(recycleDesc);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onBuyBackDone() {
    // A dialog with no title and only a positive button confirms the buy-back.
    final DialogParams dialogParams = new DialogParams();
    dialogParams.setShowTitle(false);
    dialogParams.setHideNegative(true);
    dialogParams.setMessage(getString(R.string.mine_gold_item_recycle_record_success));
    dialogParams.setPositiveText(getString(R.string.common_ok));
    dialogParams.setListener(new DialogParams.DialogButtonListener() {
      @Override
      public void onPositiveClick(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        dialog.dismiss();
        BaseQuickAdapter adapter = getAdapter();
        if (adapter != null) {
          // The list is reloaded only when both the adapter and its empty view are non-null.
          if (adapter.getEmptyView() != null) {
            adapter = getAdapter();
            Intrinsics.checkNotNull(adapter);
            adapter.refresh();
          }
        }
      }

      @Override
      public void onNegativeClick(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
      }
    });
    DialogUtils.showOnMainThread(RecycleRecordActivity.this, dialogParams);

    // The event is sent as soon as the dialog is requested, not when the user presses OK.
    final Analytics.EventBuilder event = Analytics.getInstance().newEvent();
    event.addParam("appName", appName);
    event.addParam("pkgName", pkgName);
    event.report(2970);
  }

  /**
   * The message is the description from the price answer. Cancel only dismisses the dialog and
   * leaves waitingRetry false, so the next price answer shows a dialog again.
   */
  public final void showRetryDialog(long goldNum, String recycleDesc) {
    final DialogParams dialogParams = new DialogParams();
    dialogParams.setShowTitle(false);
    dialogParams.setMessage(recycleDesc);
    dialogParams.setPositiveText(getString(R.string.mine_gold_item_recycle_record_retry));
    dialogParams.setNegativeText(getString(R.string.common_cancel));
    dialogParams.setListener(new DialogParams.DialogButtonListener() {
      @Override
      public void onPositiveClick(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        dialog.dismiss();
        // The flag must be set before queryBuyBackPrice so that the next onBuyBackPrice takes the retry
        // branch rather than showing another dialog.
        setWaitingRetry(true);
        LoadCallback presenter = getPresenter();
        if (presenter != null) {
          presenter.queryBuyBackPrice(goldNum);
        }
      }

      @Override
      public void onNegativeClick(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        dialog.dismiss();
      }
    });
    DialogUtils.showOnMainThread(RecycleRecordActivity.this, dialogParams);
  }

  /**
   * Shown for type 2. The positive button opens the recharge screen, passing null as its second
   * argument.
   */
  public final void showErrorDialog(String errorDesc) {
    final DialogParams dialogParams = new DialogParams();
    dialogParams.setShowTitle(false);
    dialogParams.setMessage(errorDesc);
    dialogParams.setPositiveText(getString(R.string.mine_gold_item_recycle_record_error_pay));
    dialogParams.setNegativeText(getString(R.string.common_cancel));
    dialogParams.setListener(new DialogParams.DialogButtonListener() {
      @Override
      public void onPositiveClick(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        dialog.dismiss();
        ViewJumpManager.openRechargeWithLogin(RecycleRecordActivity.this, null);
      }

      @Override
      public void onNegativeClick(Dialog dialog, Context context) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        dialog.dismiss();
      }
    });
    DialogUtils.showOnMainThread(RecycleRecordActivity.this, dialogParams);
  }

  public final AccountRecycleRecordAdapter getAdapter() {
    return this.adapter;
  }

  /**
   * Throws UninitializedPropertyAccessException if called before setBinding, for example before
   * onCreate.
   */
  public final ActivityRecycleRecordBinding getBinding() {
    ActivityRecycleRecordBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    return binding;
  }

  public final void setBinding(ActivityRecycleRecordBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "<set-?>");
    this.binding = binding;
  }

  /**
   * Returns null before initPresenter has run.
   */
  public final LoadCallback getPresenter() {
    return this.presenter;
  }

  /**
   * The check rejects null, so appName and pkgName are never null when the analytics event is
   * built.
   */
  public final void setAppName(String appName) {
    Intrinsics.checkNotNullParameter(appName, "<set-?>");
    this.appName = appName;
  }

  public final void setPkgName(String pkgName) {
    Intrinsics.checkNotNullParameter(pkgName, "<set-?>");
    this.pkgName = pkgName;
  }

  public final void setWaitingRetry(boolean waitingRetry) {
    this.waitingRetry = waitingRetry;
  }
}
