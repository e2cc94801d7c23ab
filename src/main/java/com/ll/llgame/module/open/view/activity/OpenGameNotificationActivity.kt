/*
 * Shows the user's reminder list for one server type, which is read from the launching intent.
 * beforeInitViews builds and attaches the presenter, and createContentView hands that presenter to
 * a RecyclerPage builder along with the adapter, empty view and decoration. Tapping a row opens
 * the game's detail page. Tapping the notification view of an item whose channelType is 1 asks for
 * confirmation and then has the presenter remove that item.
 */
package com.ll.llgame.module.open.view.activity

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.ll.llgame.R
import app.ad.config.ViewJumpManager
import app.view.callback.ActivityHolder
import app.pay.data.PayOpenDataItem
import com.ll.llgame.module.open.presenter.NotificationPresenter
import com.ll.llgame.module.open.view.adapter.OpenGameAdapter
import app.dialog.DialogParams
import app.dialog.DialogUtils
import com.ll.llgame.view.widget.recycler.RecyclerPage
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import com.chad.library.adapter.base.status.EmptyView

class OpenGameNotificationActivity : BaseSingleRecyclerViewActivity(), ActivityHolder {

    /**
     * Stays 0 until beforeInitViews reads it from the intent.
     */
    private var serverType = 0
    private var presenter: NotificationPresenter? = null

    override fun beforeInitViews() {
        val intent = intent
        // A missing extra fails fast, so the default of 1 below is never used.
        if (intent == null || !intent.hasExtra("INTENT_SERVER_TYPE")) {
            throw IllegalArgumentException("server type has not found")
        }
        serverType = intent.getIntExtra(
            "INTENT_SERVER_TYPE",
            1
        )
        // createContentView passes this presenter to the builder, so this must have run first;
        // before then it is null.
        presenter = NotificationPresenter(serverType)
        presenter!!.attachView(this)
    }

    override fun getTitleText(): String {
        return getString(R.string.my_notification_title)
    }

    override fun getActivity(): BaseActivity {
        return this
    }

    override fun createContentView(): RecyclerPage<*> {
        val emptyConfig = EmptyView()
        emptyConfig.setContext(this)
        emptyConfig.setEmptyText("您还没有设置提醒哦~")
        val builder =
            RecyclerPage.Builder(this, presenter, OpenGameAdapter::class.java)
        builder.setLayoutManager(LinearLayoutManager(this))
        builder.setEmptyViewCreator(emptyConfig)
        builder.setBackgroundColor(resources.getColor(R.color.white))
        builder.setItemDecoration(CommonRecyclerViewDecoration(this))
        builder.setOnItemChildClickListener { adapter, view, position ->
            val itemData = adapter.getData()[position] as PayOpenDataItem
            // Only taps on the notification view of items with channelType 1 reach the dialog;
            // every other child click is ignored.
            if (R.id.notification != view.id) {
                return@setOnItemChildClickListener
            }
            if (itemData.channelType != 1) {
                return@setOnItemChildClickListener
            }
            DialogUtils.showSimpleDialog(
                getString(R.string.open_setting_cancel_order),
                getString(R.string.pay_open_cancel_order_txt),
                getString(R.string.open_delete),
                getString(R.string.cancel_txt),
                object : DialogParams.DialogButtonListener {
                    override fun onPositiveClick(dialog: Dialog, context: Context) {
                        // Confirming removes the item through the presenter before closing the
                        // dialog; cancelling only closes it.
                        presenter!!.removeItem(itemData)
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                    }
                })
        }
        builder.setOnItemClickListener { adapter, _, position ->
            val itemData = adapter.getData()[position] as PayOpenDataItem

            // appId is converted to Long for the detail call.
            ViewJumpManager.openGameDetail(
                this,
                itemData.openData.soft.base.appName,
                itemData.openData.soft.base.packageName,
                itemData.openData.soft.appId.toLong()
            )
        }

        return builder.build()
    }
}
