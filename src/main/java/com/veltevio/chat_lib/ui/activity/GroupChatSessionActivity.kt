/*
 * Shows a team chat for one game group: start2 packs the ids into an intent, onCreate reads them
 * and asks ChatSessionPresenter to load the session, and the presenter's initSession callback
 * stores the server ids and then either logs in or pulls history before bindChatView builds the
 * ChatSessionView. Around the chat it runs a favorite button with a pulsing hint, a red package
 * popup that claims after a random delay and shows the presenter's result, and a reminder dialog
 * plus a list of unexpired notify messages handed to the chat view. onDestroy detaches the
 * listeners and the animation.
 */
package com.veltevio.chat_lib.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.veltevio.basic_lib.widget.PopupHelper
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.core.AppContext
import com.veltevio.chat_lib.helper.AnalyticsTracker
import com.veltevio.chat_lib.helper.ChatConstants
import com.veltevio.chat_lib.helper.RedPackageListener
import com.veltevio.chat_lib.helper.RedPackageOpener
import com.veltevio.chat_lib.presenter.contract.ChatSessionContract
import com.veltevio.chat_lib.presenter.ChatSessionPresenter
import com.veltevio.chat_lib.databinding.ChatGroupSessionActivityBinding
import com.veltevio.chat_lib.manager.ChatConfigManager
import com.veltevio.chat_lib.manager.FavoriteListener
import com.veltevio.chat_lib.manager.SessionStateListener
import com.veltevio.chat_lib.manager.config.UrlConfig
import com.veltevio.chat_lib.model.ChatMessage
import com.veltevio.chat_lib.model.redpackage.RedPackage
import com.veltevio.chat_lib.ui.view.ChatSessionView
import com.veltevio.chat_lib.ui.view.RedPackageRemindView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.proto.api.redpackage.ReceiveRedPackageResult
import com.xxlib.utils.TimeUtils
import com.xxlib.utils.ToastUtils
import com.xxlib.utils.sp.SPCenter

/**
 * Description: 聊天页面（群聊）
 */
