package com.ll.llgame.module.exchange.view.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model.page.PageLifecycleCallback
import app.income.list.IncomeListLoader
import app.income.list.IncomePresenter
import com.chad.library.adapter.base.status.EmptyView
import com.game.box.app.income.bean.NoticeIncome
import com.game.box.app.income.contract.IncomeView
import com.ll.llgame.databinding.DialogMyIncomeNoticeBinding
import com.ll.llgame.databinding.FragmentMineIncomeBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.exchange.adapter.MineIncomeAdapter

/**
 * The "my income" tab of ExchangeIncomeActivity: the seller's income records page by page
 * (IncomeListLoader) and, when the server has one, the income notice (IncomePresenter).
 */
class MineIncomeFragment : BasePageFragment(), IncomeView {

    private var binding: FragmentMineIncomeBinding? = null
    private val presenter = IncomePresenter()
    private val loader = IncomeListLoader()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMineIncomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding!!.titleText.text = "我的收入"
        loader.proxy = this
        val list = RecyclerView(view.context)
        list.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        val adapter = MineIncomeAdapter()
        val emptyView = EmptyView()
        emptyView.setContext(view.context)
        emptyView.setEmptyText("暂无收入记录")
        adapter.setEmptyView(emptyView)
        adapter.setRequestDataListener { start, count, callback -> loader.loadIncomes(start, count, callback) }
        list.adapter = adapter
        // under the title and the notice, in their column (over them, the list hid both)
        (binding!!.valueText.parent as ViewGroup).addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        presenter.attachView(this)
        presenter.loadNotice()
    }

    override fun onDestroyView() {
        presenter.detachView()
        binding = null
        super.onDestroyView()
    }

    override fun getHelper(): PageLifecycleCallback {
        return this
    }

    override fun showNotice(notice: NoticeIncome?) {
        val context = context ?: return
        binding?.valueText?.text = notice?.title ?: ""
        if (notice == null) {
            return
        }
        val noticeBinding = DialogMyIncomeNoticeBinding.inflate(LayoutInflater.from(context))
        noticeBinding.textView1.text = notice.title
        noticeBinding.textView2.text = notice.content
        AlertDialog.Builder(context).setView(noticeBinding.root).setPositiveButton("我知道了", null).show()
    }
}
