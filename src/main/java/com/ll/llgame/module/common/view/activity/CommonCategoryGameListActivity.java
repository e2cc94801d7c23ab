/*
 * Shows a paged game list for one category. The title and category id come from the launching
 * intent, and a CommonGameListPresenter is attached to this view. The adapter's data-request
 * listener forwards each page's offset and count to that presenter, together with the callback
 * that delivers the loaded items. Setup order matters: extras are read before the views use the
 * title, and the presenter exists before the adapter can ask for data. An item decoration spaces
 * the rows vertically.
 */
package com.ll.llgame.module.common.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.base.PageOwner;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityCommonGameListBinding;
import com.ll.llgame.module.common.adapter.CommonCategoryGameListAdapter;
import com.ll.llgame.module.common.presenter.CommonGameListContract;
import com.ll.llgame.module.common.presenter.CommonGameListPresenter;
import com.ll.llgame.view.activity.BaseActivity;
import app.common.ScreenUtils;
import app.common.AppUtils;

public final class CommonCategoryGameListActivity extends BaseActivity implements CommonGameListContract.View {

  public static final Companion Companion = new Companion();
  private CommonGameListContract.Presenter presenter;
  private ActivityCommonGameListBinding binding;
  /**
   * Starts as an empty string so the title bar and getPageTitle still have a value when the intent
   * carries no title extra.
   */
  private String title = "";
  /**
   * Stays 0 when the intent has no category id extra, and that 0 is then sent to the presenter
   * unchanged.
   */
  private long categoryId;

  public static final class Companion {

    private Companion() {
    }

  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    binding = ActivityCommonGameListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    init();

  }

  private final void init() {

    // Must run first: initViews reads title and categoryId, and the request listener created there
    // calls presenter.
    readIntentExtras();
    initPresenter();
    initViews();
  }

  private final void readIntentExtras() {
    if (getIntent() != null) {
      if (getIntent().hasExtra("INTENT_KEY_OF_TITLE")) {
        title = getIntent().getStringExtra("INTENT_KEY_OF_TITLE");
      }
      if (getIntent().hasExtra("INTENT_KEY_OF_CATEGORY_ID")) {
        categoryId = getIntent().getLongExtra("INTENT_KEY_OF_CATEGORY_ID", 0L);
      }
    }
  }

  private final void initPresenter() {
    CommonGameListContract.Presenter newPresenter = new CommonGameListPresenter();
    presenter = newPresenter;
    newPresenter.attachView(this);
  }

  /**
   * 初始化控件
   */
  private final void initViews() {
    binding.commonGameListTitleBar.setTitle(title);
    binding.commonGameListTitleBar
        .setLeftImgOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            CommonCategoryGameListActivity.this.finish();
          }
        });

    RecyclerView recyclerView = binding.commonGameListRecycleView;
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    // The status view is attached to the root layout around the recycler view's id and is then
    // handed to the adapter as its empty view.
    com.chad.library.adapter.base.status.EmptyView loadMoreHelper = new com.chad.library.adapter.base.status.EmptyView();
    loadMoreHelper.attach((ViewGroup) findViewById(R.id.common_game_list_root),
        R.id.common_game_list_recycle_view);

    CommonCategoryGameListAdapter adapter = new CommonCategoryGameListAdapter();

    adapter.setEmptyView(loadMoreHelper);
    // Called by the adapter whenever it needs rows. The presenter receives the category id, the
    // requested offset and count, a fixed 1, and the callback through which the loaded items reach
    // the adapter.
    adapter.setRequestDataListener(new com.chad.library.adapter.base.DataRequestListener<ListItemBase>() {
      @Override
      public final void onRequestData(int offset, int count,
          com.chad.library.adapter.base.ListCallback<ListItemBase> onLoadDataCompleteCallback) {
        presenter.requestGameList(categoryId, offset, count, 1,
            onLoadDataCompleteCallback);
      }
    });
    binding.commonGameListRecycleView.setAdapter(adapter);

    binding.commonGameListRecycleView
        .addItemDecoration(new CommonCategoryGameListDecoration());
  }

  @Override
  public PageOwner getPageOwner() {
    return this;
  }

  @Override
  public String getPageTitle() {
    return title;
  }

  public static final class CommonCategoryGameListDecoration extends
      RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
      // A view that has no adapter position, such as one being removed, yields
      // RecyclerView.NO_POSITION (-1), and no offsets are applied to it.
      int position = recyclerView.getChildAdapterPosition(view);

      if (position < 0) {
        return;
      }

      if (recyclerView.getAdapter() == null) {
        return;
      }
      // The first row gets 15dp above and 10dp below, converted to pixels, while every later row
      // only gets 10dp below. So row 0 sits 15dp under the list top, and adjacent rows are 10dp
      // apart.
      if (position == 0) {
        rect.set(0, ScreenUtils.dipToPxInt(AppUtils.getContext(), 15.0F), 0,
            ScreenUtils.dipToPxInt(AppUtils.getContext(), 10.0F));
        return;
      }
      rect.set(0, 0, 0,
          ScreenUtils.dipToPxInt(AppUtils.getContext(), 10.0F));
    }

  }

}
