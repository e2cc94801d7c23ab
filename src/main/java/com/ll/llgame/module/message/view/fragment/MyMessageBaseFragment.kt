/*
 * An abstract fragment that shows a paged message list, and its subclasses supply the presenter, a
 * message type code and the empty-state text. onCreateView inflates the binding, and onViewCreated
 * then builds the list: layout manager, row spacing, and an adapter that asks the presenter for
 * each page. The adapter is attached to the RecyclerView only in onPageLazyStart. Tapping a row
 * marks it read on the spot and reports it to the presenter. It then opens either a
 * text-and-picture page or a generic jump, and finally logs an analytics event.
 */
package com.ll.llgame.module.message.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import com.ll.llgame.R
import app.ad.config.ViewJumpManager
import com.ll.llgame.databinding.FragmentCommonListBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.message.contract.MessageContract
import com.ll.llgame.module.message.contract.MessageView
import com.ll.llgame.module.message.model.InteractionMessageData
import com.ll.llgame.module.message.view.adapter.MessageAdapter
import com.ll.llgame.utils.AppJumpHelper
import com.ll.llgame.view.activity.BaseActivity
import app.model.DravoNiaItem
import app.data.model.page.PageLifecycleCallback
import com.chad.library.adapter.base.status.EmptyView
import app.analytics.Analytics

abstract class MyMessageBaseFragment : BasePageFragment(), MessageView {

    /**
     * Set in onCreateView, so touching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCommonListBinding
    /**
     * Created in initRecyclerView; onPageLazyStart and refreshList both need it, so that method
     * must have run first.
     */
    lateinit var adapter: MessageAdapter

    abstract fun getPresenter(): MessageContract

    abstract fun getMessageType(): Int

    abstract fun getEmptyText(): String

    /**
     * Attaching the adapter here, not in initRecyclerView, leaves the RecyclerView without an
     * adapter until the page's lazy start.
     */
    override fun onPageLazyStart() {
        super.onPageLazyStart()
        binding.recyclerView.adapter = adapter
    }

    fun initRecyclerView() {

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPos = parent.getChildAdapterPosition(view)
                // A view that is no longer bound reports RecyclerView.NO_POSITION (-1), and it
                // gets no offsets.
                if (itemPos < 0) {
                    return
                }
                // Every row gets a 10dp bottom gap and the last row gets 15dp. With 5 items,
                // positions 0 to 3 get 10dp and position 4 gets 15dp.
                outRect.set(0, 0, 0, ScreenUtils.dipToPxInt(context, 10F))
                if (parent.adapter != null && itemPos == parent.adapter!!.itemCount - 1) {
                    outRect.bottom = ScreenUtils.dipToPxInt(context, 15F)
                }
            }
        })
        adapter = MessageAdapter()
        val emptyView = EmptyView()
        emptyView.setContext(context)
        emptyView.setEmptyText(
            getEmptyText()
        )
        adapter.setEmptyView(emptyView)
        // The adapter's page requests are forwarded unchanged to the presenter, which answers
        // through the given callback.
        adapter.setRequestDataListener { page, count, callback ->
            getPresenter().loadMessages(page, count, callback)
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as InteractionMessageData
            // True when the item was still unread before this click. It must be read before
            // item.message is replaced below.
            val wasUnread = !(item.message.toBuilder().isRead)
            // The message is replaced with a copy whose isRead is true, and notifyItemChanged then
            // redraws the row in its read state.
            item.message = item.message.toBuilder()
                .setIsRead(true)
                .build()
            adapter.notifyItemChanged(position)
            // This gets the message id together with the read state from before the click, so the
            // presenter can tell a first read from a repeat.
            getPresenter().deleteMessage(item.message.msgId, wasUnread)
            // Jump types 29 and 30 open as a text-and-picture page
            if (item.message.jump.type == 29 || item.message.jump.type == 30) {
                val title: String
                val openUrl: String
                // 0: notice messages, 3: interaction messages
                when (getMessageType()) {
                    0 -> {
                        title = item.message.notice.title
                        openUrl = item.message.notice.content
                    }
                    3 -> {
                        title = item.message.target.content
                        openUrl = item.message.target.`object`.content
                    }
                    else -> {
                        title = ""
                        openUrl = ""
                    }
                }
                ViewJumpManager.instance.openTextAndPicture(title, openUrl, null)
            } else {
                // All other jump types go through the generic jump helper, wrapped in an item with
                // id 0 and the received-message subtitle.
                val itemData = DravoNiaItem.newBuilder()
                itemData.setId(0L)
                itemData.setJump(item.message.jump)
                itemData.setTitle(getString(R.string.message_received_sub_title))
                AppJumpHelper.jump(context, itemData.build())
            }

            // This runs after either navigation path. It logs the notice title and message id
            // under event 2110.
            val event = Analytics.getInstance().newEvent()
            event.put("title", item.message.notice.title)
            event.put("msgID", "${item.message.msgId}")
            event.send(2110)
        }
    }

    /**
     * The host activity must be a BaseActivity; the cast throws ClassCastException otherwise, and
     * the same holds for hideLoading.
     */
    override fun showLoading() {
        (activity as BaseActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as BaseActivity).hideLoading()
    }

    fun markAsRead(type: Int) {
        getPresenter().markAsRead(type)
    }

    override fun refreshList() {
        adapter.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding exists here, since onCreateView has already inflated it.
        initRecyclerView()
    }

    override fun getHelper(): PageLifecycleCallback {
        // The fragment itself serves as the page lifecycle callback.
        return this
    }
}
