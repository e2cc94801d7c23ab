/*
 * Shows the try-play task list for one task id taken from the launching intent, together with a
 * total-amount header. onCreate inflates the layout, binds a TryPlayTaskPresenter as the
 * DataLoader and then builds the views. The adapter's request listener sends every load through
 * the presenter, and may claim the task first. The presenter answers through the DetailView
 * methods: showTotalMoney or refresh set the header and the list margins, and getItems exposes the
 * adapter data. EventBus loading events switch between the loading view and a list refresh.
 */
package com.ll.llgame.module.task.view.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import app.ad.config.ViewJumpManager
import app.channel.ApiUrls
import app.game.base.module.common.event.TryPlayTaskLoadingEvent
import app.detail.view.DataLoader
import app.detail.view.DetailView
import app.task.tryplay.TryPlayTaskPresenter
import app.data.model.AppFonts
import com.ll.llgame.utils.NumberUtils
import app.model.TaskOperationType
import app.proto.model.TaskType
import app.data.model.page.PageLifecycleCallback
import app.analytics.Analytics
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivityTryPlayTaskBinding
import com.ll.llgame.module.main.view.widget.popup.WebViewBottomPopupView
import com.ll.llgame.module.task.adapter.TryPlayTaskAdapter
import com.ll.llgame.view.activity.BaseActivity
import com.lxj.xpopup.core.BasePopupView
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.status.EmptyView
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 试玩任务列表
 */
class TryPlayTaskActivity: BaseActivity(), DetailView {
    private lateinit var binding: ActivityTryPlayTaskBinding
    private lateinit var presenter: DataLoader
    /**
     * Read again from the intent extras on each data request. It stays 0 when there are no extras,
     * and then the auto-claim branch is skipped.
     */
    private var taskInfoId: Long = 0
    /**
     * Holds the recycler's layout params as last cast by showTotalMoney or refresh; both assign it
     * again before using it.
     */
    private var marginParams: ViewGroup.MarginLayoutParams? = null
    private lateinit var adapter: TryPlayTaskAdapter

    /**
     * Multiplies the amount by 100 before formatting it with two decimals, so 0.5 is formatted as
     * 50. It then sets the list's top margin to 1dp and the bottom to 10dp; requestLayout is
     * needed because the params are changed in place.
     */
    override fun showTotalMoney(rating: Double) {
        binding.totalMoney.setRMBSymbolSize(ScreenUtils.spToPx(resources, 20f).toInt())
        binding.totalMoney.text = "¥" + NumberUtils.format(rating * 100, 2)
        binding.totalMoney.typeface = AppFonts.getInstance().boldTypeface
        marginParams = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        marginParams!!.setMargins(ScreenUtils.dipToPxInt(this, 15f),
            ScreenUtils.dipToPxInt(this, 1f),
            ScreenUtils.dipToPxInt(this, 15f),
            ScreenUtils.dipToPxInt(this, 10f))
        binding.recyclerView.requestLayout()
    }

