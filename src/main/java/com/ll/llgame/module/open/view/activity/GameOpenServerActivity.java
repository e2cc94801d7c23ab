/*
 * Shows the list of open-server entries for one game, whose data comes in the intent as a
 * serialized SoftData byte array. beforeInitViews parses that array, creates the presenter and
 * attaches this view to it. createContentView builds the recycler page around the presenter.
 * onCreate adds a title-bar link and a feedback row, and closes the screen if parsing failed.
 * Tapping a row's button sets or cancels a reminder through the presenter, and the needRefresh
 * flag reloads the list when the screen comes back after a pause.
 */
package com.ll.llgame.module.open.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.model.SoftData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.analytics.Analytics;
import com.ll.llgame.R;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.module.my_game.adapter.GameAdapter;
import com.ll.llgame.module.open.contract.OpenServerView;
import com.ll.llgame.module.open.view.adapter.GameOpenServerAdapter;
import app.pay.remind.OpenServerRemindManager;
import app.pay.data.PayOrderData;
import com.ll.llgame.module.open.presenter.GameOpenServerPresenter;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.recycler.RecyclerPage;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;
import app.common.ToastUtil;

public class GameOpenServerActivity extends BaseSingleRecyclerViewActivity
    implements OpenServerView {

  /**
   * Filled from the intent in beforeInitViews and left null when parsing throws; onCreate treats
   * null as fatal and finishes.
   */
  private SoftData softData;

  private GameOpenServerPresenter presenter;
  /**
   * Set on every pause and cleared on the next resume, so each return to the foreground reloads
   * the list once and the first resume after creation does not.
   */
  private boolean needRefresh = false;

  @Override
  public RecyclerPage<?> createContentView() {
    // The builder takes the presenter, so beforeInitViews must already have set it.
    final RecyclerPage<?> commonRecyclerView =
        new RecyclerPage.Builder(this, presenter, GameAdapter.class)
            .setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                  @Override
                  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the reminder button is handled. The adapter data must hold
                    // PayOrderData objects, or the cast fails.
                    if (view.getId() == R.id.tv_game_open_server_button) {
                      final PayOrderData item =
                          (PayOrderData) adapter.getData().get(position);
                      // Reminder state is keyed by the item's amount value. An item that already
                      // has a reminder asks for confirmation before cancelling, while any other
                      // item gets a reminder at once.
                      if (OpenServerRemindManager.getInstance().isReminded(item.getAmount())) {
                        DialogUtils.showSimpleDialog(
                            getString(R.string.tips),
                            getString(R.string.open_game_cancel_content),
                            getString(R.string.confirm), getString(R.string.cancel),
                            new DialogParams.DialogButtonListener() {
                              @Override
                              public void onPositiveClick(Dialog dialog, Context context) {
                                presenter.cancelRemind(item);
                                dialog.dismiss();
                              }

                              @Override
                              public void onNegativeClick(Dialog dialog, Context context) {
                                dialog.dismiss();
                              }
                            });
                        // Event 1014 is sent when the confirm dialog opens, before the user
                        // chooses; 1013 follows the remind call directly.
                        Analytics.getInstance().newEvent().send(1014);
                      } else {
                        presenter.remind(item);
                        Analytics.getInstance().newEvent().send(1013);
                      }
                    }
                  }
                })
            .setLayoutManager(new LinearLayoutManager(this))
            .setEmptyText(getEmptyText())
            .setItemDecoration(new CommonRecyclerViewDecoration(this)).build();

    return commonRecyclerView;
  }

  /**
   * Builds the feedback row that onCreate appends to the list's parent. It is inflated without a
   * parent, so the caller supplies its layout params.
   */
  private View createHeaderView() {
    View view = LayoutInflater.from(this).inflate(R.layout.activity_game_server, null);
    TextView errorTextView = view.findViewById(R.id.tv_game_server_feedback);
    errorTextView.setText("开服信息有误？点击进行反馈");
    errorTextView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ViewJumpManager.openFeedback(GameOpenServerActivity.this);
            // The event is tagged with this page's name so feedback entries can be told apart by
            // their source screen.
            Analytics.getInstance().newEvent().put("page", "开服信息").send(2126);
          }
        });
    return view;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The page and adapter checks skip the reload when the list is not built yet. The flag is
    // cleared before the refresh so that one pause causes one reload.
    if (needRefresh && mRecyclerPage != null && mRecyclerPage.getAdapter() != null) {
      needRefresh = false;
      mRecyclerPage.getAdapter().refresh();
    }
  }

  private String getEmptyText () {
    // Server tip text is used only when its status is 1. Any other status, or a null softData,
    // falls back to the fixed message.
    if (softData != null && softData.getOpenServerTip().getStatus() == 1) {
      return softData.getOpenServerTip().getContent();
    }
    return "暂无开服信息";
  }

  @Override
  protected void onPause() {
    super.onPause();
    needRefresh = true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mTitleBar.setRightText("我的提醒", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ViewJumpManager.openNotificationPage(0);
      }
    });
    // The feedback line under the list.
    ((ViewGroup) mRecyclerPage.getParent()).addView(createHeaderView(),
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    // A null softData means the intent bytes did not parse. The user sees a toast and the activity
    // finishes.
    if (softData == null) {
      ToastUtil.show(("softData err"));
      finish();
    }
  }

  @Override
  public void beforeInitViews() {
    super.beforeInitViews();
    Intent intent = getIntent();

    try {
      softData = SoftData.parseFrom(intent.getByteArrayExtra("INTENT_KEY_SOFT_DATA"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The presenter is always created and attached; it receives softData only when parsing
    // succeeded.
    presenter = new GameOpenServerPresenter();
    if (softData != null) {
      presenter.setSoftData(softData);
    }
    presenter.attachView(this);
  }

  @Override
  public android.app.Activity getActivity() {
    return this;
  }

  @Override
  public GameOpenServerAdapter getOpenServerAdapter() {
    return null;
  }

  /** A reminder changed: the rows are drawn again. */
  @Override
  public void onListChanged() {
    mRecyclerPage.getAdapter().notifyDataSetChanged();
  }

  @Override
  public String getTitleText() {
    return "全部开服";
  }
}
