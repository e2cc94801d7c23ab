/*
 * Shows a titled, paged game list whose id, title and options come from the launching intent.
 * onCreate reads the extras first, then creates and attaches the presenter, then builds the title
 * bar and recycler view, so the adapter's data requests find both the id and the presenter ready.
 * Each page the adapter asks for is forwarded to the presenter's category request or its plain
 * list request, depending on the intent flag. The adapter's callback is passed through for the
 * results, and onDestroy detaches the presenter again.
 */
package com.ll.llgame.module.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.DataRequestListener;
import app.analytics.Analytics;
import com.ll.llgame.R;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.module.common.adapter.CommonCategoryGameListAdapter;
import com.ll.llgame.module.common.presenter.CommonGameListContract;
import com.ll.llgame.module.common.presenter.CommonGameListPresenter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

public class CommonGameListActivity extends BaseActivity implements View.OnClickListener, CommonGameListContract.View2 {

    @BindView(R.id.common_game_list_title_bar)
    GPGameTitleBar mTitleBar;

    @BindView(R.id.common_game_list_recycle_view)
    RecyclerView mRecyclerView;

    private CommonGameListContract.Presenter presenter;

    /**
     * 0 when the intent carries no list id.
     */
    private long gameListId;
    private String gameListTitle;

    /**
     * Both flags stay false unless the intent explicitly sets them.
     */
    private boolean isCategoryList = false;

    private boolean showSearchBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_game_list);

        ButterKnife.bind(this);

        parseIntent();
        initPresenter();
        initViews();
    }

    private void parseIntent() {

        Intent intent = this.getIntent();

        gameListId = intent.getLongExtra("INTENT_KEY_OF_GAME_LIST_ID", 0);
        gameListTitle = intent.getStringExtra("INTENT_KEY_OF_GAME_LIST_TITLE");
        if (intent.hasExtra("INTENT_KEY_OF_IS_CATEGORY_LIST")) {
            isCategoryList = intent.getBooleanExtra("INTENT_KEY_OF_IS_CATEGORY_LIST", false);
        }
        if (intent.hasExtra("INTENT_KEY_OF_SHOW_SEARCH_BTN")) {
            showSearchBtn = intent.getBooleanExtra("INTENT_KEY_OF_SHOW_SEARCH_BTN", false);
        }
    }

    private void initPresenter() {

        presenter = new CommonGameListPresenter();
        presenter.attachView(this);
    }

    private void initViews() {

        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {

        if (mTitleBar != null) {

            // The activity itself handles the back image; see onClick.
            mTitleBar.setLeftImgOnClickListener(this);
            mTitleBar.setTitle(gameListTitle);
            if (showSearchBtn) {
                mTitleBar.setRightImg(R.drawable.icon_search, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewJumpManager.openSearch(CommonGameListActivity.this);
                        // Reported only after the search page has been opened, with a fixed page
                        // label.
                        Analytics.getInstance().newEvent().put(
                                "page", "分类列表")
                                .report(1200);
                    }
                });
            } else {
                // Without the flag the right image is hidden rather than left at the layout's
                // default.
                mTitleBar.hideRightImg();
            }
        }
    }

    private void initRecyclerView() {

        if (mRecyclerView != null) {

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            // The loading popup is handed to the adapter as its empty view and needs this activity
            // as its context.
            com.chad.library.adapter.base.status.LoadingPopup itemAnimation = new com.chad.library.adapter.base.status.LoadingPopup();
            itemAnimation.setContext(this);

            CommonCategoryGameListAdapter adapter = new CommonCategoryGameListAdapter();
            adapter.setEmptyView(itemAnimation);
            adapter.setRequestDataListener(new DataRequestListener<ListItemBase>() {
                @Override
                public void onRequestData(int page, int pageSize, ListCallback<ListItemBase> listener) {

                    // If there is no presenter the request is ignored and the listener is not
                    // called here.
                    if (presenter != null) {

                        if (isCategoryList) {
                            presenter.requestCategoryGameList(gameListId, page, pageSize, listener);
                        } else {
                            presenter.requestGameList(gameListId, page, pageSize, listener);
                        }
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the title bar's left image is handled, and it closes the activity; other ids do
        // nothing.
        switch (v.getId()) {

            case R.id.left_img:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public String getGameListTitle() {
        // May be null when the intent had no title extra.
        return gameListTitle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initPresenter, undoing it when the activity goes away.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
