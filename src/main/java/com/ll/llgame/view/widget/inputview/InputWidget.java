/*
 * Combines a text field, a send button and four toggle buttons into an input bar above a
 * switchable panel that holds the expression picker and the picture strip. Five flags record
 * whether the keyboard, expression, picture, video or recommend state is showing. Each show method
 * sets one flag and clears the rest, while hideKeyboard clears all of them. Pressing the button of
 * a state that is already showing returns to the keyboard, so each button toggles between its
 * panel and typing. setActivity attaches the keyboard and content helpers to a host activity.
 */
package com.ll.llgame.view.widget.inputview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ll.llgame.R;
import com.ll.llgame.utils.ContentViewHelper;
import com.ll.llgame.utils.keyborad.util.KeyboardUtil;
import com.ll.llgame.utils.keyborad.util.PanelSwitchUtil;
import com.ll.llgame.utils.keyborad.widget.KPSwitchPanelRelativeLayout;
import com.ll.llgame.view.widget.ExtractEditText;
import com.xxlib.utils.log.Logger;

import java.util.ArrayList;

public class InputWidget extends LinearLayout {

    @BindView(R.id.gp_game_widget_input_edit_text) ExtractEditText mEditText;
    @BindView(R.id.gp_game_widget_input_send_btn) TextView mSendBtn;
    @BindView(R.id.gp_game_widget_input_expression_btn) ImageView mExpressionBtn;
    @BindView(R.id.gp_game_widget_input_pic_btn) ImageView mPicBtn;
    @BindView(R.id.gp_game_widget_input_video_btn) ImageView mVideoBtn;
    @BindView(R.id.gp_game_widget_input_recommend_btn) ImageView mRecommendBtn;
    @BindView(R.id.gp_game_input_widget_expression_view) ExpressionView mExpressionView;
    @BindView(R.id.gp_game_input_widget_add_pic_view) AddPictureView mAddPicView;
    @BindView(R.id.gp_game_input_widget_panel_root) KPSwitchPanelRelativeLayout mPanelRoot;
    @BindView(R.id.gp_game_widget_input_tv_pic_count) TextView mTvImgCount;

    /**
     * At most one of these flags is true at a time, because every method that sets any of them
     * assigns all five.
     */
    private boolean keyboardShown;
    private boolean expressionShown;
    private boolean picShown;
    private boolean videoShown;
    private boolean recommendShown;
    private Activity activity;
    private ContentViewHelper.Listener contentListener;

    /**
     * When true, showKeyboard and hideKeyboard draw the three buttons with their disable images.
     * The panel methods ignore it and always draw normal, select or press images.
     */
    boolean buttonsDisabled;

    public interface RecommendListener {
        void onRecommendClick();
    }
    /**
     * Notified only when the recommend button opens its panel, before the panel is shown;
     * returning to the keyboard does not call it.
     */
    private RecommendListener recommendListener;

    ContentViewHelper contentHelper;

    public KPSwitchPanelRelativeLayout getKPSwitchPanelFrameLayout() {
        return mPanelRoot;
    }

    /**
     * A null listener is ignored rather than clearing one already set.
     */
    public void setSendBtnClickListener(OnClickListener listener) {
        if (mSendBtn != null && listener != null) {
            mSendBtn.setOnClickListener(listener);
        }
    }

    /**
     * GONE removes the button from the bar's layout instead of leaving a gap.
     */
    public void setPictureBtnVisibility(boolean isShow) {
        if (isShow) {
            mPicBtn.setVisibility(View.VISIBLE);
        } else {
            mPicBtn.setVisibility(View.GONE);
        }
    }

    public void setText(int sid) {
        this.setText(getResources().getString(sid));
    }
    /**
     * Moves the cursor to the end of the new text, so "hi" leaves it at 2; setDefaultContent sets
     * text without moving it.
     */
    public void setText(CharSequence text) {
        mEditText.setText(text);
        mEditText.setSelection(text.length());
    }

    public void setHint(int sid) {
        mEditText.setHint(sid);
    }

    public void setHint(String text) {
        mEditText.setHint(text);
    }

    public void setDefaultContent(String text) {
        mEditText.setText(text);
    }

    /**
     * Returns null only once mEditText has been cleared, as unbind does.
     */
    public String getEditString() {
        if (mEditText != null) {
            return mEditText.getText().toString();
        }

        return null;
    }

