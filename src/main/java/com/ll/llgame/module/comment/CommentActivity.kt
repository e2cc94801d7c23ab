/*
 * Lets a user write a comment for a game, post it over the network, and then either close or, when
 * a board is known, offer to share the comment. onCreate first copies the intent extras into
 * fields, because the board line, the request and the share link all read gameId, boardId,
 * boardTitle, gameName and gameIcon later. A submit click goes through submitContent, which
 * rejects blank input, and then to sendComment, whose callback picks between a toast, the share
 * panel or finish. The back key and the title bar's back icon both go through tryExit, which asks
 * for confirmation while the edit box still holds text.
 */
package com.ll.llgame.module.comment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivityCommentBinding
import com.ll.llgame.view.activity.BaseActivity
import lib.proto.data.CommentRequest
import com.core.proto.CommentResponse
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.share.model.ShareParams
import app.share.model.ShareResult
import app.channel.ApiUrls
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import lib.game.app.net.NetworkHelper
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.share.ShareDialog
import app.common.StringUtils2
import app.common.ToastUtil

class CommentActivity : BaseActivity() {
    private lateinit var binding: ActivityCommentBinding

    /**
     * Stays 0 when the extra is absent; it is sent as the request's game id and placed into the
     * share link.
     */
    private var gameId: Long = 0
    /**
     * Stays 0 unless the extra is given; only a value above 0 makes a successful post show the
     * share panel instead of finishing.
     */
    private var boardId: Long = 0
    private var boardTitle: String? = null
    private var gameName: String? = null
    private var gameIcon: String? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setupBoardTitle, which reads boardTitle.
        readIntentExtras()
        initViews()
        setupBoardTitle()
    }

    /**
     * Each field is overwritten only when its key is present, so a missing extra leaves 0 or null
     * in place.
     */
    private fun readIntentExtras() {
        if (intent != null) {
            if (intent.hasExtra("INTENT_KEY_OF_GAME_ID")) {
                gameId = intent.getLongExtra("INTENT_KEY_OF_GAME_ID", 0)
            }
            if (intent.hasExtra("INTENT_KEY_OF_BOARD_ID")) {
                boardId = intent.getLongExtra("INTENT_KEY_OF_BOARD_ID", 0)
            }
            if (intent.hasExtra("INTENT_KEY_OF_BOARD_TITLE")) {
                boardTitle = intent.getStringExtra("INTENT_KEY_OF_BOARD_TITLE")
            }
            if (intent.hasExtra("INTENT_KEY_OF_GAME_NAME")) {
                gameName = intent.getStringExtra("INTENT_KEY_OF_GAME_NAME")
            }
            if (intent.hasExtra("INTENT_KEY_OF_GAME_ICON")) {
                gameIcon = intent.getStringExtra("INTENT_KEY_OF_GAME_ICON")
            }
        }
    }

    override fun onBackPressed() {
        tryExit()
    }

    private fun initViews() {
        initTitleBar()
    }

    private fun initTitleBar() {
        binding.gpGameTitleBar.apply {
            // setup back button
            setTitle("发表评论")
            setLeftImgOnClickListener { onBackClick(this@CommentActivity, it) }
            // setup right button
            setRightText("点评规则")
            setRightTextOnClickListener { onRuleClick(this@CommentActivity, it) }
        }
    }

    /**
     * A null or empty board title hides the board line; otherwise the string resource formats the
     * title into it.
     */
    private fun setupBoardTitle() {
        if (TextUtils.isEmpty(boardTitle)) {
            binding.commentThumpInfoTxt.visibility = View.GONE
        } else {
            binding.commentThumpInfoTxt.apply {
                text = getString(R.string.community_comment_activity_content_board, boardTitle)
                visibility = View.VISIBLE
            }
        }
        // submit the input on click
        binding.commentBtn.setOnClickListener { onSubmitClick(this@CommentActivity, it) }
    }

    /**
     * Both controls on the panel end in finish: close ends at once, and share ends after the share
     * dialog reports a result.
     */
    private fun showShareView() {
        binding.commentImgFrame.visibility = View.VISIBLE
        binding.commentImgFrame.findViewById<TextView>(R.id.share_now).setOnClickListener { onShareClick(this@CommentActivity, it) }
        binding.commentImgFrame.findViewById<ImageView>(R.id.close).setOnClickListener { onShareCloseClick(this@CommentActivity, it) }
    }

    /**
     * TextUtils.isEmpty only checks length, so whitespace-only text also triggers the confirm
     * dialog.
     */
    private fun tryExit() {
        if (!TextUtils.isEmpty(binding.commentEdit.text)) {
            showExitDialog()
        } else {
            finish()
        }
    }

    /**
     * The positive button discards the draft by finishing; the negative one only dismisses, so the
     * text stays.
     */
    private fun showExitDialog() {
        val dialogParams = DialogParams()
        dialogParams.apply {
            setShowTitle(true)
            setTitle(getString(R.string.dialog_default_title))
            setMessage("已输入的内容将不会被保留，是否确认返回？")
            positiveText = getString(R.string.dialog_positive_text_default)
            negativeText = getString(R.string.dialog_negative_text_default)
            setListener(object : DialogParams.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    finish()
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }
            })
        }
        DialogUtils.showOnMainThread(this, dialogParams)
    }

    /**
     * The trimmed copy only gates the blank check and the untrimmed content is what gets sent: for
     * "  hi ", the check sees "hi" and the request carries "  hi ".
     */
    private fun submitContent(content: String) {
        var text = content
        text = text.trim { it <= ' ' }
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("请输入点评内容")
        } else {
            showLoadingDialog(false, "正在提交……", null)
            sendComment(content)
        }
    }

    private fun sendComment(content: String) {
        // Uin and user name are read from UserInfoManager at send time, not when the activity
        // starts.
        val request = CommentRequest.newBuilder()
        request.setGameId(gameId)
        request.setUin(UserInfoManager.getUserInfo().uin)
        request.setUserName(UserInfoManager.getUserInfo().getUserName())
        request.setContent(content)
        // A false return is handled below with the same onListRefresh call and toast as a callback
        // failure.
        val success = NetworkHelper.send(request.build(), NetworkRequest(object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                // Null data goes through onFailure, so refresh and the error message happen
                // exactly once.
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                onListRefresh()
                val response = result.data as CommentResponse
                // Code 0 means success. The draft is cleared afterwards, so if the activity stays
                // open for sharing, a back press finishes without a prompt.
                if (response.resultCode == 0) {
                    if (boardId > 0) {
                        showShareView()
                    } else {
                        ToastUtil.show("点评发布成功")
                        finish()
                    }
                    binding.commentEdit.setText("")
                } else if (!TextUtils.isEmpty(response.message)) {
                    ToastUtil.show(response.message)
                } else {
                    ToastUtil.show(R.string.net_work_no_task)
                }
            }

            override fun onFailure(result: NetworkResult) {
                onListRefresh()
                // Code 1001 gets a notice dialog through showNoticeOnce instead of a toast.
                if (result.code == 1001) {
                    DialogUtils.showNoticeOnce(this@CommentActivity)
                } else {
                    ToastUtil.show(R.string.net_work_no_task)
                }
            }

            override fun onProgress(downloadedSize: Int, totalSize: Int) {}
        }, this))
        if (!success) {
            onListRefresh()
            ToastUtil.show(R.string.net_work_no_task)
        }
    }

    private fun onBackClick(activity: CommentActivity, view: View) {
        activity.tryExit()
    }

    private fun onRuleClick(activity: CommentActivity, view: View) {
        ViewJumpManager.openWebView(activity, "", ApiUrls.reviewRuleUrl)
    }

    private fun onSubmitClick(activity: CommentActivity, view: View) {
        val content = activity.binding.commentEdit.text.toString()
        activity.submitContent(content)
    }

    /**
     * Falls back to "游戏" when the game name is empty, turns an empty icon URL into null, and
     * formats the link from boardId, gameId and uin in that order.
     */
    private fun onShareClick(activity: CommentActivity, view: View) {
        var gameNameText: String? = activity.gameName
        if (TextUtils.isEmpty(gameNameText)) {
            gameNameText = "游戏"
        }
        val shareTitle = activity.getString(R.string.share_dialog_title_default, gameNameText)

        val shareContent = activity.getString(R.string.share_dialog_comment_content_default, activity.boardTitle, if (TextUtils.isEmpty(activity.gameName)) "游戏" else activity.gameName)

        var shareImageUrl: String? = activity.gameIcon
        if (TextUtils.isEmpty(shareImageUrl)) {
            shareImageUrl = null
        }

        ShareDialog.createShareDialog(activity, ShareParams.createWebpageParams(
                StringUtils2.format(ApiUrls.communityUrl, activity.boardId, activity.gameId,
                        UserInfoManager.getUserInfo().uin),
                shareTitle,
                shareImageUrl,
                shareContent) { result ->  activity.onShareFinished(result) }).show()
        // The panel is hidden once the share dialog is created; finishing waits for
        // onShareFinished.
        activity.binding.commentImgFrame.visibility = View.GONE
    }

    /**
     * Any share result, success or not, closes the activity.
     */
    private fun onShareFinished(result: ShareResult) {
        finish()
    }

    private fun onShareCloseClick(activity: CommentActivity, view: View) {
        activity.finish()
    }
}
