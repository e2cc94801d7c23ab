/*
 * Runs a team chat screen on the NIM SDK. On create it reads the launch extras and builds one
 * ChatAdapterConfig, which a MessageListPanelEx and a BottomPanel share. It then asks a
 * GroupChatPresenter to enter the group. The presenter answers through the GroupChatView
 * callbacks, chiefly onSessionEntered, which stores the server ids, sets the title, pulls history
 * and passes the ids to the bottom panel. The panels call back through SessionListener for sends,
 * resends, mentions and KouLing red package messages, and every send or resend reports to one
 * shared messageCallback. The lifecycle methods flip a process-wide resumed flag and tell the SDK
 * which team is being viewed, so onResume and onPause must stay paired.
 */
package com.veltevio.chat_lib.module.main.view

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.veltevio.chat_lib.model.attachment.CustomAskAttachment
import com.veltevio.chat_lib.model.attachment.CustomKouLingRedPackageAttachment
import com.veltevio.chat_lib.model.attachment.CustomPictureAttachment
import com.veltevio.chat_lib.bean.AnnounceItem
import com.veltevio.chat_lib.bean.NotifyItem
import com.veltevio.chat_lib.bottom.BottomPanel
import com.veltevio.chat_lib.callback.MessageEventListener
import com.veltevio.chat_lib.check.GroupValidator
import com.veltevio.chat_lib.databinding.ChatGroupSessionActivityBinding
import com.veltevio.chat_lib.module.announce.view.AnnounceAndRulePopup
import com.veltevio.chat_lib.module.main.view.panel.MessageListPanelEx
import com.veltevio.chat_lib.module.main.view.widget.ActivePopUp
import com.veltevio.chat_lib.ui.activity.GroupChatSettingActivity
import com.veltevio.chat_lib.ui.view.RedPackageRemindView
import com.veltevio.chat_lib.ui.view.TimeCountDownView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.veltevio.chat_lib.config.MessageListConfig
import com.veltevio.chat_lib.contract.GroupChatPresenter
import com.veltevio.chat_lib.contract.GroupChatView
import com.veltevio.chat_lib.dialog.BottomSheetUtils
import com.veltevio.chat_lib.model.ChatMessageItem
import com.veltevio.chat_lib.model.MessageHolder
import app.analytics.Analytics
import com.veltevio.chat_lib.helper.PictureManager
import com.veltevio.chat_lib.helper.TipViewHelper
import com.veltevio.chat_lib.game_sdk.module.main.adapter.KouLingViewPagerAdapter
import com.veltevio.chat_lib.kouling.KouLingItem
import com.veltevio.chat_lib.kouling.KouLingItemBase
import com.veltevio.chat_lib.listener.AnnounceCallback
import com.veltevio.chat_lib.manager.AnnounceRecord
import com.veltevio.chat_lib.manager.SessionManager
import com.veltevio.chat_lib.model.AnnounceModel
import com.veltevio.chat_lib.presenter.GroupChatPresenterImpl
import proto.ProtoMessage
import proto.SessionEnterResponse
import com.veltevio.chat_lib.request.AnnounceRequester
import com.veltevio.chat_lib.sender.MessageSenderFacade
import com.veltevio.chat_lib.session.ChatAdapterConfig
import com.veltevio.chat_lib.session.SessionListener
import app.util.common.prefs.PrefsUtil
import java.util.concurrent.atomic.AtomicBoolean

class GroupChatSessionActivity : AppCompatActivity(), GroupChatView, SessionListener {
    private lateinit var binding: ChatGroupSessionActivityBinding
    private var presenter: GroupChatPresenter? = null
    private var gameId: Long = 0
    /**
     * Numeric group id sent to the backend requests (enter, announce, rules, red package, send).
     * nimSessionId is the SDK team id string. Both start from intent extras, and onSessionEntered
     * overwrites them.
     */
    private var ourSessionId: Long = 0
    private var bottomPanel: BottomPanel? = null
    private var messageListPanel: MessageListPanelEx? = null
    private var groupName:String = ""
    private var nimSessionId:String = ""
    private var groupIcon: String = ""
    /**
     * -1 means no scroll target. It is handed to the list panel only when that panel is first
     * created.
     */
    private var jumpIndex: Int = -1

