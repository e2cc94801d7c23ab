/*
 * Shows one main tab as a text view with a top compound icon, state-based text colors and a small
 * red dot. A remote icon is fetched on a new thread with a blocking Glide request. The result goes
 * to a Handler on the main looper, which sets that drawable or falls back to the resource icon.
 * For type 3 tabs the view registers with EventBus and as an ExchangeManager observer. bind and
 * onAttachedToWindow register, while bind and onDetachedFromWindow first unregister.
 * ExchangeManager's visibility callbacks show the dot, and a RedDotHideEvent hides it.
 */
package ui.maintab

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.common.ScreenUtils
import app.event.RedDotHideEvent
import app.exchange.sale.ExchangeManager
import app.home.model.TabItem
import app.tabs.TabManager
import app.trade.callback.VisibilityCallback
import com.bumptech.glide.Glide
import com.ll.llgame.R
import com.ll.llgame.databinding.ViewMainTabIconBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainTabIconView(context: Context): FrameLayout(context), VisibilityCallback {

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
     */
    val binding = ViewMainTabIconBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on the first bind that has a remote icon and reused by later binds. loadTabIcon
     * sends its messages through it from the worker thread.
     */
    private var messageHandler: Handler? = null
    /**
     * The last bound tab. The handler, the attach check and the event check read it when they run,
     * not when bind ran.
     */
    var tabData: TabItem? = null

    /**
     * Order matters because ColorStateList takes the first state set the view matches.
     * Selected-and-enabled must come before plain enabled, or selected tabs would get the normal
     * color.
     */
    fun createTextColors(normalColor: Int, selectColor: Int): ColorStateList {
        val colors = intArrayOf(selectColor, normalColor)
        val states = arrayOfNulls<IntArray>(2)
        //选中
        states[0] = intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled)
        //未选中
        states[1] = intArrayOf(android.R.attr.state_enabled)
        return ColorStateList(states, colors)
    }

    fun bind(mainTabData: TabItem): MainTabIconView {
        tabData = mainTabData
        binding.frame.text = mainTabData.name
        // A non-empty iconUrl is loaded through Glide as the icon source. Otherwise iconResId is
        // used directly as a drawable resource id.
        if (!mainTabData.iconUrl.isNullOrEmpty()) {
            val colorList = createTextColors(mainTabData.normalColor, mainTabData.selectedColor)
            if (colorList != null) {
                binding.frame.setTextColor(colorList)
            }
            if (messageHandler == null) {
                // Bound to context.mainLooper, so handleMessage runs on the main thread, where the
                // views may be touched.
                messageHandler = @SuppressLint("HandlerLeak") object : Handler(context.mainLooper) {
                    // The fallback reads iconResId from tabData when the message is handled. The
                    // value sent as msg.obj with 102 is not read.
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        // 101 carries the loaded Drawable. Any other code, including 102 from a
                        // failed load, falls back to the iconResId resource.
                        when (msg.what) {
                            101 -> {
                                val drawable = msg.obj as Drawable
                                binding.frame.setCompoundDrawablesWithIntrinsicBounds(null,
                                    drawable, null, null)
                            }
                            else -> binding.frame.setCompoundDrawablesWithIntrinsicBounds(0, tabData?.iconResId ?: 0, 0, 0)
                        }
                    }
                }
            }

            // A separate thread, because loadTabIcon blocks on future.get(). One thread is started
            // for each bind that has a remote icon.
            Thread{
                loadTabIcon(this, mainTabData)
            }.apply {
                // An empty tab name falls back to a fixed thread name.
                name = mainTabData.name.takeIf { it.isNotEmpty() } ?: "MainTabIconView"
                start()
            }
        } else {
            // With no URL, the text colors are left unchanged and the resource icon is set at
            // once.
            binding.frame.setCompoundDrawablesWithIntrinsicBounds(0, mainTabData.iconResId, 0, 0)
        }


        // A rebound view first drops what its earlier bind registered.
        unregisterListeners()
        // Only type 3 tabs listen. Other tabs stay unregistered after the call above.
        if (mainTabData.type == 3) {
            EventBus.getDefault().register(this)
            ExchangeManager.instance().addObserver(this)
        }
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (tabData?.type == 3) {
            // EventBus throws when an already registered subscriber registers again. This check
            // keeps an attach after bind from registering twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            ExchangeManager.instance().addObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters before super, so a detached view stops receiving events and visibility
        // callbacks.
        unregisterListeners()
        super.onDetachedFromWindow()
    }

    private fun unregisterListeners() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        ExchangeManager.instance().removeObserver(this)
    }

    /**
     * Shows the dot as a 7dp square. When TabManager reports a change, the dot uses an 18dp left
     * margin and maintab_red2 and keeps its current top margin. Otherwise it uses 15dp left, 3dp
     * top and maintab_smallred2. Hiding sets GONE, so the dot takes no space.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            with(binding.text2) {
                setWidth(ScreenUtils.dipToPxInt(context, 7f))
                setHeight(ScreenUtils.dipToPxInt(context, 7f))
                // Reassigning layoutParams makes the changed margins take effect.
                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    if (TabManager.getInstance().hasChanged()){
                        leftMargin = ScreenUtils.dipToPxInt(context, 18f)
                        binding.text2.background = context.resources.getDrawable(R.drawable.maintab_red2)
                    }
                    //maintab_smallred2
                    else {
                        leftMargin = ScreenUtils.dipToPxInt(context, 15f)
                        topMargin = ScreenUtils.dipToPxInt(context, 3f)
                        binding.text2.background = context.resources.getDrawable(R.drawable.maintab_smallred2)
                    }
                }
                visibility = View.VISIBLE
            }
        } else {
            binding.text2.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideRedDotEvent(event: RedDotHideEvent) {
        // Hides the dot only for a type 3 event on a type 3 tab, and only while the dot is
        // showing. ThreadMode.MAIN delivers this on the main thread.
        if (tabData?.type == 3 && event.type == 3
            && binding.text2.visibility == View.VISIBLE) {
            binding.text2.visibility = View.GONE
        }
    }


    companion object {

        /**
         * Runs on the worker thread. submit sizes the request at 34dp square, and get() blocks
         * until the drawable is ready or the load fails. Any exception sends 102, so the handler
         * sets the resource icon. No message is sent while messageHandler is null.
         */
        private fun loadTabIcon(mainTabIconView: MainTabIconView, mainTabData: TabItem){
            val future =  Glide.with(mainTabIconView.context)
                                    .asDrawable()
                                    .load(mainTabData.iconUrl)
                                    .submit(ScreenUtils.dipToPxInt(mainTabIconView.context, 34F), ScreenUtils.dipToPxInt(mainTabIconView.context, 34F))
            try {
                val drawable = future.get()
                val msg = mainTabIconView.messageHandler?.obtainMessage(101, drawable)
                msg?.let {
                    mainTabIconView.messageHandler?.sendMessage(it)
                }
            } catch (e: Exception) {
                val msg = mainTabIconView.messageHandler?.obtainMessage(102, mainTabData.iconResId)
                msg?.let {
                    mainTabIconView.messageHandler?.sendMessage(it)
                }
                e.printStackTrace()
            }
        }
    }


}
