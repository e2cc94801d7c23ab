/*
 * Collects a good or bad rating for one exchange order and submits it through a ConfirmPresenter.
 * The presenter is created on the first submit and reports back through onConfirmDone or
 * onConfirmSelect. commentType is the shared state: the radio group listener writes it, and
 * submitComment reads it to decide whether a typed reason is required. onCreate must inflate the
 * binding before readIntentExtras and initViews, because every listener set there touches binding.
 */
package com.ll.llgame.module.exchange.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.common.ToastUtil
import com.ll.llgame.R
import app.ad.config.CloudSwitchManager
import com.ll.llgame.databinding.ActivityAccountCommentBinding
import app.client.core.module.common.event.AccountCommentSuccessEvent
import app.trade.callback.ConfirmCallback
import app.trade.callback.ConfirmInfoSource
import com.ll.llgame.module.exchange.presenter.ConfirmPresenter
import app.dialog.DialogUtils
import com.ll.llgame.view.activity.BaseActivity
import app.model.AccountExchangeProto
import app.model.net.NetworkResult
import app.data.model.page.PageLifecycleCallback
import app.analytics.Analytics
import org.greenrobot.eventbus.EventBus

/**
 * Rating screen for an exchange order. Type 1 is a good rating with no reason; type 2 is a bad
 * rating and needs a typed reason. A confirmed submit posts AccountCommentSuccessEvent and closes the
 * screen.
 */
class AccountCommentActivity : BaseActivity(), View.OnClickListener,
    ConfirmInfoSource {
    /**
     * Assigned in onCreate; any method that reaches binding before that throws for an
     * uninitialized lateinit property.
     */
    private lateinit var binding: ActivityAccountCommentBinding

    private var orderNum: String? = null
    /**
     * Starts at 0, but readIntentExtras sets it to 1, so only 1 or 2 ever reach the presenter.
     */
    private var commentType = 0
    /**
     * Stays null until the first submit, then is reused for every later submit and detached in
     * onDestroy.
     */
    private var presenter: ConfirmCallback? = null
    /**
     * Used only as the goodsId analytics field; it stays 0 when the extra is absent.
     */
    private var itemId: Long = 0

    /**
     * Success path: refresh, toast, notify subscribers of AccountCommentSuccessEvent, then close
     * the screen.
     */
    override fun onConfirmDone() {
        onListRefresh()
        ToastUtil.showToast("您的评价已提交")
        EventBus.getDefault().post(AccountCommentSuccessEvent())
        finish()
    }

    /**
     * Failure path. Code 1001 shows the one-time notice dialog. Any other result shows a toast:
     * proto.errMsg when it is non-empty, otherwise the no-network string. A null result therefore
     * always shows the no-network text.
     */
    override fun onConfirmSelect(result: NetworkResult?) {
        onListRefresh()
        if (result != null && result.code == 1001) {
            DialogUtils.showNoticeOnce(this)
        } else {
            var msgTip: String = resources.getString(R.string.gp_game_no_net)
            result?.let {
                val proto =
                    result.data as AccountExchangeProto
                if (!TextUtils.isEmpty(proto.errMsg)) {
                    msgTip = proto.errMsg
                }
            }
            ToastUtil.showToast(msgTip)
        }
    }

    override fun getConfirmInfo(): PageLifecycleCallback {
        return this
    }

    /**
     * Keeps the reason field's enabled state in step with commentType; a checked id other than
     * these two changes neither.
     */
    fun initReasonGroup() {
        binding.run {
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                when(checkedId) {
                    R.id.radio_good -> {
                        editText.isEnabled = false
                        commentType = 1
                    }
                    R.id.radio_bad -> {
                        editText.isEnabled = true
                        commentType = 2
                    }
                }
            }
        }
    }

    fun initToolbar() {
        binding.titleBar.setTitle("评价反馈")
        binding.titleBar.setLeftImgOnClickListener(this)
    }

    /**
     * Each extra is read only when present, so a missing one leaves orderNum null or itemId 0.
     */
    fun readIntentExtras() {
        val intent = intent

        if (null != intent) {
            if (intent.hasExtra("INTENT_KEY_OF_ORDER_NUM")) {
                orderNum = intent.getStringExtra("INTENT_KEY_OF_ORDER_NUM")
            }
            if (intent.hasExtra("INTENT_KEY_OF_ITEM_ID")) {
                itemId = intent.getLongExtra("INTENT_KEY_OF_ITEM_ID", 0)
            }
        }
        // Set regardless of the extras, so a submit without touching the radio group sends a good
        // rating.
        commentType = 1
    }

    fun initViews() {
        initToolbar()
        initReasonGroup()
        binding.textView2.text = this.getString(R.string.account_comment_hit)
        // When the exchangeVersion switch is on, the hint set just above is replaced.
        if (CloudSwitchManager.exchangeVersion) {
            binding.textView2.text = this.getString(R.string.account_comment_hit_new)
        }
        binding.textView1.setOnClickListener(this)
    }

    /**
     * Only a bad rating carries text. For example, type 2 with an empty field shows the toast and
     * sends nothing, while type 1 always sends "".
     */
    fun submitComment() {
        val reason =
            if (commentType == 2) binding.editText.text.toString() else ""
        if (commentType == 2 && TextUtils.isEmpty(reason)) {
            ToastUtil.showToast("请填写原因")
            return
        }
        if (presenter == null) {
            presenter = ConfirmPresenter()
            presenter!!.setConfirmCallback(this)
        }
        showLoading()
        presenter!!.submitComment(orderNum, commentType, reason)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_submit -> {
                // The analytics event goes out before validation, so it is recorded even when
                // submitComment rejects an empty reason.
                val analytics: Analytics.EventBuilder = Analytics.getInstance().newBuilder()
                analytics.put(
                    "goodsId",
                    itemId.toString()
                )
                analytics.send(2953)
                submitComment()
            }
            R.id.toolbar_left_img -> finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityAccountCommentBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        readIntentExtras()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached only if a submit ever created it.
        if (null != presenter) {
            presenter!!.detachView()
        }
    }
}
