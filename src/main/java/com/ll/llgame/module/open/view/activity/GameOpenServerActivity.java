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
import com.veltevio.stat.api.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.core.router.CategoryNavigator;
import com.ll.llgame.module.my_game.adapter.GameAdapter;
import com.ll.llgame.module.open.contract.OpenServerContract;
import com.ll.llgame.module.open.manager.OpenServerManager;
import com.ll.llgame.module.open.model.OpenServerItem;
import com.ll.llgame.module.open.presenter.OpenServerPresenter;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogListener;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;
import com.xxlib.utils.ToastUtils;

/**
 * Lists the open servers of one game passed in through the intent. It pauses its data in onPause
 * and reloads it in onResume, so changes made on other screens show up on return.
 */
public class GameOpenServerActivity extends BaseSingleRecyclerViewActivity
    implements OpenServerContract.OpenServerView {

  private SoftData softData;

  private OpenServerPresenter presenter;
  private boolean needRefresh = false;

  @Override
  public CommonRecyclerView buildRecyclerView() {
    // The header is created once, so the content view and the list looked up inside it come from
    // the same inflated layout.
    View headerView = createHeaderView();

    // The builder takes the presenter, so initData must already have set it.
    final CommonRecyclerView commonRecyclerView =
        new CommonRecyclerView.Builder(this, presenter, GameAdapter.class)
            .setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                  @Override
                  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the reminder button is handled. The adapter data must hold
                    // OpenServerItem objects, or the cast fails.
                    if (view.getId() == R.id.tv_game_open_server_button) {
                      final OpenServerItem item =
                          (OpenServerItem) adapter.getData().get(position);
                      // Cancelling a reminder asks for confirmation first, and only the positive
                      // button cancels it. The stat event is sent when the dialog opens, whatever
                      // the user then picks.
                      if (OpenServerManager.getInstance().isReminded(item.getId())) {
                        CommonDialog.showDialog(
                            getString(R.string.tips),
                            getString(R.string.open_game_cancel_content),
                            getString(R.string.confirm), getString(R.string.cancel),
                            new DialogListener.DialogButtonCallback() {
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
                        StatManager.getInstance().newEvent().send(1014);
                      } else {
                        // Adding a reminder takes no confirmation.
                        presenter.addRemind(item);
                        StatManager.getInstance().newEvent().send(1013);
                      }
                    }
                  }
                })
            .setLayoutManager(new LinearLayoutManager(this))
            .setEmptyText(getEmptyText())
            .setViewProvider(
                new CommonRecyclerView.ViewProvider() {
                  @Override
                  public View getContentView() {
                    return headerView;
                  }

                  @Override
                  public RecyclerView getRecyclerView() {
                    return headerView.findViewById(R.id.rv_game_server);
                  }
                })
            .setItemDecoration(new CommonRecyclerViewDecoration(this)).build();

    return commonRecyclerView;
  }

  private View createHeaderView() {
    View view = LayoutInflater.from(this).inflate(R.layout.activity_game_server, null);
    TextView errorTextView = view.findViewById(R.id.tv_game_server_feedback);
    errorTextView.setText("开服信息有误？点击进行反馈");
    errorTextView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            CategoryNavigator.startFeedback(GameOpenServerActivity.this);
            StatManager.getInstance().newEvent().put("page", "开服信息").send(2126);
          }
        });
    return view;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // needRefresh starts false, so the first onResume after creation does not reload. Every later
    // resume reloads once and clears the flag. The adapter check covers a list that was never
    // built.
    if (needRefresh && recyclerView.getAdapter() != null) {
      needRefresh = false;
      recyclerView.getAdapter().i();
      recyclerView.getAdapter().q();
    }
  }

  private String getEmptyText () {
    // The server's tip replaces the default empty text only when its status is 1. Otherwise, and
    // when softData is null, the fixed default text is used.
    if (softData != null && softData.getOpenServerTip().getStatus() == 1) {
      return softData.getOpenServerTip().getContent();
    }
    return "暂无开服信息";
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Set on every pause so that the next onResume reloads the list.
    needRefresh = true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    titleBar.setRightTextButton("我的提醒", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CategoryNavigator.startMyRemindActivity(0);
      }
    });
    // Without parsed soft data the screen cannot work, so it shows a toast and closes.
    if (softData == null) {
      ToastUtils.show(("softData err"));
      finish();
    }
  }

  @Override
  protected void initData() {
    super.initData();
    Intent intent = getIntent();

    // If parsing fails, the error is only logged and softData stays null. The presenter is still
    // built with that value, and the check in onCreate then treats null as an error.
    try {
      softData = SoftData.parseFrom(intent.getByteArrayExtra("INTENT_KEY_SOFT_DATA"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    presenter = new OpenServerPresenter(softData);
    presenter.attachView(this);
  }

  @Override
  public void onRefresh() {
    startRefresh();
  }

  @Override
  public void onLoadMore() {
    startLoadMore();
  }

  @Override
  public String getTitleText() {
    return "全部开服";
  }
}
