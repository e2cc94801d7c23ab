package com.ll.llgame.module.exchange.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.status.EmptyView
import com.ll.llgame.databinding.FragmentBaseExchangeRecordBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.exchange.adapter.ExchangeRecordAdapter

/**
 * A page of the exchange records screen (my purchases, my sales): a list of records on
 * ExchangeRecordAdapter and, while the list is empty, a tip with a button (initHeader).
 * Subclasses make their presenter, feed the list and answer the taps.
 */
abstract class BaseExchangeRecordFragment : BasePageFragment() {

    var recordAdapter: ExchangeRecordAdapter? = null

    private var binding: FragmentBaseExchangeRecordBinding? = null

    abstract fun createPresenter()

    abstract fun bindLoadCallback()

    abstract fun bindItemClick()

    abstract fun getEmptyText(): String

    abstract fun initHeader(titleView: TextView?, extraView: TextView?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseExchangeRecordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        createPresenter()
        val adapter = ExchangeRecordAdapter()
        val emptyView = EmptyView()
        emptyView.setContext(context)
        emptyView.setEmptyText(getEmptyText())
        adapter.setEmptyView(emptyView)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateHeader(adapter.data.size)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateHeader(adapter.data.size)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateHeader(adapter.data.size)
            }
        })
        recordAdapter = adapter
        bindLoadCallback()
        bindItemClick()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.adapter = adapter
        initHeader(binding!!.null_view_tips_text_tv, binding!!.header)
    }

    /** The tip and its button show only while there is no record. */
    fun updateHeader(count: Int) {
        binding?.layout?.visibility = if (count > 0) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
