package com.ll.llgame.module.my_game.view

import androidx.recyclerview.widget.LinearLayoutManager
import sheet.SheetAdapter
import com.ll.llgame.R
import com.ll.llgame.module.my_game.adapter.GameAdapter
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity
import com.ll.llgame.view.widget.pager.CommonRecyclerView
import com.ll.llgame.view.widget.recycler.LinearDecoration
import util.DensityUtil
import event.RecycleSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenter.MyGamePresenter
import config.PageConstants
import install.InstallManager
import router.AppRouter
import android.view.View

/**
 * Install state changes for any package are passed to the presenter so the matching list row can
 * update.
 */
class MyGameActivity : BaseSingleRecyclerViewActivity(), InstallManager.Listener {
    companion object

    var presenter: MyGamePresenter? = null
    lateinit var recyclerView: CommonRecyclerView<*>

    override fun onInstallStateChanged(pkgName: String, state: Int) {
        // presenter is only assigned in createRecyclerView, so an install callback before that
        // point throws here.
        presenter!!.refreshItem(pkgName, state)
    }

    override fun createRecyclerView(): CommonRecyclerView<*> {
        presenter = MyGamePresenter(this)
        val sheetAdapter = SheetAdapter()
        sheetAdapter.attach(this)
        // The list has 15dp padding and a 10-unit gap below each item; a color of 0 is a fully
        // transparent ARGB int.
        val recyclerView = CommonRecyclerView.Builder(
            this,
            presenter,
            GameAdapter::class.java
        )
            .setPadding(DensityUtil.dp(baseContext, 15.0F), DensityUtil.dp(baseContext, 15.0F))
            .setLayoutManager(LinearLayoutManager(this))
            .setSheetAdapter(sheetAdapter)
            .addItemDecoration(
                LinearDecoration.Builder(this)
                    .setColor(0)
                    .setSize(10.0F)
                    .setSide(LinearDecoration.Side.BOTTOM)
                    .build()
            )
            .build()

        this.recyclerView = recyclerView
        return recyclerView
    }


    override fun getStatusColor(): Int {
        return resources.getColor(R.color.white)
    }

    override fun getPageTitle(): String {
        return "我的游戏"
    }

    override fun getRightButtonIcon() : Int {
        return 2131231426
    }

    override fun onRightButtonClick(v: View) {
        super.onRightButtonClick(v)
        AppRouter.openPage(this, "游戏权益")
    }

    override fun getHelpButtonIcon(): Int {
        return 2131231539
    }

    override fun onHelpButtonClick(v: View) {
        super.onHelpButtonClick(v)
        AppRouter.jump(this, "", PageConstants.GAME_RIGHTS.url())
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both registrations made in onRegister are removed here, so no events or install
        // callbacks reach the activity after it is destroyed.
        EventBus.getDefault().unregister(this)
        InstallManager.get().removeListener(this)
    }

    override fun onRegister() {
        super.onRegister()

        // These two registrations must stay paired with the removals in onDestroy.
        EventBus.getDefault().register(this)
        InstallManager.get().addListener(this)
    }

    /**
     * MAIN mode delivers the event on the UI thread, so hiding the loading view and refreshing the
     * adapter here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRecycleSuccessPopupView(event: RecycleSuccessEvent) {
        hideLoading()
        mView.adapter.refresh()
    }
}
