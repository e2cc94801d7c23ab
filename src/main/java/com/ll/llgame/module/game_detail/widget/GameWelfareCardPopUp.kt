/*
 * Shows a bottom popup listing up to four welfare cards for one game, using the card list carried
 * in params. addInnerContent inflates the binding into the popup container. onCreate then wires
 * the click listeners and sets each card's state; every view access goes through binding?, so
 * nothing happens while binding is still null. A card is hidden when its info is absent, and
 * otherwise its state number decides its label, whether it is clickable, and whether it gets an
 * unavailable overlay. Tapping a card reports an analytics event, opens a page and dismisses the
 * popup, while logged-out users get a login button and a zeroed coin amount.
 */
package com.ll.llgame.module.game_detail.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ll.llgame.R
import com.ll.llgame.databinding.ViewGameWelfareCardPopUpBinding
import com.lxj.xpopup.core.BottomPopupView
import common.proto.data.ChangeGameInfo
import common.proto.data.MonthCardInfo
import common.proto.data.PlayfreeCardInfo
import common.proto.data.WelfareCardInfo
import app.common.AppUtils
import app.common.ScreenUtils
import app.analytics.Analytics
import app.ad.config.ViewJumpManager
import app.ad.config.UserInfoManager
import app.page.listener.PageSelectListener
import app.page.listener.AccountManager
import common.app.base.module.game.detail.model.WelfareCardParams

class GameWelfareCardPopUp(context: Context, private val params: WelfareCardParams) : BottomPopupView(context) {
    /**
     * Stays null until addInnerContent inflates the layout.
     */
    var binding: ViewGameWelfareCardPopUpBinding? = null

    // States 1 and 2 mean the card is usable for this game, 0 and 3 mean it is not
    private fun setChangeGameState(data: ChangeGameInfo) {
        // Traced: 0 or 3 falls through and hides the card, 1 or 2 makes it clickable with the
        // usable label, and any other value such as 5 returns with the layout's defaults
        // untouched.
        val state = data.state
        if (state != 0) {
            if (state == 1 || state == 2) {
                binding?.changeGameCard?.setClickable(true)
                binding?.changeGameState?.setText("当前游戏可用")
                return
            } else if (state != 3) {
                return
            }
        }
        // Reached only for states 0 and 3. This card is removed outright, whereas the other cards
        // stay visible under an overlay.
        binding?.changeGameCard?.setVisibility(View.GONE)
    }

    private fun setMonthCardState(data: MonthCardInfo) {
        // The label is shown and the card is made clickable up front, so states 1, 2 and unknown
        // values keep the card usable; only 0 and 3 undo this below.
        binding?.monthCardState?.setVisibility(View.VISIBLE)
        binding?.monthCard?.setClickable(true)
        val state = data.state
        if (state != 0) {
            if (state == 1 || state == 2) {
                binding?.monthCardState?.setText("当前游戏可用")
                return
            }
            // An unknown state such as 4 keeps the card visible and clickable, with whatever label
            // text the layout already has.
            if (state != 3) {
                return
            }
        }
        // States 0 and 3 hide the label, block clicks and cover the card.
        binding?.monthCardState?.setVisibility(View.GONE)
        binding?.monthCard?.setClickable(false)
        setNoSupportState(binding?.monthCard)
    }

