/*
 * Shows a searchable, paged list of games tied to a voucher, configured by intent extras for the
 * source page, the voucher id and the page type. onCreate reads the extras, then builds the title
 * bar, the presenter and the adapter in that order. The adapter's request listener passes the
 * current searchKeyword and the paging arguments to the presenter. Typing in the search box or
 * pressing the search button updates searchKeyword and refreshes the adapter, so the list is
 * requested again with the new filter.
 */
package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityVoucherSupportGameBinding;
import com.ll.llgame.databinding.ViewVoucherGameListBottomBinding;
import com.ll.llgame.module.voucher.view.adapter.VoucherSupportGameAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import app.common.ScreenUtils;
import app.util.common.keyboard.ActivityHelper;
import app.analytics.Analytics;
import app.home.anchor.GameListView;
import app.home.anchor.PresenterProvider;
import app.core.main.module.voucher.presenter.SupportGamePresenter;
import app.data.model.page.PageLifecycleCallback;

import com.chad.library.adapter.base.status.EmptyView;

/**
 * 支持充值的游戏列表页面 Activity
 */
public final class VoucherSupportGameActivity extends BaseActivity implements
    PresenterProvider {

  public GPGameTitleBar mTitleBar;
  public ActivityVoucherSupportGameBinding binding;
  public VoucherSupportGameAdapter mAdapter;

  public long voucherId;
  public int pageFrom;
  public int gamePageType;
  /**
   * Empty means no filter. The request listener reads it on every page load, and the search button
   * reads it for its analytics event.
   */
  public String searchKeyword = "";
  public String pageTitle = "";

  public GameListView mPresenter;

  /**
   * Reads the keyword from the input's current text rather than from a watcher argument, so the
   * text watcher and the search button share one path. The adapter refresh then asks for data
   * again through the listener set in initAdapter.
   */
  public final void updateSearchKeyword() {
    searchKeyword = binding.searchInput.getEditableText().toString();
    mAdapter.refresh();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityVoucherSupportGameBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Without extras, the three fields keep their default of 0, so page type 0 selects the default
    // title.
    if (getIntent().getExtras() != null) {
      pageFrom = getIntent().getExtras().getInt(
          "INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA");
      voucherId = getIntent().getExtras().getLong(
          "INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA");
      // The default 0 picks the standard title in initTitleBar, and any other value picks the
      // alternate one.
      gamePageType = getIntent().getExtras().getInt(
          "INTENT_KEY_OF_VOUCHER_GAME_PAGE_TYPE", 0);
    }

    // The order matters: initPresenter passes the pageTitle set here as the presenter's source,
    // and the request listener in initAdapter calls mPresenter.
    initTitleBar();
    initPresenter();
    initAdapter();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mPresenter.refresh();
  }

  public final void initTitleBar() {
    mTitleBar = findViewById(R.id.activity_common_title_bar);
    mTitleBar.setLeftButton(R.drawable.icon_back_black, view -> onBackPressed());

    // For example, gamePageType 3 gives the alternate title, and 0 gives the standard one.
    pageTitle = gamePageType == 0 ? getString(R.string.voucher_support_game_title) : getString(R.string.voucher_support_game_title_other);
    mTitleBar.setTitle(pageTitle);
  }

  public final void initPresenter() {
    SupportGamePresenter presenter = new SupportGamePresenter();
    presenter.setSource(pageTitle);
    mPresenter = presenter;
    presenter.attachView(this);
  }

  public final void initAdapter() {
    mAdapter = new VoucherSupportGameAdapter();

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    binding.recyclerView.addItemDecoration(
        new CommonRecyclerViewDecoration(this));

    EmptyView statusView = new EmptyView();
    statusView.setContext(this);
    mAdapter.setEmptyView(statusView);
    mAdapter.setEnableRefresh(true);
    // The empty view is restyled only when nextPage is 0, so it matches whether a search is
    // active. With no keyword, it shows the image and centres the no-data text. With a keyword, it
    // hides the image and places the not-found text at the top, 70 dp down.
    mAdapter.setRequestDataListener((nextPage, pageSize, onLoadDataCompleteCallback) -> {
      if (nextPage == 0) {
        if (TextUtils.isEmpty(searchKeyword)) {
          statusView.setImageVisible(true);
          statusView.setEmptyText("暂无数据");
          statusView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
          statusView.setPadding(0, 0, 0, 0);
        } else {
          statusView.setImageVisible(false);
          statusView.setEmptyText("搜索结果为空\n没有找到该游戏或游戏名称错误");
          statusView.setGravity(Gravity.TOP);
          statusView.setMargins(0, ScreenUtils.dipToPxInt(VoucherSupportGameActivity.this, 70.0F), 0, 0);
        }
      }
      // Every page request, the first or a later one, sends the keyword, source page and voucher
      // id as they are at call time. Results come back through the callback the adapter supplied.
      mPresenter.loadGameList(searchKeyword, pageFrom, voucherId, nextPage, pageSize,
          onLoadDataCompleteCallback);
    });
    // Adds a fixed tip row as a footer below the game rows.
    ViewVoucherGameListBottomBinding bottomBinding = ViewVoucherGameListBottomBinding.inflate(
        getLayoutInflater());
    bottomBinding.textView.setText(getString(R.string.voucher_support_game_bottom_tips));
    mAdapter.addFooterView(bottomBinding.getRoot());
    binding.recyclerView.setAdapter(mAdapter);

    binding.searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Each edit shows or hides the clear button and reloads the list, so filtering follows
      // typing without the search button.
      @Override
      public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s == null ? null : s.toString())) {
          binding.clearButton.setVisibility(View.GONE);
        } else {
          binding.clearButton.setVisibility(View.VISIBLE);
        }
        updateSearchKeyword();
      }
    });

    // Besides reloading, the button hides the keyboard. It sends an analytics event only for a
    // non-empty keyword, carrying the keyword as name and the page title as source.
    binding.searchButton.setOnClickListener(view -> {
      updateSearchKeyword();
      ActivityHelper.hideSoftInput(VoucherSupportGameActivity.this);

      if (!TextUtils.isEmpty(searchKeyword)) {
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("name", searchKeyword);
        builder.put("source", pageTitle);
        builder.send(2258);
      }
    });

    binding.clearButton.setOnClickListener(view -> {
      // Clearing the text fires afterTextChanged, which hides this button and reloads the list
      // with an empty keyword.
      binding.searchInput.getEditableText().clear();
    });
  }

  @Override
  public PageLifecycleCallback getPresenter() {
    return this;
  }
}