class GroupChatSessionActivity : AppCompatActivity(),
    ChatSessionContract.View2, FavoriteListener, SessionStateListener {
    companion object {
        /**
         * Packs the ids and flags into extras under the keys that readIntentExtras reads back.
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the screen.
         */
        fun start2(
            context: Context,
            gameId: Long,
            groupName: String,
            sessionID: String,
            ourSessionId: Long,
            showAnnouncement: Boolean
        ) {
            val intent = Intent()
            intent.putExtra("GROUP_CHAT_GAME_ID", gameId)
            intent.putExtra("GROUP_CHAT_TYPE_INTENT", SessionTypeEnum.Team)
            intent.putExtra("GROUP_CHAT_NAME", groupName)
            intent.putExtra("GROUP_CHAT_NIM_SESSION_ID", sessionID)
            intent.putExtra("GROUP_CHAT_OUR_SESSION_ID", ourSessionId)
            intent.putExtra("GROUP_CHAT_SHOW_ANNOUNCEMENT", showAnnouncement)
            intent.setClass(context, GroupChatSessionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ChatGroupSessionActivityBinding
    lateinit var presenter: ChatSessionContract.Presenter

    /**
     * Stays 0 when the extra is absent; addFavoriteIfNeeded treats 0 as having no game.
     */
    private var gameId: Long = 0L
    /**
     * Read from the intent first, then overwritten by the first argument of initSession.
     */
    private var ourSessionId: Long = 0L
    private var nimSessionId: String = ""

    //是否需要显示群公告
    private var showAnnouncement: Boolean = false
    private var chatView: ChatSessionView? = null

    //待提醒的消息
    private var notifyMessages: MutableList<ChatMessage>? = null
    private var groupIcon: String = ""
    private var groupName: String = ""
    /**
     * Any value other than 2 makes the settings button require a favorited game; initSession
     * replaces the default of 1.
     */
    private var sessionType: Int = 1
    private var favoriteAnimator: AnimatorSet? = null
    /**
     * Starts without a user id and gets one in updateFavoriteTip, which bindChatView runs before
     * updateFavoriteButton installs the click handler that writes this key.
     */
    var favoriteTipKey: String = "SP_KEY_FAVORITE_TIP"
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //适配状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag needs API 23, so both lines sit behind the same version
            // check.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.parseColor("#F5F6F8")
        }
        binding = ChatGroupSessionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initPresenter, because loadSession takes the gameId and ourSessionId
        // read here.
        readIntentExtras()
        initPresenter()
        bindClickListeners()
    }

    /**
     * The key is per user, so one user's dismissal doesn't hide the hint for another. A favorited
     * game hides the hint. Otherwise the hint shows until the stored flag turns false, while the
     * pulse animation runs either way.
     */
    private fun updateFavoriteTip() {
        favoriteTipKey = "SP_KEY_FAVORITE_TIP" + ChatConfigManager.getInstance().getUserId()

        if (ChatConfigManager.getInstance().getFavoriteManager()!!.isFavorite(gameId)) {
            binding.favouriteButtonTip.visibility = View.GONE
        } else {
            if (SPCenter.getBoolean(favoriteTipKey, true)) {
                binding.favouriteButtonTip.visibility = View.VISIBLE
            } else {
                binding.favouriteButtonTip.visibility = View.GONE
            }
            startFavoriteAnimation()
        }

    }


    private fun startFavoriteAnimation() {
        binding.animFavoriteButton.visibility = View.VISIBLE
        val scaleX = ObjectAnimator.ofFloat(binding.animFavoriteButton, "scaleX", 1f, 1.4f)
        val scaleY = ObjectAnimator.ofFloat(binding.animFavoriteButton, "scaleY", 1f, 1.5f)
        val alpha = ObjectAnimator.ofFloat(binding.animFavoriteButton, "alpha", 1f, 0f)
        // Every animator repeats forever. The set plays one 1000 ms cycle after a 2000 ms delay,
        // and it stops when updateFavoriteButton finds the game favorited, when it is replaced,
        // or when the activity is destroyed.
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        alpha.repeatCount = ValueAnimator.INFINITE
        // Cancels any earlier set so that repeated calls from bindChatView don't leave two sets
        // animating the same view.
        favoriteAnimator?.cancel()
        favoriteAnimator = AnimatorSet()
        favoriteAnimator?.let {
            it.duration = 1000
            it.playTogether(scaleX, scaleY, alpha)
            it.startDelay = 2000
            it.start()
        }
    }


    private fun bindClickListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }
        // With sessionType 2 the settings page opens at once. Any other type needs a favorite
        // manager and a favorited gameId, else a toast is shown and nothing opens.
        binding.settingsButton.setOnClickListener {
            if (sessionType != 2) {
                if (ChatConfigManager.getInstance().getFavoriteManager() == null) {
                    ToastUtils.show("需要关注游戏后才能操作哦~")
                    return@setOnClickListener
                }
                if (!ChatConfigManager.getInstance().getFavoriteManager()!!.isFavorite(gameId)) {
                    ToastUtils.show("需要关注游戏后才能操作哦~")
                    return@setOnClickListener
                }
            }
            val intent = Intent(AppContext.getContext(), GroupChatSettingActivity::class.java)
            intent.putExtra("INTENT_KEY_OF_GROUP_ID", ourSessionId)
            intent.putExtra("INTENT_KEY_OF_GROUP_ICON", groupIcon)
            intent.putExtra("INTENT_KEY_OF_GROUP_NAME", groupName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.startActivity(intent)
            trackEvent(ChatConstants.EventCodes.GROUP_SETTING_CLICK)
        }
    }

    private fun readIntentExtras() {
        // Each field keeps its default when its key is missing. A string key that is present but
        // holds null makes the !! throw.
        if (intent.hasExtra("GROUP_CHAT_GAME_ID")) {
            gameId = intent.getLongExtra("GROUP_CHAT_GAME_ID", 0)
        }
        if (intent.hasExtra("GROUP_CHAT_SHOW_ANNOUNCEMENT")) {
            showAnnouncement = intent.getBooleanExtra("GROUP_CHAT_SHOW_ANNOUNCEMENT", false)
        }
        if (intent.hasExtra("GROUP_CHAT_NAME")) {
            groupName = intent.getStringExtra("GROUP_CHAT_NAME")!!
        }
        if (intent.hasExtra("GROUP_CHAT_NIM_SESSION_ID")) {
            nimSessionId = intent.getStringExtra("GROUP_CHAT_NIM_SESSION_ID")!!
        }
        if (intent.hasExtra("GROUP_CHAT_OUR_SESSION_ID")) {
            ourSessionId = intent.getLongExtra("GROUP_CHAT_OUR_SESSION_ID", 0)
        }
    }

    private fun initPresenter() {
        presenter = ChatSessionPresenter(this)
        // The presenter answers through the View2 callbacks such as initSession, onNotifyMessages
        // and onTokenVerified.
        presenter.loadSession(gameId, ourSessionId)
    }

    /**
     * May run more than once, through pullHistory and onHistoryRequired, so the container is
     * emptied before a new ChatSessionView is added. Notify messages collected before this point
     * are passed in here.
     */
    private fun bindChatView() {
        if (!TextUtils.isEmpty(groupName)) {
            binding.chatSessionTitle.text = groupName
        } else {
            binding.chatSessionTitle.text = ""
        }

        // The favorite button, its hint and the listener registration exist only when a favorite
        // manager is configured; updateFavoriteButton relies on this with its !!.
        if (ChatConfigManager.getInstance().getFavoriteManager() != null) {
            updateFavoriteTip()
            ChatConfigManager.getInstance().getFavoriteManager()!!.addListener(this)
            binding.chatSessionFavorite.visibility = View.VISIBLE
            updateFavoriteButton()
        } else {
            binding.chatSessionFavorite.visibility = View.GONE
        }


        binding.chatContainer.removeAllViews()
        chatView = ChatSessionView(this).apply {
            setGroupName(this@GroupChatSessionActivity.groupName)
        }
        binding.chatContainer.addView(chatView)
        chatView!!.setGameId(gameId)
        chatView!!.setup(this, ourSessionId, showAnnouncement, nimSessionId, SessionTypeEnum.Team, null)
        notifyMessages?.let {
            chatView?.setNotifyMessages(it)
        }

        //红包关闭
        binding.redPackageCloseButton.setOnClickListener {
            binding.redPackagePopUp.visibility = View.GONE
        }

        // RedPackageOpener is a shared instance holding a single listener. Status 0 opens the
        // unopened envelope, while any other status, or a package with no info, goes straight to
        // the result view.
        RedPackageOpener.getInstance().setListener(object : RedPackageListener {
            override fun onRedPackageClick(redPackage: RedPackage) {
                val info = redPackage.getInfo()
                if (info != null) {
                    when (info.getRedPackageStatus()) {
                        0 -> {
                            showRedPacket(redPackage)
                            trackEvent(ChatConstants.EventCodes.RED_PACKAGE_SHOW)
                        }
                        else -> {
                            showRedPacketResult(redPackage, false)
                        }
                    }
                } else {
                    showRedPacketResult(redPackage, false)
                }

            }
        })

    }

    private fun showRedPacket(redPackage: RedPackage) {
        binding.redPackagePopUp.visibility = View.VISIBLE
        binding.redPackageView.showUnopened(redPackage.getAttachment(), View.OnClickListener {
            trackEvent(ChatConstants.EventCodes.RED_PACKAGE_OPEN_CLICK)
            binding.redPackageView.startOpenAnimation()
            // The delay plus claim runs off the main thread so the open animation keeps playing
            // during the sleep. Math.random() in [0, 1) gives 500 to 999 ms, e.g. 0.3 gives 650
            // ms.
            Thread {
                //随机延迟0.5~1秒后再请求领取红包
                try {
                    val timeMills = (Math.random() * 500 + 500).toLong()
                    Thread.sleep(timeMills)
                    presenter.receiveRedPackage(ourSessionId, redPackage)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }.start()
        })
    }

    /**
     * isNew is true only when called from onRedPackageReceived. The result button's own text is
     * sent as a chat message, so the clicked view must be a TextView for the cast to hold.
     */
    private fun showRedPacketResult(redPackage: RedPackage, isNew: Boolean) {
        binding.redPackagePopUp.visibility = View.VISIBLE
        binding.redPackageView.showResult(redPackage, isNew) {
            val btn = it as TextView
            chatView?.let {
                it.sendTextMessage(btn.text.toString())
            }
            trackEvent(ChatConstants.EventCodes.RED_PACKAGE_RESULT_CLICK)
            binding.redPackagePopUp.visibility = View.GONE
        }
    }

    /**
     * 根据关注状态刷新关注按钮状态
     */
    private fun updateFavoriteButton() {
        //已关注
        if (ChatConfigManager.getInstance().getFavoriteManager()!!.isFavorite(gameId)) {
            binding.chatSessionFavorite.text = "已关注"
            binding.chatSessionFavorite.setTextColor(Color.parseColor("#5f6672"))
            binding.chatSessionFavorite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.chatSessionFavorite.setBackgroundResource(R.drawable.common_bg_chat_radius)
            // Unfollowing here leads the manager to call onFavoriteRemoved, which redraws this
            // button through this method.
            binding.chatSessionFavorite.setOnClickListener {
                ChatConfigManager.getInstance().getFavoriteManager()!!.removeFavorite(gameId)
            }

            binding.favouriteButtonTip.visibility = View.GONE
            // end then cancel stops the infinite pulse, and clearing the field lets a later
            // startFavoriteAnimation build a new set.
            favoriteAnimator?.end()
            favoriteAnimator?.cancel()
            favoriteAnimator = null
        } else {//未关注
            binding.chatSessionFavorite.text = "关注"
            binding.chatSessionFavorite.setTextColor(resources.getColor(android.R.color.white))
            binding.chatSessionFavorite.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0)
            binding.chatSessionFavorite.setBackgroundResource(R.drawable.bg_chat_send_button)
            binding.chatSessionFavorite.setOnClickListener {
                // Following once turns off the hint for this user for good, even if the game is
                // unfollowed later.
                SPCenter.putBoolean(favoriteTipKey, false)
                ChatConfigManager.getInstance().getFavoriteManager()!!.addFavorite(gameId)
                binding.favouriteButtonTip.visibility = View.GONE
            }
        }
    }

    /**
     * 先拉取历史消息，再初始化IMView
     */
    private fun pullHistory() {
        // The flag is per session and user, and it is cleared before the request is sent, so only
        // the first visit pulls history. The pull is not retried even if it fails.
        val key = nimSessionId+ChatConfigManager.getInstance().getUserId()
        if (SPCenter.getBoolean(key, true)) {
            SPCenter.putBoolean(key, false)
            val anchor = MessageBuilder.createEmptyMessage(nimSessionId, SessionTypeEnum.Team, 0)
            // Fetches up to 100 older messages starting from an empty anchor message with time 0.
            NIMClient.getService(MsgService::class.java).pullMessageHistoryExType(
                anchor, 0, 100, QueryDirectionEnum.QUERY_OLD, null,
                true, false
            )
                .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                    override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                        // Runs for every result code, so the chat view is built whether or not the
                        // pull succeeded.
                        bindChatView()
                    }
                })
        } else {
            bindChatView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        chatView?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        chatView?.refreshReceipts()
    }

    /**
     * The first argument is stored as ourSessionId, not gameId. With a blank account only login is
     * started here, and history is pulled when this runs with an account or when onHistoryRequired
     * is called with code 1.
     */
    override fun initSession(gameId: Long, sessionID: String, groupIcon: String, groupName: String, sessionType: Int) {
        this.ourSessionId = gameId
        this.nimSessionId = sessionID
        this.groupIcon = groupIcon
        this.groupName = groupName
        this.sessionType = sessionType
        if (ChatConfigManager.getInstance().getAccount().isBlank()) {
            ChatConfigManager.getInstance().login()
        } else {
            pullHistory()
        }
    }

    /**
     * Only messages whose expire time hasn't passed are appended. Nothing is de-duplicated, so a
     * message delivered twice is stored twice.
     */
    override fun onNotifyMessages(messages: List<ChatMessage>) {
        if (notifyMessages == null) {
            notifyMessages = mutableListOf()
        }
        messages.forEach {
            if (TimeUtils.isNotExpired(it.getExpireTime())) {
                notifyMessages!!.add(it)
            }
        }
        trackEvent(ChatConstants.EventCodes.RED_PACKAGE_NOTIFY)
    }

    /**
     * A null result only stops the open animation and leaves the popup showing the envelope.
     * Otherwise the result is stored on the package and shown as a new result.
     */
    override fun onRedPackageReceived(code: Int, result: ReceiveRedPackageResult?, redPackage: RedPackage) {
        if (result != null) {
            redPackage.setReceiveResult(code, result)
            chatView?.onRedPackageReceived(redPackage)
            showRedPacketResult(redPackage, true)
            trackEvent(ChatConstants.EventCodes.RED_PACKAGE_RECEIVED)
        } else {
            binding.redPackageView.stopOpenAnimation()
        }
    }

    override fun onTokenVerified() {
        // Without a token the reminder check is skipped and the dialog is shown in its false
        // state.
        if (!TextUtils.isEmpty(ChatConfigManager.getInstance().getUserInfo().getToken())) {
            presenter.checkRedPackageRemind(ourSessionId)
        } else {
            onRedPackageRemind(false)
        }
    }

    override fun onRedPackageRemind(result: Boolean) {
        // A true reminder clears every notify flag and auto-follows the game before the dialog
        // shows. Both branches show the dialog and report the same event.
        if (result) {
            clearNotifyFlags()
            addFavoriteIfNeeded()
            showRemindDialog(result)
        } else {
            showRemindDialog(result)
        }
        trackEvent(ChatConstants.EventCodes.RED_PACKAGE_REMIND_SHOW)

    }

    /**
     * 显示红包提醒弹框
     */
    private fun showRemindDialog(result: Boolean) {
        val redPackageRemindView = RedPackageRemindView(this)
        redPackageRemindView.bindData(result, View.OnClickListener {
            trackEvent(ChatConstants.EventCodes.RED_PACKAGE_REMIND_CLICK)
            ChatConfigManager.getInstance()
                .getBridge()
                .jumpToWebView(UrlConfig.getRedPackageUrl())
            PopupHelper.dismiss()
        })
        // The view is built first, but the popup only shows while the activity is still alive.
        if (isDestroyed || isFinishing) return
        PopupHelper.show(this,
            redPackageRemindView)
    }

    /**
     * 扫描提醒消息列表，移除已过期的项
     */
    override fun removeInvalidNotifies() {
        if (notifyMessages != null && notifyMessages!!.isNotEmpty()) {
            var index = 0
            // Stepping back one after a removal keeps the next element from being skipped. For
            // example, with [expired A, valid B], A is removed at index 0, index goes to -1 then
            // 0, and B is checked at 0.
            while (index < notifyMessages!!.size) {
                val message = notifyMessages!![index]
                if (!TimeUtils.isNotExpired(message.getExpireTime())) {
                    notifyMessages!!.remove(message)
                    index--
                }
                index++
            }
            // The chat view is refreshed even when nothing was removed, but only when the list is
            // non-empty.
            chatView?.refreshNotifyMessages(notifyMessages!!)
        }
    }

    override fun onResume() {
        super.onResume()
        chatView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        chatView?.onPause()
    }

    /**
     * Detaches this activity from the shared favorite manager and RedPackageOpener, so their
     * callbacks no longer reach a destroyed screen. It also cancels the infinite animation.
     */
    override fun onDestroy() { //销毁IMView
        super.onDestroy()
        chatView?.onDestroy()
        favoriteAnimator?.cancel()
        favoriteAnimator = null
        if (ChatConfigManager.getInstance().getFavoriteManager() != null) ChatConfigManager.getInstance().getFavoriteManager()!!.removeListener(this)
        RedPackageOpener.getInstance().setListener(null)
    }

    /**
     * Only code 1 redraws the button; any other code leaves it as it was.
     */
    override fun onFavoriteAdded(code: Int) {
        if (code == 1) updateFavoriteButton()
    }

    override fun onFavoriteRemoved(code: Int) {
        if (code == 1) updateFavoriteButton()
    }

    /**
     * Code 1 reruns pullHistory, which rebuilds the chat view through bindChatView.
     */
    override fun onHistoryRequired(code: Int) {
        if (code == 1) pullHistory()
    }

    private fun clearNotifyFlags() {
        if (notifyMessages != null && notifyMessages!!.isNotEmpty()) {
            for (message in notifyMessages!!) {
                message.setNotify(false)
            }
            chatView?.refreshNotifyMessages(notifyMessages!!)
        }
    }

    /**
     * Every event carries the current gameId as a string and groupName, which by then may have
     * been replaced by initSession.
     */
    private fun trackEvent(eventCode: Int) {
        AnalyticsTracker.getInstance().newEvent()
            .put("gameId", gameId.toString())
            .put("groupName", groupName)
            .report(eventCode)
    }

    private fun addFavoriteIfNeeded() {
        // A gameId of 0 means no game id extra was read, so nothing is favorited. Nothing is
        // favorited either when no favorite manager is configured.
        if (gameId == 0L) return
        // Checks first so that addFavorite is only called for a game that isn't already followed.
        val favoriteManager = ChatConfigManager.getInstance().getFavoriteManager() ?: return
        if (!favoriteManager.isFavorite(gameId)) {
            favoriteManager.addFavorite(gameId)
        }
    }
}
