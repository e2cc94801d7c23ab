/*
 * Bottom sheet listing the group chats in ChatListParams for picking a share target.
 * addInnerContent inflates the binding into the bottom container, and onCreate then builds the
 * list. Each item gets a click listener that closes the sheet and passes the chosen GroupChatInfo
 * to ActionManager. The adapter gets its rows from ChatListProvider, which returns the whole
 * prepared list for every request.
 */
package com.ll.llgame.module.chat.view.pop_up

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.status.EmptyView
import com.veltevio.chat_lib.module.attar.view.AitContactView
import com.ll.llgame.R
import com.ll.llgame.databinding.DialogShareGroupChatListBinding
import com.ll.llgame.module.exchange.adapter.ShareGroupChatListAdapter
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import com.lxj.xpopup.core.BottomPopupView
import com.ll.llgame.module.chat.model.OnItemClickListener
import com.ll.llgame.module.chat.model.ActionManager
import com.ll.llgame.module.chat.model.ChatListParams
import com.ll.llgame.module.chat.model.GroupChatInfo
import com.ll.llgame.module.chat.model.GroupChatItemData
import app.analytics.Analytics
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.DataRequestListener

class ShareChatListPopUp(private val chatListParams: ChatListParams, context: Context) :
    BottomPopupView(context) {
    /**
     * Stays null until addInnerContent runs. Before that, the safe calls in setupRecyclerView do
     * nothing.
     */
    private var binding: DialogShareGroupChatListBinding? = null
    var callback: AitContactView.Callback? = null

    override fun onCreate() {
        super.onCreate()
        setupRecyclerView()
    }

    override fun addInnerContent() {
        binding = DialogShareGroupChatListBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, true)
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        val sheet = EmptyView()
        with(sheet) {
            setContext(context)
            setEmptyTextRes(R.string.empty_chat_list)
        }
        val adapter = ShareGroupChatListAdapter().apply {
            setEmptyView(sheet)
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
        val realItems = arrayListOf<ListItemBase>()
        // With null items, realItems stays empty and the adapter shows the empty_chat_list view.
        if (chatListParams.items != null) {
            val itemClickListener = object : OnItemClickListener {
                override fun onItemClick(params: GroupChatInfo) {
                    // The sheet is dismissed before performAction runs for the chosen group.
                    dismiss()
                    val action = ActionManager.instance
                    action.performAction(context, params)
                }
            }
            // Every item must be a GroupChatItemData, otherwise this cast throws
            // ClassCastException.
            chatListParams.items!!.forEach {
                (it as GroupChatItemData).setOnItemClickListener(itemClickListener)
            }
            // realItems is a new list holding the same item objects, including the listeners just
            // attached.
            realItems.addAll(chatListParams.items!!)
        }
        val provider: DataRequestListener<ListItemBase> = ChatListProvider(realItems)
        adapter.setRequestDataListener(provider)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addItemDecoration(CommonRecyclerViewDecoration(context))

        // Logged once per setupRecyclerView call, which happens from onCreate.
        Analytics.getInstance().eventTracker.track(2971)
    }

    /**
     * Ignores page and pageSize, so every request gets the full list at once.
     */
    class ChatListProvider
        (private val list: ArrayList<ListItemBase>) : DataRequestListener<ListItemBase> {

        override fun onRequestData(
            page: Int,
            pageSize: Int,
            callback: ListCallback<ListItemBase>
        ) {
            callback.onSuccess(list)
        }

    }
}
