/*
 * Shows the user's game list in one recycler page driven by MyGamePresenter and GameAdapter, with
 * a right button and a help button that each open a web page. InstallManager state changes are
 * passed to the presenter so it can refresh the item for that package. A RecycleSuccessEvent hides
 * the loading indicator and reloads the whole adapter. onRegister subscribes to both sources and
 * onDestroy unsubscribes, so these callbacks arrive only between those two calls.
 */
package com.ll.llgame.module.my_game.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.status.EmptyView
import com.ll.llgame.R
import com.ll.llgame.module.my_game.adapter.GameAdapter
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity
import com.ll.llgame.view.widget.recycler.RecyclerPage
import com.ll.llgame.view.widget.recycler.LinearDecoration
import app.common.ScreenUtils
import app.client.core.module.common.event.RecycleSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ll.llgame.module.my_game.presenter.MyGamePresenter
import app.channel.ApiUrls
import app.install.manager.InstallManager
import app.ad.config.ViewJumpManager
import android.view.View

class MyGameActivity : BaseSingleRecyclerViewActivity(), InstallManager.InstallObserver {
    companion object

    /**
     * Created in createContentView. onStateChanged dereferences it with !!, so the content view
     * must be built before any install callback arrives.
     */
    var presenter: MyGamePresenter? = null
    /**
     * Assigned in createContentView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerPage<*>

    /**
     * Passes the package name and new install state straight to the presenter.
     */
    override fun onStateChanged(pkgName: String, state: Int) {
        presenter!!.refreshItem(pkgName, state)
    }

    override fun createContentView(): RecyclerPage<*> {
        presenter = MyGamePresenter(this)
        val emptyView = EmptyView()
        emptyView.setContext(this)
        // Builds a vertical list with 15dp padding from both padding arguments. The shared
        // EmptyView is shown when the list has no items, and a bottom divider of size 10 with
        // colour 0 separates the rows.
        val recyclerView = RecyclerPage.Builder<com.chad.library.adapter.base.entity.ListItemBase>(
            this,
            presenter,
            GameAdapter::class.java
        )
            .setPadding(ScreenUtils.dipToPxInt(baseContext, 15.0F), ScreenUtils.dipToPxInt(baseContext, 15.0F))
            .setLayoutManager(LinearLayoutManager(this))
            .setEmptyViewCreator(emptyView)
            .setItemDecoration(
                LinearDecoration.Builder(this)
                    .setColor(0)
                    .setSize(10.0F)
                    .setSide(LinearDecoration.Side.BOTTOM)
                    .build()
            )
            .build()

        // The page is kept in the field as well as returned to the base class.
        this.recyclerView = recyclerView
        return recyclerView
    }


    override fun getStatusColor(): Int {
        return resources.getColor(R.color.white)
    }

    override fun getTitleText(): String {
        return "我的游戏"
    }

    override fun getRightButtonIcon() : Int {
        return R.drawable.icon_service
    }

    override fun onRightButtonClick(v: View) {
        super.onRightButtonClick(v)
        ViewJumpManager.openWebView(this, "游戏权益", ApiUrls.INSTANCE.getVipCardUrl())
    }

    override fun getHelpButtonIcon(): Int {
        return R.drawable.icon_help
    }

    override fun onHelpButtonClick(v: View) {
        super.onHelpButtonClick(v)
        ViewJumpManager.openWebView(this, "", ApiUrls.INSTANCE.getInsuranceRuleUrl())
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        InstallManager.getInstance().removeObserver(this)
    }

    override fun onRegister() {
        super.onRegister()

        EventBus.getDefault().register(this)
        InstallManager.getInstance().addObserver(this)
    }

    /**
     * MAIN thread mode keeps hideLoading and the adapter refresh on the UI thread, even when the
     * event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRecycleSuccessPopupView(event: RecycleSuccessEvent) {
        hideLoading()
        mRecyclerPage.adapter.refresh()
    }
}
