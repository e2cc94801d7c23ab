/*
 * Shows a screen with a title bar and two swipeable tabs: a comment-notification list and the
 * user's own comments, both held in one view pager. onCreate sets the layout, binds the annotated
 * view fields through ButterKnife, and then builds the title bar and the tabs in that order.
 * onDestroy releases the bindings. A tap on the title bar's left image closes the screen.
 */
package com.ll.llgame.module.message.view;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ll.llgame.R;
import com.ll.llgame.module.message.view.fragment.CommentNotionFragment;
import com.ll.llgame.module.message.view.fragment.MyCommentFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.viewpager.TabIndicator;
import com.ll.llgame.view.widget.viewpager.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的点评
 */
public class MyCommentActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

  /**
   * These three fields are filled by the ButterKnife.bind call in onCreate. They are null before
   * binding and again after unbind in onDestroy.
   */
  @BindView(R.id.my_comment_title_bar)
  GPGameTitleBar mTitleBar;
  @BindView(R.id.my_comment_tab_indicator)
  TabIndicator mTabIndicator;
  @BindView(R.id.my_comment_view_page)
  ViewPagerCompat mViewPage;

  /**
   * Holds the binding returned by ButterKnife.bind so that onDestroy can clear the view fields. It
   * stays null if onCreate never reached the bind call.
   */
  private Unbinder unbinder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_comment);

    // Binding must come after setContentView, because the ids are looked up in the inflated
    // layout. initViews reads the bound fields, so it must run after this line.
    unbinder = ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    initTitleBar();
    initTabs();
  }

  private void initTitleBar() {
    mTitleBar.setTitle("我的点评");
    mTitleBar.setLeftImgOnClickListener(this);
  }

  private void initTabs() {
    List<TabIndicator.TabInfo> tabs = new ArrayList<>();
    // Tab 0 is the notification list and tab 1 is the user's own comments. The pager opens on the
    // first tab through setCurrentItem(0) below.
    tabs.add(new TabIndicator.TabInfo(0, "点评通知", CommentNotionFragment.class));
    tabs.add(new TabIndicator.TabInfo(1, "我的点评", MyCommentFragment.class));

    mTabIndicator.setup(0, tabs, mViewPage, this);
    mViewPage.a(this);
    mViewPage.setCurrentItem(0);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that happens before binding took place; unbind is then
    // skipped.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onClick(View view) {
    // Only the title bar's left image is given this listener, in initTitleBar, so finishing here
    // works as the back action.
    if (view.getId() == R.id.left_img) {
      finish();
    }
  }

  @Override
  public void onPageSelected(int i) {

  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {

  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }
}
