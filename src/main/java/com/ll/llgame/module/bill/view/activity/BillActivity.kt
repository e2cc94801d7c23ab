/*
 * Two-tab screen for income and outlay balance records, with a clear-records action in the title
 * bar. initViews builds both fragments, the tab indicator and the pager. bindListeners wires the
 * confirm dialog and page changes, and currentTab, updated on each page selection, decides which
 * records clearRecords targets and which fragment reloads afterwards. The clear action starts
 * hidden. It appears when the selected fragment reports listSize above 0 or when a matching
 * IncomeOutlayEvent arrives over EventBus, and it is hidden again after a successful clear. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.ll.llgame.module.bill.view.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat
import com.ll.llgame.R
import com.ll.llgame.module.bill.view.fragment.BillRecordBaseFragment
import com.ll.llgame.module.bill.view.fragment.IncomeRecordFragment
import com.ll.llgame.module.bill.view.fragment.OutlayRecordFragment
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.GPGameTitleBar
import app.client.core.module.common.event.IncomeOutlayEvent
import com.app.client.net.RecordCleaner
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.model.ClearRecordResponse
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.analytics.Analytics
import app.common.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 画面：用户余额记录主界面
 */
class BillActivity : BaseActivity() {

    /**
     * Assigned in initViews, which has to run before bindListeners and before any EventBus event
     * can reach onIncomeOutlayLoadSuccessEvent.
     */
    private lateinit var mTitleBar: GPGameTitleBar
    private lateinit var mTabIndicator: TabIndicator
    private lateinit var mViewPager: ViewPagerCompat

    /**
     * Created in initViews and later dereferenced with !! by the page listener and the clear
     * callback, so both depend on initViews having run.
     */
    private var incomeFragment: BillRecordBaseFragment? = null
    private var outlayFragment: BillRecordBaseFragment? = null

    /**
     * Position of the selected page: 0 is income and 1 is outlay. It sets the pager's first item,
     * labels the clear analytics event and decides which records are cleared.
     */
    private var currentTab: Int = 0

    private fun initViews() {
        mTitleBar = findViewById(R.id.activity_common_title_bar)
        mTabIndicator = findViewById(R.id.activity_common_tab_indicator)
        mViewPager = findViewById(R.id.activity_common_view_pager)

        mTitleBar.setTitle(getString(R.string.bill_recent_title_info))
        mTitleBar.setLeftImage(R.drawable.activity_common_back) {
            this.finish()
        }
        mTitleBar.setRightText(R.string.clear)

        incomeFragment = IncomeRecordFragment()
        outlayFragment = OutlayRecordFragment()

        // Tab ids 0 and 1 match the pager positions and the currentTab values that clearRecords
        // and the event handler test.
        val tabInfos = ArrayList<TabIndicator.TabInfo>()
        tabInfos.add(
            TabIndicator.TabInfo(
                0,
                getString(R.string.income_details),
                incomeFragment
            )
        )
        tabInfos.add(
            TabIndicator.TabInfo(
                1,
                getString(R.string.expenses_details),
                outlayFragment
            )
        )

        val adapter = ViewPagerAdapter(supportFragmentManager, tabInfos)

        mTabIndicator.init(0, tabInfos, mViewPager, this)
        mTabIndicator.refresh()

        // With only two pages, a limit of 1 keeps the neighbouring fragment alive, so neither list
        // is dropped when the user swipes between them.
        mViewPager.offscreenPageLimit = 1
        mViewPager.adapter = adapter
        mViewPager.currentItem = currentTab
    }

