/*
 * Shows an account header (avatar, nickname, ID) and a list of rows that either open other screens
 * or call into the settings view model. onCreateView inflates the view and registers the fragment
 * with AccountManager, so onPageRefresh can redraw the header when the login changes.
 * onViewCreated runs initView before bindClicks, so settingsViewModel is assigned before any click
 * can reach it. Update checks leave through settingsViewModel and come back via
 * checkUpdateLiveData into onCheckUpdateState; URL events return the same way and open a web page.
 */
package com.ll.majia.shengxin.mine.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.common.AppUtils
import app.core.ui.util.StatusBarUtils
import app.channel.ApiUrls
import app.page.listener.AccountManager
import app.page.listener.PageRefreshListener
import app.ad.config.CloudSwitchManager
import app.ad.config.ConfigUtils
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.settings.data.UrlEvent
import app.settings.state.CheckUpdateUIState
import com.ll.llgame.R
import com.ll.llgame.databinding.FragmentMajiaSxMineBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.settings.viewmodel.SettingsViewModel
import com.ll.llgame.view.activity.BaseActivity

class MaJiaSXMineFragment : BasePageFragment(), PageRefreshListener {

    private lateinit var binding: FragmentMajiaSxMineBinding
    private lateinit var settingsViewModel: SettingsViewModel

    private fun onAccountManageClick(view: View) {
        settingsViewModel.manageAccount()
    }

    private fun onCleanCacheClick(view: View) {
        settingsViewModel.cleanCache()
    }

    private fun onAvatarClick(view: View) {
        ViewJumpManager.openMyInfo()
    }

    private fun onNameClick(view: View) {
        ViewJumpManager.openMyInfo()
    }

    private fun onTradeDeclarationClick(view: View) {
        ViewJumpManager.openWebView(
            context,
            "交易声明",
            ApiUrls.ApiPaths.getTradeDeclarationUrl(),
            true
        )
    }

    private fun onFavoriteClick(view: View) {
        ViewJumpManager.openMyFavoriteAccount()
    }

    private fun onBuyRecordClick(view: View) {
        ViewJumpManager.openExchangeRecord(0)
    }

    private fun onSellRecordClick(view: View) {
        ViewJumpManager.openExchangeRecord(1)
    }

    private fun onRecordClick(view: View) {
        ViewJumpManager.openExchangeRecord(0)
    }

    private fun onCheckUpdateClick(view: View) {
        settingsViewModel.checkUpdate()
    }

    /**
     * Value 1 shows the host's loading indicator. Value 2 calls onListRefresh and re-reads the
     * sale switch to show or hide the arrow. Any other value is ignored. The cast requires the
     * host activity to be a BaseActivity.
     */
    private fun onCheckUpdateState(state: CheckUpdateUIState) {
        when (state.checkUpdateState) {
            1 -> {
                (activity as BaseActivity).showLoading()
            }
            2 -> {
                (activity as BaseActivity).onListRefresh()
                val isSoldVisible = ConfigUtils.isSaleEnabled()
                setArrowVisibility(isSoldVisible)
            }
        }
    }

    private fun onUrlEvent(event: UrlEvent) {
        ConfigUtils.openWebUrl(context, event.url)
    }

    /**
     * GONE rather than INVISIBLE, so the arrow takes no space when it is hidden.
     */
    private fun setArrowVisibility(visibility: Boolean) {
        if (visibility) {
            binding.arrowImage.visibility = View.VISIBLE
        } else {
            binding.arrowImage.visibility = View.GONE
        }
    }

    /**
     * When logged in, levelText shows the nickname, or the account_title string if the nickname is
     * empty, and nameText shows the user name after an ID prefix. When logged out, the avatar is
     * reset with an empty URL to the default drawable, levelText shows the login string and
     * nameText is hidden.
     */
    private fun updateLoginState(loginState: Boolean) {
        if (loginState) {
            binding.vipImage.setImage(
                UserInfoManager.getUserInfo().headImgUrl,
                R.drawable.default_avatar
            )
            var name = UserInfoManager.getUserInfo().nickName
            if (name.isEmpty()) {
                name = resources.getString(R.string.account_title)
            }
            binding.levelText.text = name
            binding.nameText.text = "ID：%s".format(UserInfoManager.getUserInfo().userName)
            binding.nameText.visibility = View.VISIBLE
        } else {
            binding.vipImage.setImage("", R.drawable.default_avatar)
            binding.levelText.setText(R.string.login)
            binding.nameText.visibility = View.GONE
        }
    }

    override fun onPageRefresh(type: Int) {
        // 2 means logged out
        updateLoginState(type != 2)
    }

    /**
     * vipImage and levelText both open the profile, while avatarImage opens the trade declaration
     * page. seventhRow and fifthRow both open exchange records with 0; only eighthRow passes 1.
     */
    private fun bindClicks() {
        binding.vipImage.setOnClickListener { view -> onAvatarClick(view) }
        binding.levelText.setOnClickListener { view -> onNameClick(view) }
        binding.avatarImage.setOnClickListener { view -> onTradeDeclarationClick(view) }
        binding.ninthRow.setOnClickListener { view -> onFavoriteClick(view) }
        binding.seventhRow.setOnClickListener { view -> onBuyRecordClick(view) }
        binding.eighthRow.setOnClickListener { view -> onSellRecordClick(view) }
        binding.fifthRow.setOnClickListener { view -> onRecordClick(view) }
        binding.thirdRow.setOnClickListener { view -> onCheckUpdateClick(view) }
        binding.fourthRow.setOnClickListener { view -> onAccountManageClick(view) }
        binding.secondRow.setOnClickListener { view -> onCleanCacheClick(view) }
    }

    private fun initView() {
        // Pushes the first row below the status bar: a 12px top margin with a 66px status bar
        // becomes 78px. The cast assumes firstRow's parent is a LinearLayout.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity)
        val layoutParams = binding.firstRow.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin + statusBarHeight,
            layoutParams.rightMargin,
            layoutParams.bottomMargin,
        )
        updateLoginState(UserInfoManager.getUserInfo().isLoggedIn)
        binding.versionText.text = AppUtils.getVersionName(context)
        setArrowVisibility(ConfigUtils.isSaleEnabled())
        if (CloudSwitchManager.blockSelfUpdate) {
            binding.sixthRow.visibility = View.GONE
        }
        // The view model is scoped to the fragment, so it outlives view recreation. Observers
        // bound to viewLifecycleOwner are dropped with each destroyed view and are not doubled
        // when the view is rebuilt.
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        settingsViewModel.checkUpdateLiveData.observe(viewLifecycleOwner) { state ->
            onCheckUpdateState(state)
        }
        settingsViewModel.urlEventLiveData.observe(viewLifecycleOwner) { event ->
            onUrlEvent(event)
        }
        // Lets layout expressions read settingsViewModel and update when its LiveData changes.
        binding.lifecycleOwner = this
        binding.viewModel = settingsViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMajiaSxMineBinding.inflate(layoutInflater, container, false)
        // Registration happens on every view creation, but unregistering happens only in
        // onDestroy. onPageRefresh writes through binding, so it always acts on the most recently
        // inflated view.
        AccountManager.getInstance().register(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountManager.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClicks()
    }

}
