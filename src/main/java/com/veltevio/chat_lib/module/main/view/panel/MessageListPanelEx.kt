package com.veltevio.chat_lib.module.main.view.panel

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.module.list.MsgAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt
import com.veltevio.chat_lib.api.ReceiptChangeListener
import com.veltevio.chat_lib.api.NimUIKit
import app.analytics.Analytics
import com.veltevio.chat_lib.session.ChatAdapterConfig
import com.veltevio.chat_lib.module.main.view.panel.MessageActionHandler
import com.veltevio.chat_lib.module.main.view.panel.MessageFetchLoader
import com.veltevio.chat_lib.config.MessageListConfig
import com.veltevio.chat_lib.module.main.view.panel.ReceiveObserver
import com.veltevio.chat_lib.model.MessageHolder
import com.veltevio.chat_lib.module.main.view.panel.MessageFooter
import java.util.Collections

class MessageListPanelEx(
    private val container: ChatAdapterConfig,
    rootView: ViewGroup,
    private val cache: MessageListConfig
) : MessageListConfig.Listener, MsgAdapter.LoadMoreListener {

    private var messageListView: RecyclerView? = null
    /**
     * Assigned only in setupRecyclerView, which runs only when the list view is found in rootView.
     */
    private lateinit var adapter: MsgAdapter
    private var anchorTextView: TextView? = null
    private var pendingMessage: MessageHolder? = null
    private var hasPendingMessage = false
    private var active = false
    private var receiveObserver: ReceiveObserver? = null
    private var scrollTarget = -1
    private val messageComparator = MessageTimeComparator

    fun onDestroy() {
        messageListView?.removeCallbacks(null)
        cache.release()
        adapter.clear()
    }

    fun stopListening() {
        registerObservers(false)
        adapter.setLoadMoreListener(null)
        active = false
    }

    fun resendMessage(message: MessageHolder) {
        val messages = arrayListOf<IMMessage>(message.imMessage)
        adapter.markMessages(messages, false, true)
        markSendFailed(message)
        scrollToMessage(message.imMessage.uuid)
    }

    fun addIncomingMessage(message: IMMessage) {
        if (container.sessionId != message.sessionId) return
        val messages: MutableList<IMMessage> = ArrayList(1)
        messages.add(message)
        adapter.markMessages(messages, false, false)
        adapter.addItem(message)
        adapter.notifyDataSetChanged()
        messageListView?.scrollToPosition(adapter.lastPosition)
    }

    fun startListening() {
        registerObservers(true)
        adapter.setLoadMoreListener(this)
        if (scrollTarget > 0 && adapter.dataSize > scrollTarget) {
            // 从列表末尾向前定位到目标位置
            val target = adapter.dataSize - scrollTarget
            // Posted so that the scroll runs after the adapter data has been laid out.
            messageListView?.post {
                messageListView?.scrollToPosition(target)
                // Reset after use so the jump to the target happens only once.
                scrollTarget = -1
            }
        }
        active = true
    }

    fun scrollToMessage(messageId: String?) {
        // A null or empty id leaves the scroll position unchanged.
        if (TextUtils.isEmpty(messageId)) return
        for ((index, message) in adapter.data.withIndex()) {
            if (messageId == message.uuid) {
                scrollToIndex(index)
                return
            }
        }
    }

    fun scrollToIndex(index: Int) {
        messageListView?.post {
            // A negative index from a failed lookup is ignored.
            if (index < 0) return@post
            adapter.scrollTo(index)
        }
    }

    fun registerObservers(register: Boolean) {
        // The receive observer is created once, and only when a session id is set. Without one,
        // null is passed to observeReceiveMessage.
        if (receiveObserver == null && !TextUtils.isEmpty(container.sessionId)) {
            receiveObserver = ReceiveObserver(container, cache)
        }
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeTeamMessageReceipt(teamReceiptObserver, register)
        NimUIKit.getDataChangeObservable().registerObserver(dataChangeListener, register)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(receiveObserver, register)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRevokeMessage(revokeObserver, register)
    }

    fun resetSession(sessionId: String, groupId: Long, gameId: Long, groupName: String) {
        // The session must be updated before the fetch loader is rebuilt, because the loader takes
        // container.sessionId when it is constructed.
        container.updateSession(sessionId, groupId, gameId, groupName)
        adapter.clear()
        setupFetchLoader()
        registerObservers(true)
    }

    fun refreshList(scrollToBottom: Boolean = false) {
        messageListView?.post {
            if (scrollToBottom) {
                adapter.notifyDataSetChanged()
            }
            messageListView?.scrollToPosition(adapter.lastPosition)
            hideAnchor()
            scrollTarget = -1
        }
    }

    fun scrollToLatest() {
        val pendingMessage = adapter.pendingMessage ?: return
        if (adapter.dataSize <= 0) return
        val latestIndex = findMessageIndex(pendingMessage.uuid)
        // The bounds check covers a -1 result when the pending message is no longer in the data.
        if (latestIndex >= 0 && latestIndex < adapter.dataSize) {
            messageListView?.scrollToPosition(latestIndex)
        }
        hideAnchor()
    }

    fun setScrollTarget(target: Int) {
        scrollTarget = target
    }

    fun setPendingMessage(message: MessageHolder?) {
        pendingMessage = message
        hasPendingMessage = true
    }

    fun sortMessages(messages: List<IMMessage>) {
        if (messages.isEmpty()) return
        // Sorts in place, so the list passed in must be mutable underneath. The sort is stable, so
        // messages with equal timestamps keep their insertion order.
        Collections.sort(messages, messageComparator)
    }

    private val teamReceiptObserver =
        Observer { receipts: List<TeamMessageReceipt> ->
            for (receipt in receipts) {
                val index = findMessageIndex(receipt.msgId)
                if (index >= 0 && index < adapter.itemCount) {
                    adapter.notifyDataItemChanged(index)
                }
            }
        }

    private val dataChangeListener =
        object : ReceiptChangeListener {
            override fun onChanged(accounts: List<String>) {
                adapter.notifyDataSetChanged()
            }
        }

    private val revokeObserver =
        Observer { notification: RevokeMsgNotification ->
            if (notification.message == null) return@Observer
            // The unread count on the anchor is decremented only while listening. The revoked
            // message is removed in either case.
            if (active) {
                updateAnchorVisibility(true)
                adapter.clearPendingIfSame(notification.message)
            }
            adapter.removeMessage(notification.message, true)
        }

    /**
     * Kotlin runs initializers in declaration order, so the observer properties above already
     * exist when views are bound here.
     */
    init {
        bindViews(rootView)
    }

    private fun bindViews(rootView: ViewGroup) {
        messageListView = rootView.findViewById(R.id.message_list_view)
        anchorTextView = rootView.findViewById(R.id.tv_message_anchor)
        if (messageListView == null) return
        setupRecyclerView()
        setupAnchorClick()
    }

    private fun setupAnchorClick() {
        anchorTextView?.setOnClickListener {
            messageListView?.post {
                scrollToLatest()
                Analytics.getInstance().createEvent()
                    .addParam("gameId", container.gameId.toString())
                    .addParam("groupName", container.groupName)
                    .report(2867)
            }
        }
        hideAnchor()
    }

    private fun setupFetchLoader() {
        adapter.setFetchLoader(
            MessageFetchLoader(container.sessionId, cache, scrollTarget)
        )
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(messageListView?.context)
        // Items fill from the bottom of the view, so a short history sits next to the input area.
        layoutManager.stackFromEnd = true
        messageListView?.layoutManager = layoutManager
        messageListView?.requestDisallowInterceptTouchEvent(true)
        // 列表开始滚动时通知会话
        messageListView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll that is not idle, dragging or settling, notifies the listener.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                   container.listener.onInputCollapsed()
                }
            }
        })

        messageListView?.overScrollMode = View.OVER_SCROLL_NEVER
        adapter =
            MsgAdapter(messageListView, cache.messages, container)
        adapter.setLoadingFooter(MessageFooter())
        adapter.setMessageActionListener(
            MessageActionHandler(container, cache)
        )
        messageListView?.adapter = adapter
        cache.addListener(this)
    }

    override fun onSendMessage(msg: IMMessage, position: Int) {
        val messages: MutableList<IMMessage> = ArrayList(1)
        messages.add(msg)
        adapter.markMessages(messages, false, true)
        refreshList(true)
    }

    override fun onReset() {
        adapter.reset()
    }

    override fun onDeleteMessage(msg: IMMessage, isDelete: Boolean) {
        deleteMessage(msg, isDelete)
    }

    override fun onLoadMore() {
        // The anchor is hidden only when a pending message exists.
        adapter.pendingMessage ?: return
        hideAnchor()
    }

    override fun onMessagesLoaded(
        msgList: List<IMMessage>,
        initial: Boolean,
        incoming: Boolean
    ) {
        if (incoming) {
            adapter.insertItems(msgList, true)
        } else {
            adapter.addItems(msgList, initial)
        }
        // Inserted or appended batches can break time order, so the whole data list is re-sorted
        // before marking.
        sortMessages(adapter.data)
        adapter.markMessages(msgList, initial, true)
        if (initial) {
            // An initial load with a scroll target jumps to the top instead of the bottom.
            if (scrollTarget > 0) {
                messageListView?.post {
                    messageListView?.scrollToPosition(0)
                    scrollTarget = -1
                }
            } else {
                refreshList()
            }
        }
        // hasPendingMessage makes the pending message go out once for each setPendingMessage call, even
        // when more batches load later.
        if (pendingMessage != null && hasPendingMessage) {
            hasPendingMessage = false
            refreshList()
            container.listener.onMessageResend(pendingMessage!!)
        }
        // Requests fresh team read receipts for every message batch that was just shown.
        NIMSDK.getTeamService().refreshTeamMessageReceipt(msgList)
    }

    override fun onMessagesLoadFailed() {
        adapter.fetchFailed()
    }

    override fun onMessagesAdded(msgList: List<IMMessage>) {
        adapter.appendItems(msgList)
        sortMessages(adapter.data)
        adapter.markMessages(msgList, false, true)
        NIMSDK.getTeamService().refreshTeamMessageReceipt(msgList)
        if (active) {
            adapter.ensurePendingMessage()
            updateAnchorVisibility(false)
        }
    }

    override fun onDataChanged() {
        adapter.notifyDataSetChanged()
    }

    fun updateAnchorVisibility(isRevoke: Boolean) {
        val pendingMessage = adapter.pendingMessage
        val listView = messageListView
        val anchorView = anchorTextView
        if (listView == null || anchorView == null) return
        if (pendingMessage == null) return
        val layoutManager =
            listView.layoutManager as LinearLayoutManager
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // If nothing is laid out yet, or the item after the last visible one is missing or is the
        // pending message, the list jumps to the bottom. In that case the unread count does not
        // change.
        if (lastVisible < 0) {
            refreshList(true)
            return
        }
        val nextPosition = lastVisible + 1
        if (nextPosition >= adapter.dataSize) {
            refreshList(true)
            return
        }
        val nextMessage = adapter.data[nextPosition]
        if (nextMessage.uuid == pendingMessage.uuid) {
            refreshList(true)
            return
        }
        // The tag always holds an Int by this point, because setupAnchorClick calls hideAnchor
        // during binding and that sets it to 0.
        var count = anchorView.tag as Int
        count += if (isRevoke) -1 else 1
        // A revoke can arrive when the count is already 0, so the count is clamped at zero.
        count = Math.max(count, 0)
        anchorView.tag = count
        anchorView.text =
            String.format(NimUIKit.getContext().resources.getString(R.string.session_message_anchor), count)
        anchorView.visibility = View.VISIBLE
    }

    fun deleteMessage(message: IMMessage, isDelete: Boolean) {
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(message, false)
        adapter.removeMessage(message, isDelete)
    }

    fun findMessageIndex(messageId: String?): Int {
        var index = 0
        var matchIndex = -1
        for (message in adapter.data) {
            // TextUtils.equals tolerates nulls. The first match wins, and -1 means no match.
            if (TextUtils.equals(message.uuid, messageId)) {
                matchIndex = index
                break
            }
            index++
        }
        return matchIndex
    }

    fun markSendFailed(errorMessage: MessageHolder) {
        errorMessage.imMessage.status = MsgStatusEnum.fail
        NIMClient.getService(MsgService::class.java)
            .saveMessageToLocal(errorMessage.imMessage, false)
        NIMClient.getService(MsgService::class.java).clearUnreadCount(
            container.sessionId,
            SessionTypeEnum.Team
        )
    }

    private fun hideAnchor() {
        adapter.clearPendingMessage()
        val anchorView = anchorTextView
        if (anchorView != null) {
            anchorView.visibility = View.GONE
            anchorView.tag = 0
        }
    }

    object MessageTimeComparator : Comparator<IMMessage> {
        override fun compare(lhs: IMMessage, rhs: IMMessage): Int {
            val diff = lhs.time - rhs.time
            // The Long difference is reduced to -1, 0 or 1 instead of being narrowed to Int,
            // because narrowing can flip the sign for large time gaps.
            return if (diff == 0L) 0 else if (diff < 0L) -1 else 1
        }
    }
}
