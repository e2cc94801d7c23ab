/*
 * Lets the user write a comment on a game, send it to the server and, when a board is involved,
 * offer to share it afterwards. onCreate binds the views, reads game and board values from the
 * launching intent, then sets up the title bar, tip line and submit button, in that order because
 * the tip text depends on the board title. Submitting rejects blank input, shows a loading dialog
 * and sends a request whose callbacks hide that dialog on each outcome. Leaving with typed text
 * asks for confirmation first; a successful post clears the edit box so no prompt follows.
 */
package com.ll.llgame.module.game.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netproto.client.callback.PriceProtectError;
import com.netproto.client.callback.PriceProtectListener;
import com.netproto.client.request.CommentRequestBuilder;
import com.core.proto.CommentResponse;
import com.ll.llgame.R;
import com.ll.llgame.core.account.AccountNavigator;
import com.ll.llgame.core.account.UserManager;
import com.ll.llgame.net.RequestSender;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.utils.share.ShareDialogFactory;
import com.ll.llgame.utils.share.ShareListener;
import com.ll.llgame.utils.share.ShareParams;
import com.ll.llgame.utils.share.ShareResult;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogHelper;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.xxlib.utils.StringFormatUtil;
import com.xxlib.utils.ToastUtils;

import appconfig.WebUrls;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.comment_title_bar)
    GPGameTitleBar mTitleBar;
    @BindView(R.id.comment_tips)
    TextView mTips;
    @BindView(R.id.comment_edit)
    EditText mEdit;
    @BindView(R.id.comment_commit_btn)
    TextView mCommitBtn;
    @BindView(R.id.comment_success_dialog)
    FrameLayout mCommentSuccessDialog;


    /**
     * Values from the launching intent; an absent extra keeps the default, so the ids stay 0 and
     * the strings stay null.
     */
    private long gameId;
    /**
     * A value above zero makes a successful post open the share overlay instead of closing right
     * away.
     */
    private long boardId;
    private String gameName;
    private String gameIcon;
    private String boardTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        initTipsAndCommit();
    }

    /**
     * Each value is read only when its key is present, and nothing is read when there is no intent
     * at all.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("INTENT_KEY_OF_GAME_ID")) {
                gameId = intent.getLongExtra("INTENT_KEY_OF_GAME_ID", 0);
            }
            if (intent.hasExtra("INTENT_KEY_OF_BOARD_ID")){
                boardId = intent.getLongExtra("INTENT_KEY_OF_BOARD_ID", 0);
            }
            if (intent.hasExtra("INTENT_KEY_OF_BOARD_TITLE")) {
                boardTitle = intent.getStringExtra("INTENT_KEY_OF_BOARD_TITLE");
            }
            if (intent.hasExtra("INTENT_KEY_OF_GAME_NAME")){
                gameName = intent.getStringExtra("INTENT_KEY_OF_GAME_NAME");
            }
            if (intent.hasExtra("INTENT_KEY_OF_GAME_ICON")){
                gameIcon = intent.getStringExtra("INTENT_KEY_OF_GAME_ICON");
            }
        }
    }

    private void initViews() {
        initTitleBar();
    }

    private void initTitleBar() {
        // Both the left image and the system back key lead to onBackRequested, so typed text is
        // guarded the same way on either path; the right text opens the comment-rule URL with an
        // empty title.
        if (mTitleBar != null) {
            mTitleBar.setTitle("发表评论");
            mTitleBar.setLeftImgOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackRequested();
                }
            });
            mTitleBar.setRightText("点评规则");
            mTitleBar.setRightTextOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountNavigator.openWebPage(CommentActivity.this, "",
                            WebUrls.COMMENT_RULE_URL);
                }
            });
        }
    }

    private void initTipsAndCommit(){
        // With no board title the tip line is hidden; otherwise the title is formatted into the
        // comment_tips string resource.
        if (TextUtils.isEmpty(boardTitle)){
            mTips.setVisibility(View.GONE);
        } else {
            mTips.setText(getString(R.string.comment_tips, boardTitle));
            mTips.setVisibility(View.VISIBLE);
        }
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed on untrimmed; submitComment trims only to test for blankness.
                submitComment(mEdit.getText().toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        onBackRequested();
    }

    private void onBackRequested() {
        // Any text, even only spaces, brings up the leave dialog; an empty box finishes at once.
        if (!TextUtils.isEmpty(mEdit.getText())) {
            showLeaveDialog();
        } else {
            finish();
        }
    }

    private void showLeaveDialog() {
        final CommonDialog dialog = new CommonDialog();
        dialog.setCancelable(true);
        dialog.setTitle(getString(R.string.tips));
        dialog.setContent("已输入的内容将不会被保留，是否确认返回？");
        dialog.setConfirmText(getString(R.string.ok));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                dialog.dismiss();
                CommentActivity.this.finish();
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        DialogHelper.showDialog(CommentActivity.this, dialog);
    }

    private void submitComment(String text){
        // Example: three spaces trim to empty, so the toast shows and neither the loading dialog
        // nor a request is started; " hi " passes and is sent as typed.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.show("请输入点评内容");
            return;
        }
        // The loading dialog opens before the request, so every result path in postComment has to
        // dismiss it.
        showLoadingDialog(false, "正在提交……", null);
        postComment(text);
    }

    private void postComment(String text){
        // The request carries the game id from the intent (0 if it was absent), the current user's
        // uin and name read at submit time, and the untrimmed text.
        CommentRequestBuilder builder = CommentRequestBuilder.newBuilder()
                .setGameId(gameId)
                .setUin(UserManager.getCurrentUser().getUin())
                .setUserName(UserManager.getCurrentUser().getUserName())
                .setContent(text);
        // send returning false means the request was not dispatched, so the block after the
        // listener hides the loading dialog and shows the no-network toast.
        if (!RequestSender.send(builder.build(), new PriceProtectListener() {
            @Override
            public void onSuccess(PriceProtectError response) {
                // A missing response or payload is routed to onFailure, which also dismisses the
                // loading dialog.
                if (response == null || response.data == null) {
                    onFailure(response);
                    return;
                }
                dismissLoadingDialog();
                CommentResponse rsp = (CommentResponse) response.data;
                // Result code 0 takes the success path: a CommentSuccessEvent goes out on the
                // default event bus, then the activity shows the share overlay when boardId > 0,
                // or toasts and finishes otherwise.
                if (rsp.getResultCode() == 0) {
                    EventBus.getDefault().post(new CommonEvents.CommentSuccessEvent());
                    if (boardId > 0){
                        showShareDialog();
                    } else {
                        ToastUtils.show("点评发布成功");
                        finish();
                    }
                    // Clearing the text after success means a later back press finishes directly
                    // instead of asking to discard it.
                    mEdit.setText("");
                } else {
                    // On a non-zero result the server's message is shown when present, else the
                    // no-network string; the activity and its text stay so the user can retry.
                    if (!TextUtils.isEmpty(rsp.getErrorMessage())) {
                        ToastUtils.show(rsp.getErrorMessage());
                    } else {
                        ToastUtils.showById(R.string.gp_game_no_net);
                    }
                }
            }

            @Override
            public void onFailure(PriceProtectError response) {
                dismissLoadingDialog();
                // Code 1001 gets the shared error dialog; any other code, or a null response
                // passed on from onSuccess, gets the no-network toast.
                if (response != null && response.code == 1001) {
                    DialogHelper.showErrorDialog(CommentActivity.this);
                } else {
                    ToastUtils.showById(R.string.gp_game_no_net);
                }
            }

            @Override
            public void onProgress(int total, int current) {

            }
        })) {
                dismissLoadingDialog();
                ToastUtils.showById(R.string.gp_game_no_net);
        }
    }

    /**
     * Reveals the success overlay inside this layout and wires its two buttons; close finishes at
     * once, share finishes only once the share listener reports a result.
     */
    private void showShareDialog(){
        mCommentSuccessDialog.setVisibility(View.VISIBLE);
        TextView share = (TextView) mCommentSuccessDialog.findViewById(R.id.comment_success_dialog_share_btn);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing game name falls back to a fixed placeholder word in both the title and
                // the content, and an empty icon is passed as null.
                String title = getString(R.string.share_comment_title, TextUtils.isEmpty(gameName)?"游戏":gameName);
                String content = getString(R.string.share_comment_content,
                        boardTitle,
                        TextUtils.isEmpty(gameName)?"游戏":gameName);
                String icon = TextUtils.isEmpty(gameIcon) ? null : gameIcon;
                // The share link is filled from the format string with boardId, gameId and the
                // current uin, in that order.
                String url = StringFormatUtil.format(WebUrls.COMMENT_SHARE_URL_FORMAT,
                        boardId, gameId, UserManager.getCurrentUser().getUin());
                ShareParams params = ShareDialogFactory.createShareParams(title, url, icon, content, new ShareListener() {
                    @Override
                    public void onShareResult(ShareResult result) {
                        finish();
                    }
                });
                ShareDialogFactory.createShareDialog(CommentActivity.this, params).show();
                // The overlay is hidden once the share dialog is shown, and onShareResult finishes
                // the activity whatever the result is.
                mCommentSuccessDialog.setVisibility(View.GONE);
            }
        });
        ImageView close = (ImageView) mCommentSuccessDialog.findViewById(R.id.comment_success_dialog_close_btn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
