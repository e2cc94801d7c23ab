/*
 * Counts down to a server-time deadline and shows the remaining time at one of three precisions:
 * days and hours, hours and minutes, or minutes and seconds. Setting deadline splits the remaining
 * time into fields, picks the display unit and starts a main-thread coroutine. The coroutine
 * sleeps until the shown value next changes, then steps the fields down by hand. When the count
 * reaches zero the view is hidden and endCallBack runs. The job is cancelled on detach and
 * whenever a new deadline restarts it.
 */
package com.ll.llgame.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.common.ServerTimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountDownTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var endCallBack: (() -> Unit)? = null
    /**
     * Set in seconds and stored in milliseconds. Each assignment recomputes the remaining time at
     * once.
     */
    var deadline: Long = 0
        set(value) {
            field = value * 1000
            updateRemaining()
        }
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0
    private var millis: Long = 0
    private var displayUnit: Int = 0 // 0:null, 1:天, 2:小时, 3:分
    private var countdownJob: Job? = null

    /**
     * Example: 90061500 ms remaining gives 90061 s, 1501 min, 25 h and 1 day. After the modulo
     * steps that is 1 hour, 1 minute, 1 second and 500 ms, so displayUnit is 1 and the text reads
     * 1天1小时. A deadline already past gives unit 0, which hides the view and invokes endCallBack.
     */
    private fun updateRemaining() {
        val timeRemaining = deadline - ServerTimeUtils.currentTimeMillis()
        seconds = timeRemaining / 1000
        minutes = seconds / 60
        hours = minutes / 60
        days = hours / 24
        hours %= 24
        minutes %= 60
        seconds %= 60
        millis = (timeRemaining % 1000).toLong()
        displayUnit = when {
            days > 0 -> 1
            hours > 0 -> 2
            timeRemaining > 0 -> 3
            else -> 0
        }

        visibility = View.VISIBLE
        updateText()
        if (displayUnit != 0) startCountdown() else countdownJob?.cancel()
    }

    private fun startCountdown() {
        countdownJob?.cancel()
        // A fresh scope on the main dispatcher, so the fields and the text are only changed on the
        // UI thread.
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            while (displayUnit != 0) {
                when (displayUnit) {
                    1 -> {
                        // Sleeps to the next hour boundary, for example 1 min 1 s 500 ms gives
                        // 61500 ms, then steps the fields to the end of the previous hour.
                        delay(((minutes * 60 + seconds) * 1000 + millis))
                        minutes = 59
                        seconds = 59
                        millis = 999
                        hours--
                        if (hours < 0) {
                            hours = 23
                            days--
                            if (days == 0L) {
                                displayUnit = 2
                            }
                        }
                    }
                    2 -> {
                        // Sleeps to the next minute boundary. When hours reaches 0 the display
                        // switches to minutes and seconds.
                        delay(seconds * 1000 + millis)
                        seconds = 59
                        millis = 999
                        minutes--
                        if (minutes < 0) {
                            minutes = 59
                            hours--
                            if (hours == 0L) {
                                displayUnit = 3
                            }
                        }
                    }
                    3 -> {
                        // Ticks once a second. When both minutes and seconds run out, unit 0 ends
                        // the loop, and updateText then hides the view and fires the callback.
                        delay(millis)
                        millis = 999
                        seconds--
                        if (seconds < 0) {
                            minutes -= 1
                            if (minutes < 0) {
                                seconds = 0
                                displayUnit = 0
                            } else {
                                seconds = 59
                            }
                        }
                    }
                }
                updateText()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownJob?.cancel()
    }

    private fun updateText() {
        when (displayUnit) {
            1 -> text = "${days}天${hours}小时"
            2 -> text = "${hours}小时${minutes}分"
            3 -> text = "${minutes}分钟${seconds}秒"
            0 -> {
                visibility = View.GONE
                endCallBack?.invoke()
            }
        }
    }
}