    // Covers the card with an image and an "unavailable" label
    private fun setNoSupportState(cardViewRoot: ViewGroup?) {
        // The root is null when the binding has not been inflated, in which case no overlay is
        // added.
        if (cardViewRoot == null) {
            return
        }
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.icon_welfare_card)
        // Added after the card's existing children, so the image fills the card and draws on top
        // of them.
        cardViewRoot.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val textView = TextView(context)
        textView.setText("当前游戏不可用")
        textView.setTextColor(Color.WHITE)
        textView.setTextSize(13.0f)
        // Leaves a 12 dp gap between the gift icon, which sits above the text, and the text.
        textView.setCompoundDrawablePadding(ScreenUtils.dipToPxInt(context, 12.0f))
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_welfare_gift, 0, 0)
        // The label is added only for FrameLayout roots; any other root gets just the image.
        if (cardViewRoot is FrameLayout) {
            val lpV = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            lpV.gravity = Gravity.CENTER
            cardViewRoot.addView(textView, lpV)
        }
    }

    private fun setPlayFreelyCardState(data: PlayfreeCardInfo) {
        binding?.playFreelyState?.setVisibility(View.VISIBLE)
        binding?.playFreelyCard?.setClickable(true)
        val state = data.state
        if (state != 0) {
            if (state == 1 || state == 2) {
                binding?.playFreelyState?.setText("当前游戏可用")
                return
            }
            if (state != 3) {
                return
            }
        }
        binding?.playFreelyState?.setVisibility(View.GONE)
        binding?.playFreelyCard?.setClickable(false)
        setNoSupportState(binding?.playFreelyCard)
    }

    private fun setWelfareCoinState(data: WelfareCardInfo) {
        // The amount is given in cents
        binding?.welfareCoinAmount?.setText("¥" + String.format("%.2f", data.money / 100.0f))
        binding?.welfareCoinCard?.setClickable(true)
        val state = data.state
        if (state != 0) {
            if (state == 1 || state == 2) {
                binding?.welfareCoinState?.setText("当前游戏可用")
                return
            }
            if (state != 3) {
                return
            }
        }
        // Same outcome as the other cards for states 0 and 3: not clickable, label hidden, overlay
        // added.
        binding?.welfareCoinCard?.setClickable(false)
        binding?.welfareCoinState?.setVisibility(View.GONE)
        setNoSupportState(binding?.welfareCoinCard)
    }

    public override fun onCreate() {
        super.onCreate()
        bindClickListeners()
        initCardStates()
    }

    public override fun addInnerContent() {
        binding = ViewGameWelfareCardPopUpBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, true)
    }

    fun reportEvent(title: String) {
        // Each event carries the game's name, package and the card title. gameType 106 is reported
        // with the H5 type label, and every other value with the regular-game label.
        val eventBuilderI = Analytics.getInstance().newEvent()
        eventBuilderI.put("appName", params.appName)
        eventBuilderI.put("pkgName", params.pkgName)
        eventBuilderI.put("title", title)
        if (params.gameType == 106) {
            eventBuilderI.put("type", "H5游戏")
        } else {
            eventBuilderI.put("type", "常规游戏")
        }
        eventBuilderI.report(1867)
    }

    fun bindClickListeners() {
        // Every listener first re-checks cardListInfo, so a tap does nothing when the list is
        // missing. Otherwise it reports the card's title, opens that card's url in a web view with
        // an empty title, and dismisses the popup.
        binding?.monthCard?.setOnClickListener {
            if (params.cardListInfo == null) {
                return@setOnClickListener
            }
            reportEvent("月卡会员")
            // Uses the context from AppUtils rather than the popup's own context.
            val contextE = AppUtils.getContext()
            val monthCardInfoP = params.cardListInfo!!.monthCardInfo
            ViewJumpManager.openWebView(contextE, "", monthCardInfoP.url)
            dismiss()
        }
        binding?.playFreelyCard?.setOnClickListener {
            if (params.cardListInfo == null) {
                return@setOnClickListener
            }
            reportEvent("畅玩卡")
            val contextE = AppUtils.getContext()
            val playfreeCardInfoQ = params.cardListInfo!!.playfreeCardInfo
            ViewJumpManager.openWebView(contextE, "", playfreeCardInfoQ.url)
            dismiss()
        }
        binding?.welfareCoinCard?.setOnClickListener {
            if (params.cardListInfo == null) {
                return@setOnClickListener
            }
            reportEvent("福利币")
            val contextE = AppUtils.getContext()
            // The welfare coin card opens the recharge page instead of a card url.
            ViewJumpManager.openRechargeWelfare(contextE, null)
            dismiss()
        }
        binding?.changeGameCard?.setOnClickListener {
            if (params.cardListInfo == null) {
                return@setOnClickListener
            }
            reportEvent("转游福利")
            val contextE = AppUtils.getContext()
            val changeGameInfoN = params.cardListInfo!!.changeGameInfo
            ViewJumpManager.openWebView(contextE, "", changeGameInfoN.url)
            dismiss()
        }
    }

    fun initCardStates() {
        // Hidden first and shown again at the end only for logged-out users.
        binding?.loginButton?.setVisibility(View.GONE)
        // For each card, info that is present goes to its state setter. Info that is missing, or a
        // null cardListInfo, hides the card.
        if (params.cardListInfo?.hasMonthCardInfo() == true) {
            setMonthCardState(params.cardListInfo!!.monthCardInfo)
        } else {
            binding?.monthCard?.setVisibility(View.GONE)
        }
        if (params.cardListInfo?.hasPlayfreeCardInfo() == true) {
            setPlayFreelyCardState(params.cardListInfo!!.playfreeCardInfo)
        } else {
            binding?.playFreelyCard?.setVisibility(View.GONE)
        }
        if (params.cardListInfo?.hasWelfareCardInfo() == true) {
            setWelfareCoinState(params.cardListInfo!!.welfareCardInfo)
        } else {
            binding?.welfareCoinCard?.setVisibility(View.GONE)
        }
        if (params.cardListInfo?.hasChangeGameInfo() == true) {
            setChangeGameState(params.cardListInfo!!.changeGameInfo)
        } else {
            binding?.changeGameCard?.setVisibility(View.GONE)
        }
        if (!UserInfoManager.getUserInfo().isLoggedIn) {
            binding?.loginButton?.setVisibility(View.VISIBLE)
            // Reports event 1868, then starts login. A returnCode of 0 hides only the button, and
            // the cards and the amount keep what was set here.
            binding?.loginButton?.setOnClickListener {
                val eventBuilderI = Analytics.getInstance().newEvent()
                eventBuilderI.put("appName", params.appName)
                eventBuilderI.put("pkgName", params.pkgName)
                eventBuilderI.report(1868)
                AccountManager.getInstance().login(context, object : PageSelectListener {
                    override fun onPageSelected(returnCode: Int) {
                        if (returnCode == 0) {
                            binding?.loginButton?.setVisibility(View.GONE)
                        }
                    }
                })
            }
            // Runs after setWelfareCoinState, so for logged-out users it replaces the real amount
            // with zero.
            binding?.welfareCoinAmount?.setText("¥0.00")
        }
    }
}
