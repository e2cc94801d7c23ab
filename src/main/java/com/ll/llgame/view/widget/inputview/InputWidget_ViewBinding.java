/*
 * Connects InputWidget to its inflated layout. The constructor looks up each required view by id
 * in source, casts it to the field's type and stores it on the target. It also installs listeners
 * that forward clicks on the four panel buttons, and touches on the text field, to the widget's
 * handler methods. The views carrying listeners are kept here so unbind can detach them; unbind
 * clears the target's fields and listeners and may run only once.
 */
package com.ll.llgame.view.widget.inputview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.utils.keyborad.widget.KPSwitchPanelRelativeLayout;
import com.ll.llgame.view.widget.ExtractEditText;

public class InputWidget_ViewBinding implements Unbinder {
  private InputWidget target;

  private View viewExpressionBtn;

  private View viewPicBtn;

  private View viewVideoBtn;

  private View viewRecommendBtn;

  private View viewEditText;

  /**
   * Suppresses the lint warning raised when an OnTouchListener's handler does not call
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public InputWidget_ViewBinding(final InputWidget target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.gp_game_widget_input_expression_btn, "field 'mExpressionBtn' and method 'onClickExpressBtn'");
    target.mExpressionBtn = Utils.castView(view, R.id.gp_game_widget_input_expression_btn, "field 'mExpressionBtn'", ImageView.class);
    viewExpressionBtn = view;
    // Clicks are debounced, so a rapid double tap does not open a panel and toggle straight back
    // to the keyboard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpressBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.gp_game_widget_input_pic_btn, "field 'mPicBtn' and method 'onClickPicBtn'");
    target.mPicBtn = Utils.castView(view, R.id.gp_game_widget_input_pic_btn, "field 'mPicBtn'", ImageView.class);
    viewPicBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPicBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.gp_game_widget_input_video_btn, "field 'mVideoBtn' and method 'onClickVideoBtn'");
    target.mVideoBtn = Utils.castView(view, R.id.gp_game_widget_input_video_btn, "field 'mVideoBtn'", ImageView.class);
    viewVideoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.gp_game_widget_input_recommend_btn, "field 'mRecommendBtn' and method 'onClickRecommandBtn'");
    target.mRecommendBtn = Utils.castView(view, R.id.gp_game_widget_input_recommend_btn, "field 'mRecommendBtn'", ImageView.class);
    viewRecommendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecommandBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.gp_game_widget_input_edit_text, "field 'mEditText' and method 'onTouchEditText'");
    target.mEditText = Utils.castView(view, R.id.gp_game_widget_input_edit_text, "field 'mEditText'", ExtractEditText.class);
    viewEditText = view;
    // A plain touch listener, not debounced: every event reaches onTouchEditText, and its false
    // return lets the field handle the touch too.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEditText();
      }
    });
    // These views have no handlers, so they are only looked up and cast, and no reference to them
    // is kept here for unbind.
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.gp_game_widget_input_send_btn, "field 'mSendBtn'", TextView.class);
    target.mExpressionView = Utils.findRequiredViewAsType(source, R.id.gp_game_input_widget_expression_view, "field 'mExpressionView'", ExpressionView.class);
    target.mAddPicView = Utils.findRequiredViewAsType(source, R.id.gp_game_input_widget_add_pic_view, "field 'mAddPicView'", AddPictureView.class);
    target.mPanelRoot = Utils.findRequiredViewAsType(source, R.id.gp_game_input_widget_panel_root, "field 'mPanelRoot'", KPSwitchPanelRelativeLayout.class);
    target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.gp_game_widget_input_tv_pic_count, "field 'mTvImgCount'", TextView.class);
  }

  @Override
  public void unbind() {
    InputWidget target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the widget's own null checks take effect; for example, getEditString returns
    // null.
    target.mExpressionBtn = null;
    target.mPicBtn = null;
    target.mVideoBtn = null;
    target.mRecommendBtn = null;
    target.mEditText = null;
    target.mSendBtn = null;
    target.mExpressionView = null;
    target.mAddPicView = null;
    target.mPanelRoot = null;
    target.mTvImgCount = null;

    // Listeners are removed from the kept views so later clicks and touches no longer reach the
    // released widget.
    viewExpressionBtn.setOnClickListener(null);
    viewExpressionBtn = null;
    viewPicBtn.setOnClickListener(null);
    viewPicBtn = null;
    viewVideoBtn.setOnClickListener(null);
    viewVideoBtn = null;
    viewRecommendBtn.setOnClickListener(null);
    viewRecommendBtn = null;
    viewEditText.setOnTouchListener(null);
    viewEditText = null;
  }
}
