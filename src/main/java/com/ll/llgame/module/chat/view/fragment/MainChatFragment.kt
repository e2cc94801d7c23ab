/*
 * Shows either the chat list or a login prompt, depending on whether the user is logged in, and
 * switches between them when the account state changes. onViewCreated registers the fragment with
 * AccountManager, picks the first view from UserInfoManager and loads the list if logged in. After
 * that, onPageRefresh switches the view on later state changes. onDestroyView unregisters the
 * fragment, so refresh callbacks are only wired while the binding exists.
 */
package com.ll.llgame.module.chat.view.fragment

import app.page.listener.AccountManager
import app.page.listener.PageRefreshListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ll.llgame.databinding.MainChatFragmentBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import app.analytics.Analytics
import app.ad.config.UserInfoManager

class MainChatFragment : BasePageFragment(), PageRefreshListener {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainChatFragmentBinding

    private fun setupClickListeners() {
        binding.statusText.setOnClickListener {
            // Tapping the status text starts login with a null second argument, then records an
            // analytics event.
            AccountManager.getInstance().login(context, null)
            Analytics.getInstance().eventTracker.track(2806)
        }
    }

    /**
     * The two groups are kept mutually exclusive: each of these helpers hides one and shows the
     * other.
     */
    private fun showLoggedInView() {
        binding.groupNoLoginLayout.visibility = View.GONE
        binding.groupChatListView.visibility = View.VISIBLE
    }

    private fun showLoginPrompt() {
        binding.groupChatListView.visibility = View.GONE
        binding.groupNoLoginLayout.visibility = View.VISIBLE
    }

    // 1: logged in, 2: logged out
    override fun onPageRefresh(state: Int) {
        // Any value other than 1 or 2 matches no branch and leaves the current view as it is.
        when (state) {
            1 -> {
                showLoggedInView()
                binding.groupChatListView.loadData()
            }
            2 -> showLoginPrompt()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainChatFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment registers before the initial state check, so a state change during setup
        // still reaches onPageRefresh.
        AccountManager.getInstance().addListener(this)

        setupClickListeners()

        val userInfo = UserInfoManager.getUserInfo()
        if (userInfo.isLoggedIn) {
            showLoggedInView()
            // Data is loaded here on the initial logged-in path. A later switch to state 1 loads
            // it in onPageRefresh.
            binding.groupChatListView.loadData()
        } else {
            showLoginPrompt()
        }
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView(), pairing with the addListener call in
        // onViewCreated.
        AccountManager.getInstance().removeListener(this)
        super.onDestroyView()
    }
}
