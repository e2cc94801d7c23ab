/*
 * Shows one of three phone screens, chosen by the integer extra "type": 1 binds a new phone
 * number, 2 sends and checks a code for the number already on the user's profile, and 3 shows the
 * masked bound number with a link to a help page or an unbind web page. onCreate reads the type,
 * wires the views and then lays them out, so type must be set before setupLayoutForType runs.
 * GPUserBaseActivity supplies code sending, code checking, the countdown and the exit dialog. This
 * class passes each of them the right phone source and a per-flow code, 102 for binding and 105
 * for verifying. A FinishEvent posted on the EventBus closes the screen.
 */
package com.ll.llgame.module.account.view.activity

import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivityPhoneBindBinding
import app.common.ScreenUtils
import app.common.StringUtils2
import app.util.common.keyboard.ActivityHelper
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.page.listener.AccountManager
import app.channel.ApiUrls
import app.channel.AppConfig
import app.client.core.module.common.event.FinishEvent
import app.game.core.view.widget.PrivacyLinkSpan
import lib.game.app.util.stat.StatIds
import app.model.ChannelType
import app.analytics.Analytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绑定手机号
 */
class GPPhoneBindActivity : GPUserBaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityPhoneBindBinding

    // 1 绑定手机，2 验证当前手机号，3 已绑定手机
    private var type = 1
    /**
     * Link span for the overseas-phone hint in the type 1 layout. It is built on the first type 1
     * layout and reused on any later one.
     */
    private var contactSpan: PrivacyLinkSpan? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneBindBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stays registered until onDestroy, so another screen can close this one by posting a
        // FinishEvent.
        EventBus.getDefault().register(this)

        readIntentType()
        initViews()
        setupLayoutForType(type)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinish(event: FinishEvent) {
        finish()
    }

    override fun onBackPressed() {
        ActivityHelper.closeSoftInput(this)
        // Once a code has been sent in the verify or bind flow, back shows the confirm dialog and
        // returns without closing or notifying anyone.
        if (type == 2 && isSmsCodeSent()) {
            showConfirmDialog(null)
            return
        }
        if (type == 1 && isSmsCodeSent()) {
            showConfirmDialog(null)
            return
        }
        // Leaving the bind flow with no code pending calls notifyBound(1) on AccountManager before
        // the activity closes.
        if (type == 1) {
            AccountManager.getInstance().notifyBound(1)
        }

        super.onBackPressed()
    }

    override fun onCountDownTick(time: Int) {
        // Ticks that arrive once the countdown is no longer running are dropped, so they cannot
        // disable the button again after onCountDownFinish re-enabled it.
        if (!isCountingDown()) {
            return
        }

        binding.inputSmsCode.apply {
            setRightTextEnabled(false)
            rightTextView.setTextColor(resources.getColor(R.color.text_color_desc))
            // The code field's right-hand text doubles as the get-code button: it shows the
            // seconds left and stays disabled and grey until the countdown finishes.
            setRightText(getString(R.string.get_auth_code_again_count, time))
        }
    }

    override fun onCountDownFinish() {
        binding.inputSmsCode.apply {
            setRightTextEnabled(true)
            rightTextView.setTextColor(resources.getColor(R.color.text_color_theme))
            setRightText(getString(R.string.get_auth_code_first))
        }
    }

    /**
     * Only the bottom button is routed here; any other view id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_get -> {
                onSubmitClick()
            }
        }
    }

    /**
     * 读Intent里的type字段
     */
    private fun readIntentType() {
        intent?.also {
            // A missing extra falls back to 1, the bind flow. Any value other than 1, 2 or 3 makes
            // setupLayoutForType, onSubmitClick and onGetCodeClick do nothing.
            type = it.getIntExtra("type", 1)
        }
    }

    private fun initViews() {
        // The title bar's back icon goes through onBackPressed, so it gets the same confirm-dialog
        // check as the system back key.
        binding.titlebar.setLeftImgOnClickListener { v -> onBackClick(v) }

        binding.input.also {
            it.setInputType(InputType.TYPE_CLASS_PHONE)
            limitPhoneLength(it)
        }
        binding.inputSmsCode.also {
            it.setInputType(InputType.TYPE_CLASS_NUMBER)
            // Tapping the right-hand text requests a code; onCountDownTick and onCountDownFinish
            // then drive the same text.
            it.setRightTextClickListener { v -> onGetCodeClick(v) }
            it.setDivider(8)
        }
        binding.tvGet.setOnClickListener(this)
    }

    /**
     * 根据type，配置布局
     */
    private fun setupLayoutForType(layoutType: Int) {
        when (layoutType) {
            // Already bound: the label shows the masked profile number, both inputs are hidden,
            // and the button leads to openPhoneBind through onSubmitClick.
            3 -> {
                // 已绑定手机
                binding.titlebar.setTitle(R.string.title_bind_phone)
                binding.label.also {
                    it.setText(R.string.bind_phone_sent_sms_to)
                    it.append(StringUtils2.maskPhone(UserInfoManager.getUserInfo().phoneNum))
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = ScreenUtils.dipToPxInt(this, 25f)
                    binding.label.layoutParams = layoutParams
                }
                binding.labelId.also {
                    it.visibility = View.VISIBLE
                    it.setText(R.string.unbind_phone_textview)
                }

                binding.input.visibility = View.GONE
                binding.inputSmsCode.visibility = View.GONE
                binding.tvGet.setText(R.string.title_bind_phone)

                // The link's wording and target depend on the product channel; onBoundPhoneClick
                // receives the same flag.
                val isPiLiuLiu = AppConfig.appProduct == ChannelType.PI_LiuLiu_APP
                val unbindText = "如当前手机号无法使用，可点此" + if (isPiLiuLiu) {
                    "联系客服"
                } else {
                    "解绑"
                }
                val ss = SpannableString(unbindText)
                // The prefix is 14 characters. With 联系客服 the text is 18 long and the link covers
                // 14 to 18, the four added characters. With 解绑 it is 16 long and the link covers
                // 12 to 16, the last four characters.
                ss.setSpan(
                    PrivacyLinkSpan(
                        resources.getColor(R.color.text_color_link), false
                    ) { onBoundPhoneClick(isPiLiuLiu, it) },
                    if (isPiLiuLiu) 14 else 12,
                    if (isPiLiuLiu) 18 else 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.tvToast.also {
                    it.visibility = View.VISIBLE
                    // LinkMovementMethod is what lets the span receive taps. A highlight colour of
                    // 0 is transparent, so tapping leaves no coloured box behind.
                    it.movementMethod = LinkMovementMethod.getInstance()
                    it.text = ss
                    it.highlightColor = 0
                }
            }
            // Verifying the current phone: the number comes from the user profile, so only the
            // code field is shown and the tip text is hidden.
            2 -> {
                // 验证手机号
                binding.titlebar.setTitle(R.string.title_bind_phone)
                binding.label.also {
                    it.setText(R.string.bind_phone_sent_sms_to)
                    it.append(StringUtils2.maskPhone(UserInfoManager.getUserInfo().phoneNum))
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = ScreenUtils.dipToPxInt(this, 25f)
                    binding.label.layoutParams = layoutParams
                }
                binding.labelId.also {
                    it.visibility = View.VISIBLE
                    it.setText(R.string.bind_phone_get_verify_code)
                }

                binding.input.visibility = View.GONE
                binding.inputSmsCode.visibility = View.VISIBLE
                binding.tvGet.setText(R.string.submit)
                binding.tvToast.visibility = View.GONE
            }
            // Binding a new phone: both inputs are visible, and the second label carries the
            // clickable overseas-phone hint.
            1 -> {
                // 绑定手机
                binding.titlebar.setTitle(R.string.bind_phone)
                binding.label.also {
                    it.setText(R.string.bind_phone_hint)
                    // The span is created lazily, so relaying out does not create a second one.
                    if (contactSpan == null) {
                        contactSpan =
                            PrivacyLinkSpan(resources.getColor(R.color.text_color_link), false) { onBindPhoneClick(it) }
                    }
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = ScreenUtils.dipToPxInt(this, 20f)
                    it.layoutParams = layoutParams
                }
                // The hint is 9 characters and is styled as a whole at 16sp in the main title
                // colour. Only offsets 7 to 9, the trailing 客服, are clickable.
                val ss = SpannableString("海外手机请联系客服")
                ss.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.text_color_main_title))
                    , 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    AbsoluteSizeSpan(
                        ScreenUtils.spToPx(
                            resources, 16f
                        ).toInt()
                    ), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(contactSpan, 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.labelId.also {
                    it.visibility = View.VISIBLE
                    it.movementMethod = LinkMovementMethod.getInstance()
                    it.text = ss
                    it.highlightColor = 0
                    val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = ScreenUtils.dipToPxInt(this, 5f)
                    it.layoutParams = layoutParams
                }

                binding.input.visibility = View.VISIBLE
                binding.inputSmsCode.visibility = View.VISIBLE
                binding.tvGet.setText(R.string.inquire_beijing_phone)
                binding.tvToast.also {
                    it.visibility = View.VISIBLE
                    it.setText(R.string.bind_phone_tips)
                }
            }
        }
    }

    /**
     * 点击提交按钮
     */
    private fun onSubmitClick() {
        // Routes the bottom button by flow. Types 1 and 2 check a code; type 3 records stat 2124
        // and moves on to openPhoneBind.
        when (type) {
            1 -> {
                submitBind()
            }
            2 -> {
                submitVerifyCode()
            }
            3 -> {
                Analytics.getInstance().getReporter().report(2124)
                openPhoneBind()
            }
        }
    }

    /**
     * 提交绑定手机
     */
    private fun submitBind() {
        // The predicate it <= ' ' strips spaces and control characters from both ends, the same
        // rule as Java's String.trim.
        val phoneNum = binding.input.text.trim { it <= ' ' }.toString()
        val verifyCode = binding.inputSmsCode.text.trim { it <= ' ' }.toString()

        // 102 must match the value onGetCodeClick passes when sending the code for type 1.
        checkAndVerifyCode(phoneNum, verifyCode, 102)
    }

    /**
     * 提交验证码
     */
    private fun submitVerifyCode() {
        // Type 2 hides the phone input, so the number is read from the stored user info. 105 pairs
        // with the send call in onGetCodeClick.
        val mobileNum = UserInfoManager.getUserInfo().phoneNum
        val verifyCode = binding.inputSmsCode.text.trim { it <= ' ' }.toString()
        checkAndVerifyCode(mobileNum, verifyCode, 105)
    }

    /**
     * 点击 获取验证码
     */
    private fun onGetCodeClick(v: View) {
        // Type 1 sends to the number typed in the input and type 2 sends to the profile number.
        // Type 3 hides the code field, so it has no branch here.
        when (type) {
            1 -> {
                val phone = binding.input.text
                sendSmsCode(false, phone, 102)
            }
            2 -> {
                sendSmsCode(
                    false,
                    UserInfoManager.getUserInfo().phoneNum,
                    105
                )
            }
        }
    }

    /**
     * 点击返回按钮
     */
    private fun onBackClick(v: View) {
        // Sends the title bar back icon through the same checks as the hardware back key.
        onBackPressed()
    }

    /**
     * 点击 联系客服
     */
    private fun onBindPhoneClick(view: View) {
        // Records PHONE_BIND_HELP_CLICK, the stat id onBoundPhoneClick also records, then opens
        // the help page with the 绑定手机号 label.
        Analytics.getInstance().getReporter().report(StatIds.PHONE_BIND_HELP_CLICK)
        ViewJumpManager.openHelpPage(this, "绑定手机号")
    }

    /**
     * 点击 联系客服 或 解绑
     */
    private fun onBoundPhoneClick(isPiLiuliu: Boolean, view: View) {
        Analytics.getInstance().getReporter().report(StatIds.PHONE_BIND_HELP_CLICK)
        // One channel goes to the help page labelled 已绑定手机页. Every other channel opens the unbind
        // URL from ApiUrls in a web view with an empty title.
        if (isPiLiuliu) {
            ViewJumpManager.openHelpPage(this, "已绑定手机页")
            return
        }
        ViewJumpManager.openWebView(this, "", ApiUrls.ApiPaths.getUnbindPhoneUrl())
    }
}