    private fun bindListeners() {
        // Each tap sends event 2303 with the current tab's title, then asks for confirmation; only
        // the positive button goes on to clearRecords.
        this.mTitleBar.setRightTextOnClickListener {
            val event = Analytics.getInstance().newEvent()
            event.putParam(
                "page",
                mTabIndicator.tabInfos[currentTab].title
            )
            event.send(2303)
            showDialog(
                getString(R.string.prompt), "清空后将无法查询到历史记录，您确定要清空记录吗？",
                getString(R.string.dialog_clear_title), getString(R.string.cancel),
                object : DialogParams.DialogButtonListener {
                    override fun onPositiveClick(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                        clearRecords()
                    }

                    override fun onNegativeClick(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                    }
                }
            )
        }
        // Hidden until a fragment has records to show.
        this.mTitleBar.hideRightText()

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Updated first so the listSize check, and any later clear, use the newly selected
                // page.
                currentTab = position

                if (position == 0) {
                    if (incomeFragment!!.listSize > 0) {
                        mTitleBar.showRightText()
                    } else {
                        mTitleBar.hideRightText()
                    }
                } else {
                    if (outlayFragment!!.listSize > 0) {
                        mTitleBar.showRightText()
                    } else {
                        mTitleBar.hideRightText()
                    }
                }

                // 2301 marks the income page and 2302 the outlay page; onCreate sends 2301 once
                // more for the page shown at start.
                when (position) {
                    0 -> {
                        Analytics.getInstance().newEvent().send(2301)
                    }
                    1 -> {
                        Analytics.getInstance().newEvent().send(2302)
                    }
                }

                mTabIndicator.selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * 清空当前标签页的记录
     */
    private fun clearRecords() {
        // Stays false when a RecordCleaner call returns false or currentTab is neither 0 nor 1;
        // the loading state is then ended at once and the not-logged-in message is shown.
        var requestSent = false
        showLoadingOnUi(false, "清除中...", null)
        if (currentTab == 0) {
            requestSent = RecordCleaner.clearIncomeRecords(clearRecordCallback)
        } else if (currentTab == 1) {
            requestSent = RecordCleaner.clearOutlayRecords(clearRecordCallback)
        }

        if (!requestSent) {
            onListRefresh()
            ToastUtil.show(getString(R.string.clear_record_failed_as_no_login))
        }
    }

    /**
     * 清空记录回调
     */
    private val clearRecordCallback = NetworkRequest(object : NetworkCallback {
        // Built when the activity is constructed, so it exists before any clear can start. Code
        // 1001 shows the notice dialog with no toast; otherwise the server's errorMsg is shown, or
        // the default text when there is no message or no body.
        override fun onFailure(result: NetworkResult) {
            onListRefresh()

            if (result.code == 1001) {
                DialogUtils.showNoticeOnce(this@BillActivity)
                return
            }

            if (result.data != null) {
                val baseRsp = result.data as ClearRecordResponse
                if (!TextUtils.isEmpty(baseRsp.errorMsg)) {
                    ToastUtil.show(baseRsp.errorMsg)
                } else {
                    ToastUtil.show("清空记录失败")
                }
            } else {
                ToastUtil.show("清空记录失败")
            }
        }

        override fun onSuccess(result: NetworkResult) {
            // A body-less or non-zero response is passed to onFailure, which calls onListRefresh
            // again before showing its message.
            onListRefresh()
            if (result.data == null) {
                onFailure(result)
                return
            }
            val baseRsp = result.data as ClearRecordResponse

            // After a zero result, the fragment reloaded is the one matching currentTab when the
            // response arrives, not when the request was sent.
            if (baseRsp.result == 0) {
                ToastUtil.show("清空记录成功")
                mTitleBar.hideRightText()

                if (currentTab == 0) {
                    incomeFragment!!.reload()
                } else if (currentTab == 1) {
                    outlayFragment!!.reload()
                }
            } else {
                onFailure(result)
            }
        }

        override fun onProgress(current: Int, total: Int) {

        }
    }, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_bill)
        initViews()
        bindListeners()

        // The page-change listener fires only on later page changes, so the opening income page is
        // logged here.
        Analytics.getInstance().newEvent().send(2301)

        // Registered after the views exist, because the handler calls mTitleBar.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Type 1 shows the clear action when the income tab is selected, type 2 when the outlay tab
     * is selected. Null events and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIncomeOutlayLoadSuccessEvent(event: IncomeOutlayEvent?) {
        if (event == null) return
        when {
            // Events can only show the action; hiding is left to onPageSelected and to a
            // successful clear.
            event.type() == 1 -> {
                if (currentTab == 0) mTitleBar.showRightText()
            }
            event.type() == 2 -> {
                if (currentTab == 1) mTitleBar.showRightText()
            }
        }
    }

}
