/*
 * Runs a small-game season entry screen. onCreate attaches a presenter, requests season info,
 * shows loading, wires the buttons and reports an event. The presenter's onIntroLoaded callback
 * fills the season time label and updates shareUrl and rankUrl, which the rank button and the
 * season-end dialog read when clicked. The start button starts the game at once for a logged-in
 * account, and otherwise only after the login request reports status 0. onDestroy passes the
 * teardown on to the presenter.
 */
package com.ll.llgame.module.small_game.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.ll.llgame.R
import com.ll.llgame.databinding.ActivitySmallGameV2Binding
import com.ll.llgame.view.activity.BaseActivity

import app.page.listener.PageScrollListener
import app.page.listener.AccountManager
import core.app.main.common.manager.Navigator
import core.app.main.config.UrlConfig
import core.app.main.module.smallgame.contract.SmallGamePresenter
import core.app.main.module.smallgame.contract.SmallGameV2View
import core.app.main.module.smallgame.presenter.SmallGamePresenterImpl
import core.app.main.module.smallgame.view.dialog.SeasonEndDialog
import base.proto.message.SeasonRankInfo
import app.data.model.page.PageLifecycleCallback
import app.analytics.Analytics

class SmallGameV2Activity : BaseActivity(), SmallGameV2View {
    private lateinit var binding: ActivitySmallGameV2Binding
    /**
     * Stays empty until onIntroLoaded runs, so rank pages opened before that get an empty share
     * URL.
     */
    private var shareUrl = ""
    /**
     * Used as a format template: the rank button fills it with "true" and the season-end dialog
     * with "false". A non-empty server value replaces it.
     */
    private var rankUrl = UrlConfig.getSmallGameRankUrl()

    /**
     * lateinit, so initPresenter must run before loadData, any click and onDestroy.
     */
    private lateinit var presenter: SmallGamePresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmallGameV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initPresenter()
        loadData()
        initListeners()
        Analytics.getInstance().getEventReporter().report(5040)

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }


    private fun initPresenter() {
        presenter = SmallGamePresenterImpl().apply {
            attachView(this@SmallGameV2Activity)
        }
    }

    private fun loadData() {
        // The loading indicator is shown right after the request is sent.
        presenter.requestSeasonInfo()
        showLoading()
    }

    override fun getLifecycleOwner(): PageLifecycleCallback = this
    override fun onIntroLoaded(res: SeasonRankInfo?, status: Int) {
        // On a null result the label and both URLs keep their current values, and status is not
        // checked.
        res ?: return
        showSeasonTime(res.intro.timeDesc)
        shareUrl = res.shareInfo.url
        // TextUtils.isEmpty covers both null and "", so the config default stays in those cases.
        if (!TextUtils.isEmpty(res.intro.rankUrl)) {
            rankUrl = res.intro.rankUrl
        }
    }

    override fun onMyTalentUrl(myTalentUrl: String) {
    }

    private fun initListeners() {
        binding.run {
            imageView4.setOnClickListener {
                // Login is checked at click time, not when the screen is created.
                if (AccountManager.getInstance().isLoggedIn) {
                    presenter.startGame()
                } else {
                    AccountManager.getInstance()
                        .requestLogin(this@SmallGameV2Activity, object : PageScrollListener {
                            // Only status 0 starts the game; any other status does nothing.
                            override fun onPageScrolled(status: Int) {
                                if (status == 0) {
                                    presenter.startGame()
                                }
                            }
                        })
                }
                // Reported on every click, even when login is still pending.
                Analytics.getInstance().getEventReporter().report(5041)
            }
            imageView2.setOnClickListener {
                onBackPressed()
                Analytics.getInstance().getEventReporter().report(5043)
            }
            imageView3.setOnClickListener {
                Navigator.startSmallGameDetail(this@SmallGameV2Activity, "小游戏V2")
                Analytics.getInstance().getEventReporter().report(5044)
            }
            imageView1.setOnClickListener {
                Navigator.startWebViewActivity(
                    this@SmallGameV2Activity,
                    "小游戏V2排行榜",
                    String.format(rankUrl, "true"),
                    shareUrl = shareUrl
                )
                Analytics.getInstance().getEventReporter().report(5042)
            }

        }
    }

    private fun showSeasonTime(timeDesc: String?) {
        // A null or empty description hides the label instead of showing the bare format text.
        if (TextUtils.isEmpty(timeDesc)) {
            binding.ivSmallGameTime.visibility = View.GONE
        } else {
            binding.ivSmallGameTime.visibility = View.VISIBLE
            binding.ivSmallGameTime.text = getString(R.string.small_game_v2_season_time, timeDesc)
        }
    }

    override fun openRank() {
        Navigator.startSmallGameRank(this)
    }

    override fun showSeasonEnd(tip: String) {
        val dialog = SeasonEndDialog(this).apply {
            setDialogTitle(getString(R.string.small_game_season_end_title))
            setContent(tip)
            setButtonText(getString(R.string.small_game_season_end_go_to_rank))
            // rankUrl and shareUrl are read when the button is clicked, so values loaded after the
            // dialog was built are still used.
            setOnButtonClickListener { Navigator.startWebViewActivity(
                    this@SmallGameV2Activity,
                    "小游戏V2排行榜",
                    String.format(rankUrl, "false"),
                    shareUrl = shareUrl
                )
            }
        }
        dialog.show()
    }

    override fun showError(errorMsg: String) {

    }
}