    /**
     * The tags are read when the event is sent, so events fired before onSessionEntered carry the
     * group name from the intent, which may be empty.
     */
    private fun trackSimpleEvent(id:Int){
        Analytics.getInstance().newEvent()
            .put("gameId",gameId.toString())
            .put("groupName",groupName)
            .send(id)
    }

    /**
     * Same tags as trackSimpleEvent, plus the red package id converted to a string.
     */
    private fun trackRedPackageEvent(id:Int,redPackageId:Int){
        Analytics.getInstance().newEvent()
            .put("gameId",gameId.toString())
            .put("groupName",groupName)
            .put("redPackageId",redPackageId.toString())
            .send(id)
    }

    override fun reloadMessages() {
        messageListPanel?.refreshList()
    }

    /**
     * The ids must be stored before loadRecentMessages and setSessionInfo, because both read these
     * fields. The announcement popup passes shouldCheckNotEmpty=true, so an empty list shows
     * nothing.
     */
    override fun onSessionEntered(enterRes: SessionEnterResponse, redPackageShow: Boolean) {
        ourSessionId = enterRes.groupId
        nimSessionId = enterRes.yxSessionId
        groupName = enterRes.groupName
        groupIcon = enterRes.groupIcon
        setTitle(enterRes.groupName)
        loadRecentMessages()
        bottomPanel?.setSessionInfo(nimSessionId, ourSessionId, gameId,groupName)
        if(AnnounceRecord.instance.hasUnreadAnnounce(nimSessionId) || redPackageShow) {
           showAnnouncement(111, true)
           // Marked read as soon as the request starts, so a failed or empty fetch still clears
           // the unread state.
           AnnounceRecord.instance.markAnnounceRead(nimSessionId)
        }
        binding.kouLingBanner.attach(nimSessionId,this)
        trackSimpleEvent(2823)
    }

    /**
     * A null message is ignored; otherwise it is forwarded to the input panel.
     */
    override fun onMessageAdded(message: IMMessage?) {
        message?.let {
            bottomPanel?.onMessageSelected(message)
        }
    }

    override fun onInputCollapsed() {
        bottomPanel?.collapse(false)
    }

    /**
     * Always returns true. The real outcome arrives later through messageCallback.
     */
    override fun onSendText(text: String): Boolean {
        MessageSenderFacade.instance.sendText(ourSessionId, nimSessionId, text, messageCallback)
        return true
    }

    override fun onAtMessage(message: IMMessage?) {
        // Returns early when either the message or its sender account is null; otherwise the
        // sender's account is inserted as a mention.
        val account = message?.fromAccount ?: return
        bottomPanel?.insertAt(account)
    }

    /**
     * Shared by sendText and resendMessage, so both paths get the same list updates and post-send
     * handling.
     */
    private val messageCallback: MessageEventListener = object: MessageEventListener {

        override fun onSendFailed(message: IMMessage, errorCode: Int, exception: Int) {

        }

        // A picture's local path is removed from PictureManager once it has been sent. Ask
        // attachments may report an answer. Text content is matched against the banner's KouLing
        // list. Last, a popup is shown only when activeId is above zero.
        override fun onSendSuccess(message: ChatMessageItem) {
            message.imMessage.attachment?.let {
                if (it is CustomPictureAttachment) {
                    PictureManager.instance.remove(it.localPath)
                }
                else if(it is CustomAskAttachment){
                    handleAskAttachment(it)
                }
            }
            if(message.imMessage.msgType == MsgTypeEnum.text){
                val content:String = message.imMessage.content
                binding.kouLingBanner.matchKouLing(ourSessionId,gameId,groupName,content)
            }
            showActivePopUpById(message.activeId)
        }

        override fun onSending(message: IMMessage) {
            // Adds the message to the list before the send completes, so it appears at once.
            messageListPanel?.addIncomingMessage(message)
        }

        override fun onResend(message: MessageHolder, index: Int) {
            messageListPanel?.resendMessage(message)
        }

    }