    fun initView() {
        binding.titleBar.setTitle(R.string.try_play_task_title)
        binding.titleBar.setLeftButton(
            R.drawable.ic_title_back
        ) { this.onBackPressed() }
        binding.titleBar.setRightButton(
            R.drawable.ic_title_download
        ) {
            // Tracks an analytics event, then opens the help page.
            Analytics.getInstance().newEvent().track(2143)
            ViewJumpManager.openHelpPage(this, "下载试玩")
        }
        binding.titleBar.setSecondRightButton(
            R.drawable.ic_title_icon
        ) {
            Analytics.getInstance().newEvent().track(2144)
            val builder = XPopup.Builder(this)
            builder.dismissOnTouchOutside(true)
            builder.isDestroyOnDismiss(true)
            // Each tap builds a new popup around the rule page; because of isDestroyOnDismiss it
            // is not reused after it closes.
            val ruleUrl = ApiUrls.INSTANCE.getTryPlayRuleUrl()!!
            val rulePopupView: BasePopupView = WebViewBottomPopupView(this, ruleUrl)
            builder.asCustom(rulePopupView)
            rulePopupView.show()
        }

        val scrollView: NestedScrollView = findViewById(R.id.try_play_task_scroll_view)
        adapter = TryPlayTaskAdapter(scrollView)
        // 空列表提示
        val emptyView = EmptyView()
        emptyView.setContext(this)
        emptyView.setEmptyText(getString(R.string.loading_task_notice_yet))
        emptyView.setImageRes(R.drawable.default_task_empty)
        emptyView.setBackgroundRes(0)
        emptyView.setBackgroundRes(0)
        emptyView.setBackgroundRes(0)
        emptyView.setBackgroundRes(0)
        adapter.setEmptyView(emptyView)
        // Runs for every page request, including refreshes. When the auto-claim flag is set and
        // the id is positive, the claim request goes first. The list load is chained into every
        // callback, on success and on each kind of failure, so the list still loads when the claim
        // fails. The early return stops the list from loading twice.
        adapter.setRequestDataListener { page, pageSize, callback ->
            // 读取任务 id
            if (intent != null && intent.extras != null) {
                val bundle = intent!!.extras!!
                taskInfoId = bundle.getLong("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID")
            }

            // 需要自动领取任务时，先领取再加载列表
            if (intent != null && intent.extras != null) {
                val bundle = intent!!.extras!!
                val isAutoRequestTask =
                    bundle.getBoolean("INTENT_KEY_OF_TRY_PLAY_TASK_AUTO_GET_TASK")
                if (isAutoRequestTask && taskInfoId > 0) {
                    val taskType =
                        TaskType.LiuLiuXTaskTaskType_TryPlay
                    val operationType =
                        TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask
                    presenter.loadPage(taskInfoId, operationType, taskType, object : ListCallback<ListItemBase> {
                        override fun onFail() {
                            presenter.loadPageRange(page, pageSize, taskInfoId, callback)
                        }

                        override fun onFail(errorCode: Int) {
                            presenter.loadPageRange(page, pageSize, taskInfoId, callback)
                        }

                        override fun onFail(
                            errorCode: Int,
                            msg: String
                        ) {
                            presenter.loadPageRange(page, pageSize, taskInfoId, callback)
                        }

                        override fun onSuccess(items: MutableList<*>) {
                            presenter.loadPageRange(page, pageSize, taskInfoId, callback)
                        }
                    })
                    return@setRequestDataListener
                }
            }
            presenter.loadPageRange(page, pageSize, taskInfoId, callback)
        }
        // Paging is off, so data is loaded only through refresh requests.
        adapter.setEnableLoadMore(false)
        adapter.setEnableRefresh(true)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                // Adds 10dp below every item, the last one included.
                outRect.bottom = ScreenUtils.dipToPxInt(this@TryPlayTaskActivity, 10f)
            }
        })
        binding.recyclerView.adapter = adapter
        // With nested scrolling off, the enclosing scroll view handles the scroll gesture for the
        // list.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.isFocusable = false
    }

    /**
     * Returns the adapter's own data list to DetailView callers.
     */
    override fun getItems(): MutableList<*> {
        return adapter.data
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTryPlayTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so the subscriber method stops getting
        // events once the activity is destroyed.
        EventBus.getDefault().register(this)
        // The presenter is set and bound before initView, because the request listener reads the
        // lateinit presenter whenever the adapter asks for data.
        presenter = TryPlayTaskPresenter()
        presenter.bind(this)
        initView()
        Analytics.getInstance().newEvent().track(2188)
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clears the presenter after the activity is unregistered from EventBus.
        presenter.clear()
    }

    override fun refresh() {
        binding.totalMoney.setRMBSymbolSize(ScreenUtils.spToPx(resources, 20f).toInt())
        // Placeholder amount, with wider list margins (35dp top, 50dp bottom) than showTotalMoney uses.
        binding.totalMoney.text = "¥" + "00.00"
        binding.totalMoney.typeface = AppFonts.getInstance().boldTypeface
        marginParams = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        marginParams!!.setMargins(ScreenUtils.dipToPxInt(this, 15f),
            ScreenUtils.dipToPxInt(this, 35f),
            ScreenUtils.dipToPxInt(this, 15f),
            ScreenUtils.dipToPxInt(this, 50f))
        binding.recyclerView.requestLayout()
    }

    /**
     * Runs on the main thread because it changes views. A loading event shows the loading view,
     * and any other event calls onListRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingView(event: TryPlayTaskLoadingEvent) {
        if (event.isLoading()) {
            showLoading()
        } else {
            onListRefresh()
        }
    }

    /**
     * The activity acts as its own PageLifecycleCallback.
     */
    override fun getPresenter(): PageLifecycleCallback {
        return this
    }

    override fun getActivity(): BaseActivity {
        return this
    }
}
