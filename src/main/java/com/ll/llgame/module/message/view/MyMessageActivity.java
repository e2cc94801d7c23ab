/*
 * Lists the user's messages in a paged list built by BaseListActivity from the ListConfig returned
 * here, with MyMessagePresenter as the data source. createListConfig passes mPresenter into the
 * builder, so initPresenter must have created the presenter first. Tapping a row marks the message
 * read in the list and through the presenter, opens its jump target and reports an event. The
 * title bar's right text, which marks all messages read, shows only after a load finishes with at
 * least one item. refreshList lets the presenter reload the list.
 */
package com.ll.llgame.module.message.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevio.stat.report.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.module.message.contract.MyMessageContract;
import com.ll.llgame.module.message.data.MessageItemData;
import com.ll.llgame.module.message.presenter.MyMessagePresenter;
import com.ll.llgame.module.message.view.adapter.MyMessageAdapter;
import com.ll.llgame.utils.JumpUtils;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.activity.BaseListActivity;
import com.ll.llgame.view.widget.loadmore.CommonLoadMoreView;
import com.ll.llgame.view.widget.recycler.ListConfig;
import com.proto.data.JumpProto;
import com.xxlib.utils.log.Logger;

/**
 * 我的消息
 */

public class MyMessageActivity extends BaseListActivity
        implements MyMessageContract.IView {

  private final String TAG = "MyMessageActivity";
  private MyMessagePresenter mPresenter;

  @Override
  protected void initPresenter() {
    super.initPresenter();

    // The presenter is created and attached to this view here. createListConfig reads mPresenter,
    // so it would receive null if it ran before this.
    mPresenter = new MyMessagePresenter();
    mPresenter.attachView(this);
  }

  @Override
  public ListConfig createListConfig() {
    return new ListConfig.Builder(this, mPresenter,
            MyMessageAdapter.class)
            .setBackgroundColor(getResources().getColor(R.color.common_gray_bg))
            .setLayoutManager(new LinearLayoutManager(this))
            .setEmptyTips(getString(R.string.no_message_tips))
            .setLoadMoreView(new CommonLoadMoreView(this))
            .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
              @Override
              public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter's data holding MessageItemData at every position.
                MessageItemData mNewMessage = (MessageItemData) adapter.getData().get(position);
                // The row is redrawn as read at once, without waiting for markRead to finish.
                mNewMessage.setRead(true);
                adapter.notifyItemChanged(position);

                mPresenter.markRead(mNewMessage.getMessage().getId());

                Logger.debug(TAG, "messageType : " + mNewMessage.getMessage().getJump().getType());
                // The jump uses object id 0 and the message's own jump data, and carries the
                // message-detail string as its title.
                JumpProto.JumpParams info = JumpProto.JumpParams.newBuilder()
                        .setObjectId(0L)
                        .setJump(mNewMessage.getMessage().getJump())
                        .setTitle(getString(R.string.msg_detail_title))
                        .build();
                JumpUtils.jump(MyMessageActivity.this, info);

                // The message id is turned into a string by appending an empty string before it is
                // reported.
                StatReporter.getInstance().newEvent().put("title", mNewMessage.getMessage().getTitle()).put("msgID", mNewMessage.getMessage().getId() + "").report(2110);
              }
                      })
              .setLoadListener(new ListConfig.LoadListener() {
                @Override
                public void onLoadFinished(BaseQuickAdapter adapter) {
                  super.onLoadFinished(adapter);
                  // A null adapter, null data or an empty list hides the mark-all text, so it is
                  // shown only when there is something to mark.
                  if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    mTitleBar.showRightText();
                  } else {
                    mTitleBar.hideRightText();
                  }
                }
              })
              .build();
    }

  @Override
  protected void initTitleBar() {
    super.initTitleBar();

    // The mark-all action tells the presenter to mark every message read and reports an event. Its
    // text starts hidden until a load finishes with items.
    mTitleBar.setRightText(R.string.mark_message, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.markAllRead();
        StatReporter.getInstance().newEvent().report(2109);
      }
    });
    mTitleBar.hideRightText();
  }

  @Override
  public void refreshList() {
    // Reloads through the list view. The presenter calls this after its read-state changes.
    mListView.refresh();
  }


  @Override
  public BaseActivity getActivity() {
    return this;
  }


  @Override
  public String getPageTitle() {
    return getString(R.string.my_message);
  }
}