    override fun onMessageResend(message: MessageHolder?) {
        if (message == null) return
        MessageSenderFacade.instance.resendMessage(ourSessionId, message, messageCallback)
    }

    /**
     * Click and countdown callbacks are wired onto the items before they reach the banner. Notify
     * items come first: 2 notify items plus 3 KouLing items give a 5-item list with the notify
     * items at indices 0 and 1.
     */
    override fun onNotifyDataLoaded(
        notifyList: ArrayList<NotifyItem>,
        kouLingList: ArrayList<KouLingItem>
    ) {
        bindKouLingList(kouLingList)
        bindNotifyList(notifyList)
        val list = ArrayList<KouLingItemBase>()
        list.addAll(notifyList)
        list.addAll(kouLingList)
        binding.kouLingBanner.setData(list)
    }

    fun loadRecentMessages(){
        // The array is filled with undef only to size it. All three slots are then overwritten
        // with the types to pull.
        val filterList = Array(3) { MsgTypeEnum.undef }
        filterList[0] = MsgTypeEnum.text
        filterList[1] = MsgTypeEnum.custom
        filterList[2] = MsgTypeEnum.tip

        // An empty message for this team serves as the query anchor. Time 0 and a limit of 100 go
        // to the SDK pull below.
        val messageObject = MessageBuilder.createEmptyMessage(this.nimSessionId, SessionTypeEnum.Team, 0)
        NIMClient.getService(MsgService::class.java)
            .pullMessageHistoryExType(messageObject, 0, 100, QueryDirectionEnum.QUERY_NEW, filterList, true, false)
            .setCallback(object: RequestCallbackWrapper<List<IMMessage>>() {
                // The code, result and exception are all ignored. The list panel resets its
                // session whether the pull succeeded or failed.
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    messageListPanel?.resetSession(nimSessionId,ourSessionId,gameId,groupName)
                }
            })
    }

    /**
     * An empty list returns at once. Each callback captures its own item, so a click reports that
     * item's redPackageId and inserts its KouLing into the input.
     */
    private fun bindKouLingList(list:ArrayList<KouLingItem>) {
        if(list.isEmpty()){
            return
        }
        for (item in list) {
            item.setCallback(object : KouLingItem.KouLingItemCallback(){
                override fun onKouLingClick(kouLing: String) {
                    bottomPanel?.insertKouLing(kouLing)
                    trackRedPackageEvent(2861,item.redPackageId)
                }
            })
        }
    }

    /**
     * Only items whose jumpUrl passes GroupValidator.isValid get listeners, and every such item
     * shares one listener instance of each kind. The tracking event fires for any non-empty list,
     * even one where no item is valid.
     */
    private fun bindNotifyList(list:ArrayList<NotifyItem>) {
        if(list.isEmpty()){
            return
        }
        val clickCallback = View.OnClickListener {
            handleSendMessage()
            trackSimpleEvent(2826)
        }

        val countDownCallback = object: TimeCountDownView.CountDownListener{
            override fun onTick(time: Int) {
                // Ticks are forwarded with NotifyItem.VIEW_TYPE so the banner updates its notify
                // views.
                binding.kouLingBanner.updateCountDown(time, NotifyItem.VIEW_TYPE)
            }
        }

        for (notifyItem in list) {
            if(GroupValidator.isValid(notifyItem.jumpUrl)){
                notifyItem.setClickListener(clickCallback)
                notifyItem.setCountDownListener(countDownCallback)
            }
        }
        trackSimpleEvent(2825)
    }

    fun initListeners() {
        binding.chatSessionBack.setOnClickListener {
            this.onBackPressed()
        }
        // The gift guide is shown once per user
        val giftGuideKey:String = "SP_KEY_GROUP_CHAT_GIFT_GUIDE${SessionManager.instance.uid}"
        if( PrefsUtil.getBoolean(giftGuideKey,true)){
            binding.chatSessionGiftGuide.visibility = View.VISIBLE
        }

        // Opening settings hides the guide and saves false. Request code 1 is matched in
        // onActivityResult, which finishes this screen when settings returns RESULT_OK.
        binding.chatSessionSetting.setOnClickListener {
            binding.chatSessionGiftGuide.visibility = View.GONE
            PrefsUtil.putBoolean(giftGuideKey,false)
            val intent = Intent(this@GroupChatSessionActivity, GroupChatSettingActivity::class.java).apply {
                putExtra("INTENT_KEY_OF_GROUP_ID", ourSessionId)
                putExtra("INTENT_KEY_OF_GAME_ID",gameId)
                putExtra("INTENT_KEY_OF_GROUP_ICON",groupIcon)
                putExtra("INTENT_KEY_OF_GROUP_NAME",groupName)
            }
            startActivityForResult(intent,1)
            trackSimpleEvent(2835)
        }

        binding.chatMessageNotice.setOnClickListener{

            // shouldCheckNotEmpty=false, so the popup opens even when there are no announcements.
            showAnnouncement(111,false)
            trackSimpleEvent(2833)
            TipViewHelper.hideTip(binding.chatMessageNotice)
        }

        binding.chatMessageRules.setOnClickListener {
            showAnnouncement(222,false)
            trackSimpleEvent(2834)
            TipViewHelper.hideTip(binding.chatMessageRules)
        }

        binding.chatContactService.setOnClickListener {
            // Opens the configured service URL through the session router.
            SessionManager.instance.router.open(SessionManager.instance.config.serviceUrl)
            trackSimpleEvent(2839)
            TipViewHelper.hideTip(binding.chatContactService)
        }
    }

    /**
     * Both branches show the remind sheet with the given flag. Only the visible case first clears
     * the banner's notify items. The event is tracked either way.
     */
    override fun setRedPackageRemindVisible(visible: Boolean) {
        if(visible) {
            binding.kouLingBanner.clearNotify()
            showRedPackageRemind(visible)
        }
        else{
            showRedPackageRemind(visible)
        }
        trackSimpleEvent(2827)
    }

    /**
     * The presenter is created once and reused across onNewIntent. enterGroup runs on every call
     * with the ids currently stored.
     */
    fun initPresenter() {
        if(presenter == null){
            presenter = GroupChatPresenterImpl(this)
        }
        presenter?.enterGroup(gameId, ourSessionId)
    }

    fun setupStatusBar() {
        // The light status bar flag and statusBarColor are applied only on API 23 and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.parseColor("#F5F6F8")
        }
    }

    /**
     * The width is known only after layout, so the scroll starts in a pre-draw pass. The listener
     * removes itself first, so startScroll runs once per title set. An empty title clears the text
     * without scrolling.
     */
    fun setTitle(text:String){
        if(!TextUtils.isEmpty(text)){
            binding.chatSessionTitle.text = text
            binding.chatSessionTitleRoot.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener{
               override fun onPreDraw(): Boolean {
                    binding.chatSessionTitleRoot.viewTreeObserver.removeOnPreDrawListener(this)
                    val width = binding.chatSessionTitle.width
                    binding.chatSessionTitle.startScroll(width)
                    return true
                }
            })
        }
        else{
            binding.chatSessionTitle.text = ""
        }
    }

    private fun showRedPackageRemind(visible: Boolean){
        // A new view is built on every call. Its click opens redPackageUrl and dismisses the
        // bottom sheet.
        val redPackageRemindView = RedPackageRemindView(this)
        redPackageRemindView.setup(visible) {
            trackSimpleEvent(2828)
            SessionManager.instance.router.open(SessionManager.instance.config.redPackageUrl)
            BottomSheetUtils.dismiss()
        }
        // Showing is skipped once the Activity is finishing or destroyed.
        if(!isDestroyed && !isFinishing ){
            BottomSheetUtils.show(
                this@GroupChatSessionActivity,
                redPackageRemindView
            )
        }
    }

    // Type 111 requests the announcements, any other type the rules
    private fun showAnnouncement(type:Int, shouldCheckNotEmpty:Boolean){
        // Empty lists are dropped only when shouldCheckNotEmpty is true. onSessionEntered passes
        // true, while the toolbar buttons pass false. Results are also dropped if the Activity is
        // finishing or destroyed by the time they arrive.
        val callback = object: AnnounceCallback{
            override fun onSuccess(list: List<AnnounceItem>) {
                if(list.isEmpty() && shouldCheckNotEmpty){
                   return
                }
                if(isDestroyed || isFinishing){
                    return
                }
                val data = AnnounceModel()
                data.type = type
                data.list = list

                // Back dismisses the popup, and the popup is destroyed on dismiss, so each call
                // builds a new one.
                XPopup.Builder(this@GroupChatSessionActivity).dismissOnBackPressed(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                        AnnounceAndRulePopup(
                            this@GroupChatSessionActivity, data
                        )
                    )
                    .show()
            }

            override fun onFailure(status: Int, errMsg: String) {

            }
        }
        // A new requester per call. The type picks the announce or the rule request for
        // ourSessionId.
        val requester = AnnounceRequester()
        if(type == 111) {
            requester.requestAnnounce(ourSessionId,callback)
        }
        else{
            requester.requestRule(ourSessionId,callback)
        }
    }

    /**
     * Ids of 0 or below show nothing. The popup ignores outside touches and has no shadow
     * background.
     */
    fun showActivePopUpById(id:Int){
        if(id > 0) {
            val style = PopupAnimation.ScaleAlphaFromCenter
            XPopup.Builder(this).popupAnimation(style)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true).asCustom(
                    ActivePopUp(
                        this@GroupChatSessionActivity,
                        id
                    )
                )
                .show()
        }
    }

    /**
     * With a non-empty redPackageUrl, the presenter is asked for a red package. Otherwise the
     * remind sheet is shown directly with visible=false.
     */
    fun handleSendMessage(){
        if(!TextUtils.isEmpty(SessionManager.instance.config.redPackageUrl)){
            presenter?.requestRedPackage(ourSessionId)
        }
        else{
            setRedPackageRemindVisible(false)
        }
    }

    /**
     * Calls answerAsk only when the attachment reports needReport().
     */
    fun handleAskAttachment(attachment:CustomAskAttachment){
        if(attachment.needReport()){
            val askId = attachment.askId
            val joinType = attachment.joinType
            presenter?.answerAsk(gameId, askId, joinType)
        }
    }

    /**
     * A null message or a null attachment is skipped. Any other attachment is expected to be a
     * CustomKouLingRedPackageAttachment. The item is tracked with 2860 on arrival and 2861 on
     * click, then appended to the banner.
     */
    override fun onKouLingMessage(message: IMMessage?) {
       message?.let{
           if(it.attachment == null){
               return@let
           }
           val redPackage = it.attachment as CustomKouLingRedPackageAttachment
           val kouLingItem = KouLingItem(KouLingViewPagerAdapter.KOU_LING_APP_HOLDER)
           kouLingItem.redPackageId = redPackage.redPackageId
           kouLingItem.kouLing = redPackage.kouLing
           kouLingItem.setCallback(object: KouLingItem.KouLingItemCallback() {
               override fun onKouLingClick(kouLing: String) {
                   bottomPanel?.insertKouLing(kouLing)
                   trackRedPackageEvent(2861,redPackage.redPackageId)
               }
           })
           trackRedPackageEvent(2860,redPackage.redPackageId)
           binding.kouLingBanner.addItem(kouLingItem)
       }
    }

    /**
     * Each field changes only when its extra is present, so an onNewIntent with fewer extras keeps
     * the earlier values.
     */
    fun parseIntent(intent: Intent) {
        if(intent.hasExtra("GROUP_CHAT_GAME_ID")) {
            this.gameId = intent.getLongExtra("GROUP_CHAT_GAME_ID", 0)
        }

        if(intent.hasExtra("GROUP_CHAT_NAME")){
            this.groupName = intent.getStringExtra("GROUP_CHAT_NAME")?:""
        }

        if(intent.hasExtra("GROUP_CHAT_NIM_SESSION_ID")){
            this.nimSessionId = intent.getStringExtra("GROUP_CHAT_NIM_SESSION_ID")?:""
        }


        if(intent.hasExtra("GROUP_CHAT_OUR_SESSION_ID")){
            this.ourSessionId = intent.getLongExtra("GROUP_CHAT_OUR_SESSION_ID", 0)
        }

        var message :MessageHolder? = null

        // The jump message is rebuilt only when both the proto bytes and the serialized IMMessage
        // extras are present and non-null.
        if(intent.hasExtra("GROUP_MESSAGE_DATA_FROM_JUMPER") && intent.hasExtra("NIM_MESSAGE_DATA_FROM_JUMPER")) {
            val messageData = intent.getByteArrayExtra("GROUP_MESSAGE_DATA_FROM_JUMPER")
            val messageItem = intent.getSerializableExtra("NIM_MESSAGE_DATA_FROM_JUMPER")
            if (messageData != null && messageItem != null) {
                val data = ProtoMessage.parseFrom(messageData)
                val item = messageItem as IMMessage
                message = MessageHolder()
                message.groupMessage = data
                message.imMessage = item
            }
        }

        if(intent.hasExtra("GROUP_CHAT_JUMP_INDEX")){
            this.jumpIndex = intent.getIntExtra("GROUP_CHAT_JUMP_INDEX", -1)
        }

        // Built on every call, but used only when a panel is created. Reused panels keep the ids
        // from their first config.
        val chatAdapterConfig:ChatAdapterConfig = ChatAdapterConfig(
            this@GroupChatSessionActivity,
            this.nimSessionId,
            this.ourSessionId,
            gameId,
            groupName,
            SessionTypeEnum.Team,
            this,
        )

        if(messageListPanel == null) {
            messageListPanel = MessageListPanelEx(
                chatAdapterConfig,
                binding.root,
                MessageListConfig()
            )
            messageListPanel?.setScrollTarget(jumpIndex)
        }
        // Applied on every call that carries a jump message, including calls that reuse an
        // existing panel.
        message?.let{
            messageListPanel?.setPendingMessage(it)
        }
        if(bottomPanel == null) {
            bottomPanel = BottomPanel(
                chatAdapterConfig,
                binding.sessionFragmentBottomLayout.root
            )
        }
    }

    /**
     * The three checks are independent. Request code 1 is the settings screen, and the other two
     * codes belong to BottomPanel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            finish()
        }
        if(requestCode == BottomPanel.REQUEST_AIT && resultCode == Activity.RESULT_OK){
            bottomPanel?.onAitResult(data)
        }
        if(requestCode == BottomPanel.REQUEST_PICTURE && resultCode == Activity.RESULT_OK){
            bottomPanel?.onPictureResult(data)
        }
    }

    /**
     * Marks the screen not resumed, tears down the list panel and clears the SDK chatting account
     * before the default back handling.
     */
    override fun onBackPressed() {
        resumed.getAndSet(false)
        messageListPanel?.onDestroy()
        bottomPanel?.collapse(true)

        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        super.onBackPressed()
    }

    /**
     * binding must exist before parseIntent, because the panels take binding.root. initPresenter
     * follows parseIntent so enterGroup receives the parsed ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
        binding = ChatGroupSessionActivityBinding.inflate(layoutInflater,null,false)
        setContentView(binding.root)
        parseIntent(intent)
        initPresenter()
        initListeners()
    }

    /**
     * Stops the list listener, destroys the bottom panel, clears PictureManager and releases the
     * banner before the Activity is torn down.
     */
    override fun onDestroy() {
        messageListPanel?.stopListening()
        bottomPanel?.destroy()
        PictureManager.instance.clear()
        binding.kouLingBanner.release()
        super.onDestroy()
    }

    /**
     * Re-parses the new extras and enters the group again. A null intent still re-enters with the
     * current ids.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            parseIntent(intent)
        }
        initPresenter()
    }

    /**
     * Clears the unread count once more, then sets the chatting account to NONE so the SDK no
     * longer treats this team as open.
     */
    override fun onPause() {
        resumed.getAndSet(false)
        NIMClient.getService(MsgService::class.java).clearUnreadCount(nimSessionId, SessionTypeEnum.Team)
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        binding.kouLingBanner.pause()
        super.onPause()

    }

    /**
     * Marks this team as the one being viewed and clears its unread count. If no NIM session id
     * extra arrived, nimSessionId stays empty until onSessionEntered fills it.
     */
    override fun onResume() {
        resumed.getAndSet(true)
        NIMClient.getService(MsgService::class.java).clearUnreadCount(nimSessionId, SessionTypeEnum.Team)
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(nimSessionId, SessionTypeEnum.Team)
        messageListPanel?.startListening()
        binding.kouLingBanner.resume()
        super.onResume()
    }

    companion object {
        /**
         * Shared by every instance of this screen and exposed through getResumed.
         */
        internal val resumed:AtomicBoolean = AtomicBoolean(false)
        /** Whether the red package remind may show (false while a red package view over the game is up). */
        val redPackageRemindVisible: AtomicBoolean = AtomicBoolean(true)
        fun getResumed():AtomicBoolean{
            return resumed
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen. jumpIndex defaults
         * to -1, meaning no scroll target.
         */
        fun startActivity(context: Context, gameId: Long, groupName: String, sessionID:String,ourSessionId:Long,jumpIndex:Int = -1) {
            val intent = Intent()
            intent.putExtra("GROUP_CHAT_GAME_ID", gameId)
            intent.putExtra("GROUP_CHAT_NAME", groupName)
            intent.putExtra("GROUP_CHAT_NIM_SESSION_ID", sessionID)
            intent.putExtra("GROUP_CHAT_OUR_SESSION_ID", ourSessionId)
            intent.putExtra("GROUP_CHAT_JUMP_INDEX",jumpIndex)
            intent.setClass(context, GroupChatSessionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * No NIM session id extra is set, so nimSessionId comes from onSessionEntered or an
         * earlier intent. Both jump extras are added only when groupMessage is non-null, which is
         * the pair parseIntent requires.
         */
        fun startActivityWithMessage(context: Context,gameId:Long,ourSessionId:Long,groupName: String,data:MessageHolder){
            val intent = Intent()
            intent.putExtra("GROUP_CHAT_GAME_ID", gameId)
            intent.putExtra("GROUP_CHAT_OUR_SESSION_ID", ourSessionId)
            intent.putExtra("GROUP_CHAT_NAME", groupName)
            data.groupMessage?.let {
                intent.putExtra("GROUP_MESSAGE_DATA_FROM_JUMPER", it.toByteArray())
                intent.putExtra("NIM_MESSAGE_DATA_FROM_JUMPER", data.imMessage)
            }
            intent.setClass(context, GroupChatSessionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
