/*
 * Shared screen for reservation and prize lists, with subclasses supplying the title, empty text,
 * item decoration and presenter. onCreate inflates the view binding, makes it the content view,
 * and runs init. init sets up the title bar, a vertical linear list and the subclass decoration.
 * It then creates a presenter and attaches this activity as its view, and installs an adapter with
 * an empty view and a page-request listener. Each page the adapter asks for goes through loadData
 * to a presenter's requestData. The attached presenter is destroyed in onDestroy.
 */
package com.ll.llgame.module.reservation.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityReservationBaseGameListBinding;
import com.ll.llgame.module.reservation.adapter.ReservationGameListAdapter;
import com.ll.llgame.view.activity.BaseActivity;

import app.data.model.page.PageLifecycleCallback;
import core.game.app.module.reservation.contract.ReservationListView;
import core.game.app.module.reservation.contract.ReservationPresenter;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.status.EmptyView;
import kotlin.jvm.internal.Intrinsics;

/**
 * [预约游戏列表页面] .
 */
public abstract class ReservationGameListBaseActivity extends BaseActivity
    implements View.OnClickListener, ReservationListView {

  public ActivityReservationBaseGameListBinding binding;
  public ReservationGameListAdapter adapter;
  /**
   * Kept so onDestroy can destroy the same presenter that init attached.
   */
  private ReservationPresenter attachedPresenter;

  /**
   * Throws UninitializedPropertyAccessException if read before init has set the adapter.
   */
  public final ReservationGameListAdapter getAdapter() {
    ReservationGameListAdapter reservationGameListAdapter = adapter;
    if (reservationGameListAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    return reservationGameListAdapter;
  }

  public final void setAdapter(ReservationGameListAdapter adapter) {
    Intrinsics.checkNotNullParameter(adapter, "<set-?>");
    this.adapter = adapter;
  }

  /**
   * Throws if read before onCreate has stored the binding. That includes subclass hooks run
   * earlier.
   */
  public final ActivityReservationBaseGameListBinding getBinding() {
    ActivityReservationBaseGameListBinding activityReservationGameListBinding = binding;
    if (activityReservationGameListBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return activityReservationGameListBinding;
  }

  public final void setBinding(ActivityReservationBaseGameListBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "<set-?>");
    this.binding = binding;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityReservationBaseGameListBinding inflate = ActivityReservationBaseGameListBinding
        .inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    setBinding(inflate);
    setContentView(getBinding().getRoot());
    // Must run after setBinding, because init and initTitleBar read the binding.
    init();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The field is null if init never got as far as creating a presenter.
    if (attachedPresenter != null) {
      attachedPresenter.destroy();
    }
  }

  public abstract ReservationPresenter getPresenter();

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    int id = v.getId();
    // Only the title bar's left image, registered in initTitleBar, closes the page. Other ids are
    // ignored.
    if (id == R.id.img_left) {
      finish();
    }
  }

  /**
   * init.
   */
  public final void init() {
    // The title bar is set up first, so overrides that call super and then add actions find it
    // ready.
    initTitleBar();
    getBinding().recyclerView.setLayoutManager(
        new LinearLayoutManager(ReservationGameListBaseActivity.this, RecyclerView.VERTICAL,
            false));
    getBinding().recyclerView.addItemDecoration(getItemDecoration());
    attachedPresenter = getPresenter();
    // The view is attached before the adapter exists. Nothing should be requested from the
    // presenter until the adapter is installed.
    attachedPresenter.attachView(this);
    setAdapter(new ReservationGameListAdapter());
    final EmptyView emptyView = new EmptyView();
    emptyView.setContext(this);
    // A null or empty text leaves the EmptyView's own text unchanged.
    if (!TextUtils.isEmpty(getEmptyText())) {
      emptyView.setEmptyText(getEmptyText());
    }
    getAdapter().setEmptyView(emptyView);

    // The adapter calls this with the page number, page size and the callback to finish that load.
    getAdapter().setRequestDataListener((page, pageSize, onLoadDataCompleteCallback) -> {
      loadData(ReservationGameListBaseActivity.this, page, pageSize, onLoadDataCompleteCallback);
    });
    // Attaching the adapter last means the empty view and page listener are already in place when
    // the list first asks for data.
    getBinding().recyclerView.setAdapter(getAdapter());
  }

  /**
   * [此处可以加载数据] .
   */
  public static final void loadData(ReservationGameListBaseActivity activity, int page,
      int pageSize, ListCallback onLoadDataCompleteCallback) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(onLoadDataCompleteCallback, "onLoadDataCompleteCallback");
    // Asks the subclass's getPresenter for a presenter and passes the page, page size and
    // completion callback to its requestData.
    activity.getPresenter().requestData(page, pageSize, onLoadDataCompleteCallback);
  }

  public abstract RecyclerView.ItemDecoration getItemDecoration();

  public abstract String getEmptyText();

  public abstract String getTitleText();


  /**
   * 初始化标题.
   */
  public void initTitleBar() {
    getBinding().titleBar.setTitle(getTitleText());
    getBinding().titleBar.setLeftImgOnClickListener(this);
  }

  @Override
  public PageLifecycleCallback getPageLifecycle() {
    // The activity itself serves as the page lifecycle callback and as the Activity the view
    // contract exposes.
    return this;
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
