/*
 * Shows an internal-test card on a game detail page: a title, a download button, a row of test-day
 * markers and the number of current testers. The host passes a SoftData and then a SoftDataEx, and
 * only a non-null SoftDataEx triggers updateView. updateView inflates the card on its first call
 * and rebinds the child views on every call. buildTestDays turns the test start and end times into
 * at most seven day markers, starting from the week that holds the current server time. Tracking
 * events are reported when the card is first added and on each download click.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import base.stat.report.core.EventTracker
import com.ll.llgame.R
import com.ll.llgame.module.game_detail.widget.GameDetailGameTestProgressBar
import com.ll.llgame.view.widget.download.DownloadProgressBar
import app.model.SoftData
import app.model.SoftDataEx
import app.common.ScreenUtils
import base.util.common.TimeUtils
import base.util.common.ServerClock
import app.gamedetail.ui.DetailHost
import app.gamedetail.ui.DetailItemView
import base.app.core.gamedetail.widget.module.TestDayItem

class GameDetailInternalTestView: LinearLayout, DetailItemView {
    private var host: DetailHost? = null
    private var view: View? = null
    private var softData: SoftData? = null
    private var softDataEx: SoftDataEx? = null

    constructor(context: Context): super(context)

    init {
        orientation = HORIZONTAL
    }

    override fun setHost(iHost: DetailHost?) {
        this.host = iHost
    }

    override fun getView(): View {
        return this
    }

    override fun setSoftData(data: SoftData) {
        this.softData = data
    }

    override fun setSoftDataEx(softDataEx: SoftDataEx?) {
        this.softDataEx = softDataEx
        if (softDataEx == null) {
            return
        }
        updateView()
    }

    fun updateView() {
        var isAddButton = false
        // The layout is inflated only once; isAddButton marks that first pass, so the view is
        // added and event 1851 is reported once per instance.
        if (view == null) {
            isAddButton = true
            view = LayoutInflater.from(context).inflate(R.layout.view_game_module_test_time, null, false)
        }

        val titleTv = view?.findViewById<TextView>(R.id.test_time_title)
        val testInfo = view?.findViewById<GameDetailGameTestProgressBar>(R.id.test_time_gift_tip)
        val downloadProgressBar = view?.findViewById<DownloadProgressBar>(R.id.dpb_game)
        val statsTv = view?.findViewById<TextView>(R.id.test_time_status_text)

        downloadProgressBar?.setSoftData(softData, true)
        downloadProgressBar?.setButtonTextSize(16)
        // Every click reports event 1853 with the game's app and package names, whatever the click
        // type.
        downloadProgressBar?.setMDownloadClickCallback(object : DownloadProgressBar.DownloadClickCallback {
            override fun onClick(clickType: Int) {
                val event = EventTracker.getInstance().newEvent()
                event.putParam("appName", softData?.gameInfo?.appName)
                event.putParam("pkgName", softData?.gameInfo?.packageName)
                event.report(1853)
            }
        })

        // softDataEx must already be set before updateView runs; it is asserted non-null here and
        // again in buildTestDays.
        titleTv?.text = softDataEx!!.testFlightInfo?.title

        var testDays: List<TestDayItem> = buildTestDays()
        if (testDays.isEmpty()) {
            testInfo?.visibility = View.GONE
        } else {
            testInfo?.visibility = View.VISIBLE
            testInfo?.setData(testDays)
            // Progress is the server time in seconds, the same unit as the times set on each
            // TestDayItem.
            testInfo?.setProgress(ServerClock.currentTimeMillis() / 1000)
        }

        statsTv?.text = StringBuilder()
                .append(softDataEx!!.testFlightInfo?.testingCount.toString())
                .append("人在测，一起下载参与内测吧").toString()

        if (isAddButton) {
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            addView(view, layoutParams)
            val event = EventTracker.getInstance().newEvent()
            event.putParam("appName", softData?.gameInfo?.appName)
            event.putParam("pkgName", softData?.gameInfo?.packageName)
            event.report(1851)
        }
    }

    /**
     * Start and end arrive in seconds and are scaled to milliseconds for TimeUtils, while
     * monStartTime, the start of the week holding the test start in GMT+8, is back in seconds;
     * every marker is a whole number of days after it. Example: a 20-day test gives testAge 20 / 7
     * + 1 = 3; if now is in the second week, the first loop adds day 8 and the do-while adds days
     * 9 to 14.
     */
    fun buildTestDays(): List<TestDayItem> {
        // 内测开始时间 10位
        val testStart = softDataEx!!.testFlightInfo?.testTime?.startTime!! * 1000L
        // 内测结束时间 10位
        val testEnd = softDataEx!!.testFlightInfo?.testTime?.endTime!! * 1000L

        val testDuration = TimeUtils.getDaysBetween(testStart, testEnd)
        val monStartTime = TimeUtils.getWeekStartTime(testStart, "GMT+8:00")/1000

        // 周数
        val testAge = testDuration / 7 + 1
        val testDays: MutableList<TestDayItem> = ArrayList()

        var dayIndex: Int = 1
        var dayStartTime = monStartTime
        // 按照周数中的第几天进行展示
        for (i in 1..testAge) {
            if (i == 1) {
                // 604800 is seven days in seconds, so day 1 is shown only while now is still
                // inside the first week.
                if (ServerClock.currentTimeMillis() < (604800L + monStartTime) * 1000L) {
                    var item = TestDayItem()
                    item.setTitle("第1天")
                    item.setTime(monStartTime)
                    testDays += item
                }
            } else if (ServerClock.currentTimeMillis() >= (86400 * (i - 1) * 7 + monStartTime) * 1000L
                    && ServerClock.currentTimeMillis() < (86400 * i * 7 + monStartTime) * 1000L) {
                // Week i starts at day (i - 1) × 7 + 1, e.g. week 3 at day 15, and dayStartTime
                // moves there so the next loop continues from it.
                dayIndex = (i - 1) * 7 + 1
                val item = TestDayItem()
                item.setTitle("第" +dayIndex +"天")
                dayStartTime = 86400 * (i - 1) * 7 + monStartTime
                item.setTime(dayStartTime)
                testDays += item
            }

            if (i == testAge) {
                break
            }
        }
        // 后续按照日期进行展示
        do {
            // 时间超过返回的时间不展示
            if (dayStartTime > softDataEx!!.testFlightInfo?.testTime?.endTime!!) {
                break
            }

            // Both checks test the last appended day before adding another, so the end day's own
            // marker is kept and then the loop stops.
            if (TimeUtils.isSameDay(softDataEx!!.testFlightInfo?.testTime?.endTime!!*1000L, dayStartTime * 1000L)) {
                break
            }

            // If no week matched, dayIndex is still 1 and dayStartTime is still the week start, so
            // days are appended from day 2.
            dayIndex += 1
            val item = TestDayItem()
            item.setTitle("第" +dayIndex +"天")
            // Day 9, for example, lands at monStartTime + 8 × 86400 = monStartTime + 691200.
            dayStartTime = (dayIndex - 1) * 86400 + monStartTime
            item.setTime(dayStartTime)
            testDays += item
        } while (testDays.size < 7)

        return testDays
    }

    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ScreenUtils.dipToPxInt(context, 0f)
        layoutParams.leftMargin = ScreenUtils.dipToPxInt(context, 15f)
        layoutParams.rightMargin = ScreenUtils.dipToPxInt(context, 15f)
        return layoutParams
    }
}
