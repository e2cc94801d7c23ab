/*
 * Shows a task list screen whose rows come from a presenter. onCreate inflates the binding,
 * reports an analytics event, attaches the presenter and then builds the views. The adapter asks
 * for rows through a request listener that forwards the list callback to presenter.loadTaskList,
 * and onResume asks the adapter to refresh whenever the screen comes back to the front. The item
 * decoration reads the adapter field on each layout pass, so the row spacing depends on the
 * adapter's current data.
 */
package com.ll.llgame.module.small_game.view.activity

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ll.llgame.R
import com.ll.llgame.databinding.ActivitySmallGameTaskListBinding
import com.ll.llgame.module.small_game.adapter.SmallGameTaskListAdapter
import com.ll.llgame.view.activity.BaseActivity

import core.app.main.module.smallgame.contract.SmallGameTaskListPresenter
import core.app.main.module.smallgame.contract.SmallGameTaskListView
import core.app.main.module.smallgame.presenter.SmallGameTaskListPresenterImpl
import app.data.model.page.PageLifecycleCallback
import app.analytics.Analytics
import app.common.ScreenUtils

import com.chad.library.adapter.base.ListCallback

class SmallGameTaskListActivity : BaseActivity(), SmallGameTaskListView {
    private lateinit var binding: ActivitySmallGameTaskListBinding
    /**
     * Null until initView runs; the safe calls in onResume and the decoration skip their work
     * while it is unset.
     */
    private var adapter: SmallGameTaskListAdapter? = null
    private var presenter: SmallGameTaskListPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmallGameTaskListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Analytics.getInstance().getEventReporter().report(1411)
        initPresenter()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume right after onCreate, when the adapter is already set.
        adapter?.refresh()
    }

    private fun initPresenter() {
        // The presenter keeps this activity as its view, and getLifecycleOwner hands back the
        // activity itself.
        presenter = SmallGameTaskListPresenterImpl().apply { attachView(this@SmallGameTaskListActivity) }
    }

    private fun initView() {
        setStatusBarColor(Color.parseColor("#7B8DFF"))
        //标题栏
        binding.titleBar.apply {
            setTitleBarBackgroundColor(Color.parseColor("#7B8DFF"))
            setLeftImage(R.drawable.ic_home_back) { finish() }
            setTitle("每日任务")
            midTitle.setTextColor(Color.WHITE)
            midTitle.textSize = 18f
        }
        //背景图纵向偏移置零
        binding.bg.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val matrixValues = FloatArray(9)
            // Fires on every layout change. It copies the nine matrix values, clears only the
            // vertical translation and writes them back, so the scale and the horizontal offset
            // stay as the ImageView set them.
            binding.bg.imageMatrix.getValues(matrixValues)
            matrixValues[Matrix.MTRANS_Y] = 0f
            binding.bg.imageMatrix.setValues(matrixValues)
        }
        //adapter
        adapter = SmallGameTaskListAdapter(binding.nestedScrollView)
        val statusView = com.chad.library.adapter.base.status.EmptyView()
        statusView.setContext(this)
        statusView.setBackgroundRes(R.drawable.icon_state_empty)
        statusView.setBackgroundRes(R.drawable.icon_state_empty)
        statusView.setBackgroundRes(R.drawable.icon_state_empty)
        statusView.setBackgroundRes(R.drawable.icon_state_empty)
        adapter?.setEmptyView(statusView)
        // offset and count are ignored, so every request loads the whole list together with the
        // tips string.
        adapter?.setRequestDataListener(object : com.chad.library.adapter.base.DataRequestListener<com.chad.library.adapter.base.entity.ListItemBase> {
            override fun onRequestData(offset: Int, count: Int, callback: ListCallback<com.chad.library.adapter.base.entity.ListItemBase>?) {
                presenter?.loadTaskList(callback, getString(R.string.small_game_task_tips))
            }
        })
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SmallGameTaskListActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // The decoration can run before the adapter is assigned; it returns early and
                    // leaves outRect untouched.
                    this@SmallGameTaskListActivity.adapter ?: return
                    val position = parent.getChildLayoutPosition(view)
                    // Example: with itemCount 5, positions 0 to 3 get 10dp of bottom space and
                    // position 4 gets 22.5dp. If the adapter's data list is empty, the last
                    // position gets 18.5dp instead.
                    if (position == this@SmallGameTaskListActivity.adapter!!.itemCount - 1) {
                        if (this@SmallGameTaskListActivity.adapter!!.getData().size == 0) {
                            // dipToPxInt turns the dp value into whole pixels for the current
                            // screen.
                            outRect.bottom = ScreenUtils.dipToPxInt(this@SmallGameTaskListActivity, 18.5f)
                        } else {
                            outRect.bottom = ScreenUtils.dipToPxInt(this@SmallGameTaskListActivity, 22.5f)
                        }
                    } else {
                        outRect.bottom = ScreenUtils.dipToPxInt(this@SmallGameTaskListActivity, 10f)
                    }
                }
            })
            adapter = this@SmallGameTaskListActivity.adapter
            // Turning off nested scrolling lets the enclosing NestedScrollView do all the
            // scrolling. Making the list non-focusable keeps it from taking focus and scrolling
            // the parent.
            isNestedScrollingEnabled = false
            isFocusable = false
        }
    }

    override fun getLifecycleOwner(): PageLifecycleCallback {
        return this
    }

    override fun onEmpty() {

    }
}
