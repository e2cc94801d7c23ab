/*
 * Entry screen for the small game. onCreate starts the preload service, inflates the layout, wires
 * the buttons and creates the presenter, which then drives the screen through the SmallGameV2View
 * callbacks. Season info passed to onIntroLoaded updates shareUrl and rankUrl, and the rank button
 * and season-end dialog read them later. Starting a game needs a logged-in account, so login is
 * requested first when needed.
 */
package com.ll.llgame.module.small_game.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivitySmallGameBinding
import com.ll.llgame.module.small_game.service.SmallGamePreLoadService
import com.ll.llgame.view.activity.BaseActivity
import base.proto.message.SeasonRankInfo
import app.data.model.page.PageLifecycleCallback
import app.analytics.Analytics
import core.app.main.config.UrlConfig
import app.page.listener.AccountManager
import core.app.main.common.manager.Navigator
import app.page.listener.PageScrollListener
import core.app.main.module.smallgame.contract.SmallGamePresenter
import core.app.main.module.smallgame.contract.SmallGameV2View
import core.app.main.module.smallgame.presenter.SmallGamePresenterImpl
import core.app.main.module.smallgame.view.dialog.SeasonEndDialog

/**
 * 小游戏入口
 */
class SmallGameActivity : BaseActivity(), SmallGameV2View {

    private lateinit var presenter: SmallGamePresenter
    private lateinit var binding: ActivitySmallGameBinding

    /**
     * Empty until season info arrives; it is passed to every web page opened from this screen.
     */
    private var shareUrl = ""
    /**
     * Starts from the configured default and is replaced only by a non-empty rankUrl from season
     * info.
     */
    private var rankUrl = UrlConfig.getSmallGameRankUrl()

    override fun openRank() {
        Navigator.openSmallGamePage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startPreLoadService()
        binding = ActivitySmallGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initStatusBar()
        initListeners()
        initPresenter()

        // 页面
        Analytics.getInstance().getEventReporter()
            .report(1404)
    }


    private fun initPresenter() {
        presenter = SmallGamePresenterImpl()
        presenter.attachView(this)
        // The request is made right after attachView, so its results can reach this view through
        // callbacks such as onIntroLoaded.
        presenter.requestSeasonInfo()
    }

    private fun initListeners() {
        binding.imageView4.setOnClickListener {
            // A logged-in user starts at once. Otherwise login is requested, and the game starts
            // only if the callback reports 0; any other result leaves the screen as it is.
            if (AccountManager.getInstance().isLoggedIn) {
                presenter.startGame()
            } else {
                AccountManager.getInstance()
                    .requestLogin(this, object : PageScrollListener {
                        override fun onPageScrolled(ret: Int) {
                            if (ret == 0) {
                                presenter.startGame()
                            }
                        }
                    })
            }
            // 登录
            Analytics.getInstance().getEventReporter()
                .report(1405)
        }

        binding.imageView5.setOnClickListener {
            Navigator.openMyGames()
            Analytics.getInstance().getEventReporter()
                .report(1406)
        }

        binding.imageView3.setOnClickListener {
            onBackPressed()
        }

        binding.imageView1.setOnClickListener {
            Navigator.openIntroPage(this, "小游戏介绍页")
            // 小游戏介绍页
            Analytics.getInstance().getEventReporter()
                .report(1407)
        }

        binding.imageView2.setOnClickListener {
            // Opens rankUrl exactly as stored, without the format step used by the season-end
            // dialog.
            Navigator.openWebPage(this, "排行榜", rankUrl, shareUrl = shareUrl)
            // 排行榜
            Analytics.getInstance().getEventReporter()
                .report(1408)
        }
    }

    override fun onIntroLoaded(res: SeasonRankInfo?, status: Int) {
        // A null result keeps the previous URLs. A non-null one always overwrites shareUrl, even
        // when its url is empty.
        if (res != null) {
            shareUrl = res.shareInfo.url
            if (!TextUtils.isEmpty(res.intro.rankUrl)) {
                rankUrl = res.intro.rankUrl
            }
        }
    }

    override fun getLifecycleOwner(): PageLifecycleCallback {
        return this
    }

    override fun showSeasonEnd(tip: String) {
        val popWindow = SeasonEndDialog(this)
        popWindow.setDialogTitle(getString(R.string.small_game_season_end_title))
        popWindow.setContent(tip)
        popWindow.setButtonText(getString(R.string.small_game_season_end_go_to_rank))
        popWindow.setOnButtonClickListener(View.OnClickListener {
            // 排行榜
            val url = String.format(rankUrl, "false")
            Navigator.openWebPage(this, "小游戏V2排行榜", url, shareUrl = shareUrl)
        })
        popWindow.show()
    }

    override fun showError(errorMsg: String) {

    }


    /**
     * 启动预加载服务
     */
    private fun startPreLoadService() {
        val intent = Intent(this, SmallGamePreLoadService::class.java)
        // Restricting the intent to this app's package stops it from resolving to another app's
        // component.
        intent.setPackage(packageName)
        startService(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // presenter is lateinit and set in onCreate, so this call relies on onCreate having
        // completed.
        presenter.onDestroy()
    }

    override fun onMyTalentUrl(myTalentUrl: String) {

    }
}