    private void showExpressionPanel() {
        expressionShown = true;
        picShown = false;
        videoShown = false;
        keyboardShown = false;
        recommendShown = false;
        mExpressionView.setVisibility(View.VISIBLE);
        mExpressionBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_expression_btn_select));
        mAddPicView.setVisibility(View.GONE);
        mPicBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_pic_btn_normal));
        mVideoBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_video_btn_normal));

        PanelSwitchUtil.showPanel(mPanelRoot);
    }

    private void showPicPanel() {
        expressionShown = false;
        videoShown = false;
        picShown = true;
        keyboardShown = false;
        recommendShown = false;
        mExpressionView.setVisibility(View.GONE);
        mExpressionBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_expression_btn_normal));
        mAddPicView.setVisibility(View.VISIBLE);
        mPicBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_pic_btn_select));
        mVideoBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_video_btn_normal));

        PanelSwitchUtil.showPanel(mPanelRoot);
    }

    /**
     * The video state has no view of its own here. It hides both the picker and the picture strip,
     * and it differs from the others only by its flag and the video button's press image.
     */
    public void showVideoPanel() {
        expressionShown = false;
        videoShown = true;
        picShown = false;
        keyboardShown = false;
        recommendShown = false;
        mExpressionView.setVisibility(View.GONE);
        mExpressionBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_expression_btn_normal));
        mAddPicView.setVisibility(View.GONE);
        mPicBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_pic_btn_normal));
        mVideoBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_video_btn_press));

        PanelSwitchUtil.showPanel(mPanelRoot);
    }

    /**
     * Like the video state, this hides both views and draws all three buttons normal. This class
     * never changes the recommend button's own image.
     */
    public void showRecommendPanel() {
        expressionShown = false;
        videoShown = false;
        picShown = false;
        keyboardShown = false;
        recommendShown = true;
        mExpressionView.setVisibility(View.GONE);
        mExpressionBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_expression_btn_normal));
        mAddPicView.setVisibility(View.GONE);
        mPicBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_pic_btn_normal));
        mVideoBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_video_btn_normal));

        PanelSwitchUtil.showPanel(mPanelRoot);
    }

    /**
     * Hooks the panel root to the activity through KeyboardUtil, whose listener here only logs. It
     * also watches the activity's content view through a new ContentViewHelper that is given
     * contentListener.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;

        KeyboardUtil.attach(this.activity, mPanelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean showing) {
                Logger.log("InputWidget", "isShowing:" + showing);
            }
        });

        contentHelper = new ContentViewHelper(this.activity.findViewById(android.R.id.content));
        contentHelper.addListener(contentListener);
    }

    /**
     * Shows the panel root first if it is not visible, then has PanelSwitchUtil show the keyboard
     * for the text field.
     */
    public void showKeyboard() {
        expressionShown = false;
        keyboardShown = true;
        picShown = false;
        videoShown = false;
        recommendShown = false;
        mExpressionView.setVisibility(View.GONE);
        if (buttonsDisabled) {
            mExpressionBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_expression_btn_disable));
            mPicBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_pic_btn_disable));
            mVideoBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_video_btn_disable));
        } else {
            mExpressionBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_expression_btn_normal));
            mPicBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_pic_btn_normal));
            mVideoBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_video_btn_normal));
        }

        if (mPanelRoot.getVisibility() != View.VISIBLE) {
            PanelSwitchUtil.showPanel(mPanelRoot);
        }
        PanelSwitchUtil.showKeyboard(mPanelRoot, mEditText);
    }

    /**
     * Clears every flag, so the next press of any panel button opens its panel rather than
     * switching to the keyboard.
     */
    public void hideKeyboard() {
        expressionShown = false;
        keyboardShown = false;
        picShown = false;
        videoShown = false;
        recommendShown = false;
        mExpressionView.setVisibility(View.GONE);
        if (buttonsDisabled) {
            mExpressionBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_expression_btn_disable));
            mPicBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_pic_btn_disable));
            mVideoBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_video_btn_disable));
        } else {
            mExpressionBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_expression_btn_normal));
            mPicBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_pic_btn_normal));
            mVideoBtn.setImageDrawable(getResources().getDrawable(R.drawable.gp_game_input_widget_video_btn_normal));
        }

        PanelSwitchUtil.hidePanelAndKeyboard(mPanelRoot);
    }

    /**
     * A second press while the picker is showing goes back to the keyboard; the picture and video
     * buttons below follow the same pattern.
     */
    @OnClick(R.id.gp_game_widget_input_expression_btn)
    public void onClickExpressBtn() {
        if (expressionShown) {
            showKeyboard();
        } else {
            showExpressionPanel();
        }
    }

    @OnClick(R.id.gp_game_widget_input_pic_btn)
    public void onClickPicBtn() {
        if (picShown) {
            showKeyboard();
        } else {
            showPicPanel();
        }
    }

    @OnClick(R.id.gp_game_widget_input_video_btn)
    public void onClickVideoBtn() {
        if (videoShown) {
            showKeyboard();
        } else {
            showVideoPanel();
        }
    }

    @OnClick(R.id.gp_game_widget_input_recommend_btn)
    public void onClickRecommandBtn() {
        if (recommendShown) {
            showKeyboard();
        } else {
            if (recommendListener != null) {
                recommendListener.onRecommendClick();
            }
            showRecommendPanel();
        }
    }

    /**
     * Runs through the binding's touch listener on every touch event on the field. Returning false
     * leaves the event unconsumed, so the field still handles focus and cursor placement.
     */
    @OnTouch(value = {R.id.gp_game_widget_input_edit_text})
    public boolean onTouchEditText() {
        showKeyboard();
        return false;
    }

    /**
     * Reflects the last state call on this widget, not keyboard events. Only showKeyboard sets it,
     * every other state method clears it, and the KeyboardUtil listener only logs.
     */
    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public ArrayList<String> getImageList() {
        return mAddPicView.getImageList();
    }

    /**
     * Zero hides the count badge, and any other value shows it as text. The picture strip is
     * refreshed in both cases.
     */
    public void setImageCount(int count) {
        if (count == 0) {
            mTvImgCount.setVisibility(GONE);
        } else {
            mTvImgCount.setVisibility(VISIBLE);
            mTvImgCount.setText(String.valueOf(count));
        }

        mAddPicView.refresh();
    }

    protected InputWidget() {
        super(null);
    }

    /**
     * Lays out the bar and the panel root, and hands the text field to the widget's parts: the
     * expressions write into it, and it and the picture strip report back to this widget.
     */
    public InputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.gp_game_widget_input, this, true);
        // Binding must come before the next three lines, because they use fields that ButterKnife
        // fills through InputWidget_ViewBinding.
        ButterKnife.bind(this);
        mEditText.setInputWidget(this);
        mExpressionView.setInputText(mEditText);
        mAddPicView.setInputWidget(this);
    }
}
