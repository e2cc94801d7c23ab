/*
 * Collects the details for putting a game account up for sale and hands them to a subclass through
 * submitSale. onCreate reads the sale type from the intent, creates the presenter and then builds
 * the screen: shared fields (server, price, fee preview) and then either the normal layout (title,
 * second password, price-drop notice, screenshots) or the fast layout, which hides those parts.
 * The presenter reports the server name through onServerNameLoaded, and that name feeds a one-item
 * drop-down under the server field. On submit, input is checked, local screenshots are uploaded
 * first when needed, and fillSaleItem turns the form into a SaleDetail builder.
 */
package com.ll.llgame.module.exchange.view.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.ll.llgame.R
import com.ll.llgame.databinding.AcitivityInputAccountInfoBinding
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.activity.PicChooseActivity
import app.model.AppDetail
import app.model.GameInfo
import app.proto.model.FileUploadResponse
import app.proto.model.SaleExtra
import app.model.SaleItem
import app.proto.model.SaleDetail
import app.model.SoftData
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.data.model.page.PageLifecycleCallback
import app.ad.config.CloudSwitchManager
import app.ad.config.ViewJumpManager
import app.analytics.Analytics
import app.client.core.module.common.event.ExitEvent
import account.validate.DiscountHelper
import app.game.core.module.exchange.presenter.AccountSalePresenter
import app.trade.callback.PriceCallback
import app.trade.callback.DetailCallback
import com.ll.llgame.utils.NumberUtils
import app.main.base.util.ImageUploader
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.braderex.UploadImageView
import app.common.DecimalMath
import app.common.DecimalInputFilter
import app.common.IntegerInputFilter
import app.common.ScreenUtils
import app.common.StringUtils2
import app.common.ToastUtil
import app.common.ViewUtil
import app.common.AppUtils
import app.common.NetUtil
import app.common.ServerTimeUtils
import app.common.util.permission.PermissionUtils
import com.xxlib.utils.log.Logger
import app.util.common.prefs.PrefsUtil
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.channel.ApiUrls

/**
 * 通用上号
 */
abstract class AccountSaleBaseActivity : BaseActivity(), View.OnClickListener, DetailCallback {

    /**
     * View binding for the form; it is inflated first in onCreate, so every other method may only
     * run after that point.
     */
    lateinit var binding: AcitivityInputAccountInfoBinding

    /**
     * Mode and sale type values are compared with == against uploadMode and saleType, and the
     * intent key and request code tie this screen to its caller and to the picture chooser.
     */
    companion object {
        //上传模式：截图上传、手动输入
        const val MODE_UPLOAD_SCREENSHOT = 10001
        const val MODE_USE_INPUT = 10002

        //请求参数信息
        const val INTENT_KEY_OF_ACCOUNT_SALE_TYPE = "INTENT_KEY_OF_ACCOUNT_SALE_TYPE"
        const val KEY_REQUEST_CODE_OF_PIC_CHOOSE = 1

        //发布类型，普通发布：0,快速发布：1
        const val ACCOUNT_SALE_NORMAL_TYPE = 0
        const val ACCOUNT_SALE_FAST_TYPE = 1
    }

    /**
     * Typed as PriceCallback, but initPresenter fills it with an AccountSalePresenter built on
     * this activity; subclasses may replace it by overriding initPresenter.
     */
    lateinit var presenter: PriceCallback
    private lateinit var uploadPicBtn: View
    /**
     * Never assigned in this class, yet initCommonViews dereferences it with !!, so it must be set
     * before setupByType runs in onCreate.
     */
    var softData: SoftData? = null
    /**
     * Same precondition as softData: initCommonViews reads its name and price with !!.
     */
    var gameInfo: GameInfo? = null
    /**
     * Chosen screenshot paths in display order; an entry at index i matches the i-th child of the
     * upload layout, which removePicView relies on.
     */
    private var picPathList: ArrayList<String>? = null
    /**
     * Side length in pixels of one picture cell, computed in initNormalSaleViews; it stays 0 in
     * fast mode.
     */
    private var picSize = 0
    /**
     * Built lazily by showServerPopup and then reused for each later showing.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * True after the user picks the server from the popup; the server TextWatcher uses it to hide
     * the clear button once the field is emptied.
     */
    private var selectedFromPopup = false
    /**
     * Read from the intent in parseIntent, with 0 (normal) when the extra is missing; only this
     * class can change it.
     */
    var saleType = ACCOUNT_SALE_NORMAL_TYPE
        private set
    /**
     * How many more pictures the chooser may return; always 5 minus the current list size after an
     * add or remove.
     */
    private var maxPicCount = 5
    /**
     * Starts in manual input mode; in screenshot mode submitNormalSale requires and uploads at
     * least one picture.
     */
    private var uploadMode = MODE_USE_INPUT
    /**
     * Sent as 1 or 0 in SaleExtra by fillSaleItem for normal sales.
     */
    private var notifyPriceChange = true

    /**
     * Empty until onServerNameLoaded; while empty the server field never opens the popup.
     */
    private var serverName = ""

    /**
     * Setup runs only when parseIntent returns true; otherwise the activity closes without
     * building views or registering for events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcitivityInputAccountInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (parseIntent()) {
            initPresenter()
            initTitleBar()
            setupByType()
            // Registers for ExitEvent only after the views exist; finish and onDestroy undo this.
            EventBus.getDefault().register(this)
        } else {
            finish()
        }
    }

    /**
     * Unregisters as soon as the activity is finishing so no further ExitEvent reaches a closing
     * screen.
     */
    override fun finish() {
        super.finish()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The isRegistered check skips a second unregister when finish already did it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Any ExitEvent posted on the bus closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaleVerifySuccess(event: ExitEvent) {
        finish()
    }

    /**
     * The back key goes through the same empty-form check as the title bar's back button.
     */
    override fun onBackPressed() {
        exitOrConfirm()
    }

    /**
     * 解析intent
     * @return true 表示解析成功，false 表示解析失败，无法进行下一步.
     */
    protected open fun parseIntent(): Boolean {
        // Only the sale type is read here; subclasses override this to read more and may return
        // false to abort onCreate.
        if (null != intent && intent.hasExtra(INTENT_KEY_OF_ACCOUNT_SALE_TYPE)) {
            saleType = intent.getIntExtra(INTENT_KEY_OF_ACCOUNT_SALE_TYPE, 0)
        }
        return true
    }

    /**
     * 初始化Presenter
     */
    protected open fun initPresenter() {
        // Gives the presenter this activity as its DetailCallback, so results come back to
        // onServerNameLoaded.
        presenter = AccountSalePresenter(this)
    }

    /**
     * 区服名称回调
     */
    override fun onServerNameLoaded(info: String) {
        // Storing the name is enough: the next touch on an empty server field shows the popup with
        // it.
        serverName = info
    }

    /**
     * Returns the activity itself as the lifecycle callback the presenter works with.
     */
    override fun getDetailInfo(): PageLifecycleCallback {
        return this
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // The default title is set first and then replaced when the exchange version switch is on.
        binding.titleBar.setTitle(R.string.sale_exchange_title)
        //交易版本时替换标题
        if (CloudSwitchManager.exchangeVersion) {
            binding.titleBar.setTitle(R.string.sale_exchange_minifile_input)
        }
        binding.titleBar.setLeftImgOnClickListener(this)
    }

    /**
     * 按发布类型初始化界面
     */
    private fun setupByType() {
        // Common views are built for every type; a saleType that is neither 0 nor 1 gets only
        // these.
        initCommonViews()
        if (saleType == ACCOUNT_SALE_NORMAL_TYPE) {
            initNormalSaleViews()
        } else if (saleType == ACCOUNT_SALE_FAST_TYPE) {
            initFastSaleViews()
        }
    }

    /**
     * 通用：设置区服，价格等信息
     */
    private fun initCommonViews() {
        // Both !! here mean softData and gameInfo must already be set by the subclass.
        binding.gameIcon.setImage(softData!!.appDetail.icon.url)
        DiscountHelper.instance.updateDiscountIcon(softData, binding.gameIcon)

        binding.textView2.text =  gameInfo!!.gameName

        // The consume text is built from a resource template with the game price formatted to two
        // decimals.
        val spannableString = SpannableString(
            String.format(
                getString(R.string.sale_list_consume),
                NumberUtils.format(gameInfo!!.price, 2)
            )
        )

        val priceColor = resources.getColor(R.color.homepage_yellow_text)
        // Colours from index 6 up to, but not including, the last character, so the template must
        // keep the price within that range.
        spannableString.setSpan(
            ForegroundColorSpan(priceColor),
            6,
            spannableString.length - 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.textView1.text = spannableString
        //服务器名称
        val inputWidget3 = binding.inputWidget3
        inputWidget3.setRequiredTitle("所在区服", true)
        inputWidget3.setHint("请准确填写区服，区服错误将审核失败")
        // Opens the popup only when a server name is known, the field is empty and no popup is
        // already up; returning false lets the EditText still handle the touch.
        inputWidget3.editText.setOnTouchListener { v, event ->

            //如果serverName为空，则不显示
            if (serverName.isNotEmpty()) {
                //如果已经展示下拉列表，不重复展示
                if (inputWidget3.editText.text.isEmpty() && popupWindow?.isShowing != true) {
                    showServerPopup()
                }
            }

            return@setOnTouchListener false
        }

        inputWidget3.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Only the case of the field becoming empty after a popup pick matters here, so the
            // other two callbacks stay empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //当从弹框中选择服务器时，为true，如果用户删除，则置为false
                //当从弹框中选择服务器时，输入框EditText的文字会发生变化，此时需要把clear按钮显示
                if (selectedFromPopup && s!!.isEmpty()) {
                    binding.inputWidget3.hideClose()
                    selectedFromPopup = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The clear button empties the field and resets the popup flag, so the next touch can show
        // the popup again.
        inputWidget3.setCloseListener {
            inputWidget3.setEditText("")
            binding.inputWidget3.hideClose()
            selectedFromPopup = false
        }

        //售价
        binding.inputWidget1.setRequiredTitle("售价", true)
        binding.inputWidget1.setHint("设置售价，最低6.00元")

        // Two decimal places and at most six integer digits; both filters apply together, so
        // 123456.78 fits but a seventh integer digit does not.
        val decimalFilter = DecimalInputFilter()
        decimalFilter.setDigits(2)
        val priceFilter = IntegerInputFilter()
        priceFilter.setDigits(6)
        binding.inputWidget1.editText.filters = arrayOf(decimalFilter, priceFilter)
        binding.inputWidget1.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // Recalculates the fee on each edit; an empty field is treated as price 0.
        binding.inputWidget1.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    updateFee(s.toString())
                } else {
                    updateFee("0")
                }
            }
        })

        // Shows the fee text at once for an empty price, before any typing.
        updateFee("0")

        // The help entry is shown only outside the exchange version; otherwise it is hidden and
        // the submit button gets 35 dp side margins instead.
        if (!CloudSwitchManager.exchangeVersion) {
            binding.textView7.visibility = View.VISIBLE
            binding.textView7.setOnClickListener(this)
        }else{
            binding.textView7.visibility = View.GONE
            val params = binding.textView4.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = ScreenUtils.dipToPxInt(this, 35f)
            params.rightMargin = ScreenUtils.dipToPxInt(this, 35f)
            binding.textView4.layoutParams = params
        }
        //提交
        binding.textView4.setOnClickListener(this)
    }

    /**
     * 更新手续费和实际到账的显示
     */
    private fun updateFee(price: String) {
        // Fee and income are worked in hundredths of the price (price × 100); feeRate is the 0.05
        // rate times 100, for display as a percent.
        val feeRate = DecimalMath.multiply("0.05", "100")
        // Example: price "200" gives 20000 × 0.05 = 1000; price "6" gives 600 × 0.05 = 30, which
        // the floor below raises to 500.
        var fee = DecimalMath.multiply(
            DecimalMath.multiply(
                price,
                "100"
            ), "0.05"
        )
        // Minimum fee of 500 hundredths, shown as 5.00 in the text below.
        if (fee.toDouble() < 500.0) {
            fee = "500"
        }

        // Example: price "200" gives 20000 − 1000 = 19000; price "3" gives 300 − 500 = −200,
        // clamped to 0.
        var realIncome = DecimalMath.subtract(DecimalMath.multiply(price, "100"), fee)
        if(realIncome.toDouble() <=0){
            realIncome = "0"
        }

        binding.textView6.text = StringUtils2.format(
            getString(
                R.string.sale_normal_fee_desc,
                feeRate, NumberUtils.format(500.0, 2),
                NumberUtils.format(realIncome.toDouble(), 2)
            )
        )
    }

    /**
     * Normal sale: title, second password, price-drop notice toggle and upload-mode switch are set
     * up here.
     */
    private fun initNormalSaleViews() {
        binding.inputAccountInfoTitle.setRequiredTitle("出售标题", true)
        binding.inputAccountInfoTitle.setHint("说明核心卖点，5~30字")
        // Caps the title at 30 characters; the 5-character minimum is checked in submitNormalSale.
        binding.inputAccountInfoTitle.editText.filters = arrayOf(InputFilter.LengthFilter(30))
        binding.inputWidget2.setTitle("二级密码")
        binding.inputWidget2.setHint("请填写游戏内二级密码(无则不需填写)")
        //降价通知
        binding.textView3.setOnClickListener(this)
        // Notice "on" starts selected, matching notifyPriceChange's default of true.
        binding.textView3.isSelected = true
        binding.textView8.setOnClickListener(this)
        binding.textView8.isSelected = false
        //消息提示
        binding.textView5.setText("有新的买家还价会通过平台消息通知您")
        //界面截图和手动输入
        picSize = (ScreenUtils.getScreenWidth() - 2 * resources
            .getDimensionPixelSize(R.dimen.px48)
                - ScreenUtils.dipToPxInt(this, 14f)) / 3
        // The add-picture button is kept in a field so addPicPaths and removePicView can re-add it
        // and onClick can identify it by reference.
        uploadPicBtn = LayoutInflater.from(this).inflate(
            R.layout.layout_upload_image,
            binding.inputAccountInfoUploadPicLayout, false
        )

        // At first the button is 8 dp smaller than a cell; addPicPaths later re-adds it at full
        // picSize.
        val params = ViewGroup.LayoutParams(
            picSize - ScreenUtils.dipToPxInt(this, 8f),
            picSize - ScreenUtils.dipToPxInt(this, 8f)
        )
        uploadPicBtn.setOnClickListener(this)
        binding.inputAccountInfoUploadPicLayout.addView(uploadPicBtn, params)
        binding.textView10.setOnClickListener(this)
        // Manual input mode starts selected, matching uploadMode's default, so the screenshot area
        // starts hidden.
        binding.textView10.isSelected = true
        binding.textView11.setOnClickListener(this)
        binding.linearLayout1.visibility = View.GONE
        val textDescId =
            if (CloudSwitchManager.exchangeVersion) R.string.sale_exchange_title_desc else R.string.upload_pic_desc
        val descText = SpannableString(getString(textDescId))
        // Colours everything from index 4 to the end of the chosen description text.
        descText.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.homepage_yellow_text)),
            4, descText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.textView15.text = descText

        binding.constraintLayout.visibility = View.GONE
    }

    /**
     * 快速出售：1、部分标签显示；2、部分标签隐藏
     */
    private fun initFastSaleViews() {
        //卖点
        binding.inputAccountInfoTitle.visibility = View.GONE
        //二级密码
        binding.inputWidget2.visibility = View.GONE
        binding.linearLayout2.visibility = View.GONE
        //降价提醒
        binding.priceNotifyLayout.visibility = View.GONE
        binding.textView5.visibility = View.GONE
        binding.view4.visibility = View.GONE
        //截图、手动输入
        binding.textView15.visibility = View.GONE
        binding.linearLayout3.visibility = View.GONE
        binding.linearLayout1.visibility = View.GONE
        binding.textView9.visibility = View.GONE
        //显示手续费和实际到账
        binding.constraintLayout.visibility = View.VISIBLE
    }

    /**
     * 展示服务器选择popup
     */
    private fun showServerPopup() {
        // Built only on first use; the text shows serverName as it was at that moment.
        if (null == popupWindow) {
            popupWindow = PopupWindow()
            val textView = TextView(this)
            textView.width = ViewGroup.LayoutParams.WRAP_CONTENT
            textView.height = ScreenUtils.dipToPxInt(this, 36f)
            textView.maxWidth = ScreenUtils.dipToPxInt(this, 250f)
            textView.setPadding(
                ScreenUtils.dipToPxInt(this, 8f), 0,
                ScreenUtils.dipToPxInt(this, 8f), 0
            )
            textView.gravity = Gravity.CENTER
            textView.background =
                textView.resources.getDrawable(R.drawable.account_info_input_popup_bg)
            textView.isSingleLine = true
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.text = this@AccountSaleBaseActivity.serverName
            textView.setTextColor(textView.resources.getColor(R.color.news_text_color))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            // A tap fills the field with the server name, puts the cursor at its end and shows the
            // clear button; setting selectedFromPopup after the text lets the watcher tell a later
            // deletion apart.
            textView.setOnClickListener {
                binding.inputWidget3.setEditText(serverName)
                binding.inputWidget3.editText.setSelection(serverName.length)
                binding.inputWidget3.showClose()
                popupWindow!!.dismiss()
                selectedFromPopup = true
            }

            popupWindow!!.contentView = textView
            val contentView = popupWindow!!.contentView
            // Width is measured from the TextView so the popup fits the name up to the 250 dp cap.
            popupWindow!!.width = ViewUtil.measureWidth(contentView)
            popupWindow!!.height = ScreenUtils.dipToPxInt(this, 36f)
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.isTouchable = true
        }
        // Guards against showing the same window twice when touches come in quickly.
        if (popupWindow?.isShowing != true) {
            popupWindow?.showAsDropDown(binding.inputWidget3.editText)
        }
    }

    /**
     * 校验输入信息
     */
    private fun validateInput(): Boolean {
        if (!NetUtil.isInternetAvailable(this)) {
            ToastUtil.showRes(R.string.network_re)
            return false
        }
        if (TextUtils.isEmpty(binding.inputWidget3.editText.text)) {
            ToastUtil.show("请填写正确的所在区服")
            return false
        }

        // An empty price, or one below 6.00 such as "5.99", fails; "6" passes.
        if (TextUtils.isEmpty(binding.inputWidget1.editText.text) ||
            binding.inputWidget1.editText.text.toString().toFloat() < 6.00
        ) {
            ToastUtil.show("请填写正确的售价")
            return false
        }

        return true
    }

    /**
     * Implemented by subclasses to send the sale; it receives null for fast or manual-input sales
     * and the final URL list in screenshot mode.
     */
    protected abstract fun submitSale(picPathList: List<String>?)

    /**
     * 通过图片路径显示图片
     */
    protected fun addPicPaths(pathList: List<String>?) {
        if (pathList.isNullOrEmpty()) {
            return
        }
        if (null == picPathList) {
            picPathList = ArrayList()
        }

        picPathList?.let {
            // Example: 3 stored and 4 picked gives 7 > 5, so only the first 2 picks are kept; 2
            // stored and 3 picked are all added.
            if (it.size + pathList.size > 5) {
                val number = 5 - it.size
                if (number > 0 && number < pathList.size) {
                    it.addAll(pathList.subList(0, number))
                }
            } else {
                it.addAll(pathList)
            }
            //设置最大可选最大图片数
            maxPicCount = 5 - it.size
            //对ui的处理
            binding.inputAccountInfoUploadPicLayout.removeAllViews()

            val params = ViewGroup.LayoutParams(picSize, picSize)
            for (index in 0 until it.size) {
                val path = it[index]
                val imageView = UploadImageView(this)
                imageView.setCloseListener(this)
                imageView.setUploadImgUrl(path)
                binding.inputAccountInfoUploadPicLayout.addView(imageView, params)
            }

            // At 5 pictures the add button is left out, so no more can be chosen.
            if (it.size < 5) {
                binding.inputAccountInfoUploadPicLayout.addView(uploadPicBtn, params)
            }

        }
    }

    /**
     * Removes the tapped picture and its path at the same index, then makes sure the add button is
     * present again.
     */
    private fun removePicView(uploadImageView: UploadImageView?) {
        if (null == uploadImageView) {
            return
        }
        val index = binding.inputAccountInfoUploadPicLayout.indexOfChild(uploadImageView)
        binding.inputAccountInfoUploadPicLayout.removeView(uploadImageView)
        picPathList!!.removeAt(index)

        picPathList!!.let {
            if (it.size < 5) {
                // If the last child is not the add button (the row was full), the button is
                // appended again.
                val lastView = binding.inputAccountInfoUploadPicLayout.getChildAt(binding.inputAccountInfoUploadPicLayout.childCount - 1)
                if (lastView != uploadPicBtn) {
                    val params = ViewGroup.LayoutParams(picSize, picSize)
                    binding.inputAccountInfoUploadPicLayout.addView(uploadPicBtn, params)
                }
            }
            maxPicCount = 5 - it.size
        }


    }

    /**
     * 检查存储权限
     */
    private fun checkStoragePermission() {
        // Below API 23, or when read access is already granted, the chooser opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            // Reads the same key that is stored below after a request, so on later attempts the
            // app settings page opens instead of the system dialog.
            if (PermissionUtils.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE")) {
                val packageName = AppUtils.getContext().packageName
                ViewJumpManager.openAppPermissionSettings(packageName)
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    100
                )
                // Records the server time under the key once the system dialog has been asked for.
                PrefsUtil.put("KEY_OF_REQUEST_PERMISSION_STORAGE", ServerTimeUtils.getServerTime())
            }
        } else {
            openPicChooser()
        }
    }

    /**
     * Passes maxPicCount so the chooser cannot return more than the free slots; the result comes
     * back in onActivityResult.
     */
    private fun openPicChooser() {
        val intent = Intent(this, PicChooseActivity::class.java)
        intent.putExtra("maxSelectCountExtraKey", maxPicCount)
        startActivityForResult(intent, KEY_REQUEST_CODE_OF_PIC_CHOOSE)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the chooser when the first result is granted; a denial does nothing here.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openPicChooser()
        }
    }

    /**
     * Routes clicks by view id, except the add button, matched by reference, and any
     * UploadImageView, matched by type, whose close callback removes that picture.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.left_img) {
            exitOrConfirm()
        } else if (v.id == R.id.tv_confirm) {
            onSubmitClick()
            // Each branch that reports analytics does so after its action, with the event number
            // tied to that button.
            reportClick(2924)
        } else if (v.id == R.id.tv_huanshou) {
            ViewJumpManager.openWebView(this, "", ApiUrls.INSTANCE.getSmurfUrl())
            reportClick(2923)
        } else if (v == uploadPicBtn) {
            checkStoragePermission()
        } else if (v is UploadImageView) {
            removePicView(v)
        } else if (v.id == R.id.textView3) {
            selectNotifyOn()
        } else if (v.id == R.id.textView8) {
            selectNotifyOff()
        } else if (v.id == R.id.textView11) {
            selectScreenshotMode()
        } else if (v.id == R.id.textView10) {
            selectInputMode()
        }
    }

    /**
     * Manual input mode: hides the screenshot area and shows the text hint.
     */
    protected fun selectInputMode() {
        uploadMode = MODE_USE_INPUT
        binding.textView11.isSelected = false
        binding.textView10.isSelected = true
        binding.linearLayout1.visibility = View.GONE
        binding.textView9.visibility = View.VISIBLE
    }

    /**
     * Screenshot mode: shows the picture area, and submitNormalSale will then require at least one
     * picture.
     */
    protected fun selectScreenshotMode() {
        uploadMode = MODE_UPLOAD_SCREENSHOT
        binding.textView11.isSelected = true
        binding.textView10.isSelected = false
        binding.linearLayout1.visibility = View.VISIBLE
        binding.textView9.visibility = View.GONE
    }

    protected fun selectNotifyOn() {
        binding.textView3.isSelected = true
        binding.textView8.isSelected = false
        binding.textView5.text = "有新的买家还价会通过平台消息通知您"
        notifyPriceChange = true
    }

    /**
     * Without notice the hint changes; the exchange version overrides it with its own text.
     */
    protected fun selectNotifyOff() {
        binding.textView3.isSelected = false
        binding.textView8.isSelected = true
        binding.textView5.text = getString(R.string.sale_raise_price_desc)
        if (CloudSwitchManager.exchangeVersion) {
            binding.textView5.text = getString(R.string.sale_exchange_pay_notify_tip)
        }
        notifyPriceChange = false
    }


    /**
     * Any saleType other than fast goes through the normal submit path.
     */
    private fun onSubmitClick() {
        if (saleType == ACCOUNT_SALE_FAST_TYPE) {
            submitFastSale()
        } else {
            submitNormalSale()
        }
    }

    /**
     * Fast sale needs only the shared checks and never sends pictures.
     */
    private fun submitFastSale() {
        if (!validateInput()) {
            return
        }
        submitSale(null)
    }

    private fun submitNormalSale() {
        if (!validateInput()) {
            return
        }
        // Spaces are removed before counting, so "ab cd" counts as 4 and fails, the same stripping
        // fillSaleItem applies to the title.
        if (binding.inputAccountInfoTitle.editText.text.isNullOrBlank() || binding.inputAccountInfoTitle.editText.text.toString().replace(" ", "").length < 5) {
            ToastUtil.show("请填写正确的标题")
            return
        }

        // The null and empty checks both give the same toast.
        if (uploadMode == MODE_UPLOAD_SCREENSHOT){
            if (picPathList == null){
                ToastUtil.show("请上传截图")
                return
            }
            if (picPathList!!.isEmpty()){
                ToastUtil.show("请上传截图")
                return
            }
        }

        // Each branch below hides the loading state itself, before submitSale or on failure.
        showLoading()
        if (uploadMode == MODE_UPLOAD_SCREENSHOT) {
            val remotePathList = ArrayList<String>()
            val localPathList = ArrayList<String>()

            // Paths starting with "http" are treated as already uploaded; the others are local
            // files that still need uploading.
            for (path in picPathList!!) {
                if (path.startsWith("http")) {
                    remotePathList.add(path)
                } else {
                    localPathList.add(path)
                }
            }

            if (localPathList.isNotEmpty()) {
                ImageUploader.upload(localPathList, object : NetworkCallback {
                    override fun onProgress(total: Int, progress: Int) {
                    }

                    // A missing body or a non-zero resultCode is handled as a failure.
                    override fun onSuccess(result: NetworkResult) {
                        val data = result.data
                        if (data == null) {
                            onFailure(result)
                            return
                        }
                        val response = data as FileUploadResponse
                        if (response.resultCode != 0) {
                            onFailure(result)
                            return
                        }
                        //上传成功
                        hideLoading()
                        val fileInfo = response.fileInfo
                        // Already-remote URLs come first, followed by the new ones, so the order
                        // sent can differ from the order on screen.
                        val allPathList = ArrayList<String>()
                        allPathList.addAll(remotePathList)
                        allPathList.addAll(fileInfo.urlList)
                        submitSale(allPathList)
                    }

                    override fun onFailure(result: NetworkResult) {
                        hideLoading()
                        ToastUtil.showRes(R.string.network_re)
                    }
                })
            } else {
                // With nothing local, the remote list is submitted as is.
                hideLoading()
                submitSale(remotePathList)
            }
        } else {
            hideLoading()
            submitSale(null)
        }
    }

    /**
     * Only a successful result from the picture chooser with a non-empty path list is used;
     * anything else is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //返回对应码类型不正确
        if (Activity.RESULT_OK != resultCode) {
            return
        }

        if (KEY_REQUEST_CODE_OF_PIC_CHOOSE == requestCode) {
            if (null != data) {
                val key = "photoPathListExtraKey"
                if (data.hasExtra(key)) {
                    val picList = data.getStringArrayListExtra(key)
                    if (!picList.isNullOrEmpty()) {
                        Logger.e("AccountInfoActivity", "image choose succ, paths " + picList)
                        addPicPaths(picList)
                    }
                }
            }
        }
    }

    /**
     * Closes at once only when title, server, password and price are all empty; otherwise the user
     * must confirm. The hidden fields in fast mode stay empty, so only server and price matter
     * there.
     */
    private fun exitOrConfirm() {
        if (TextUtils.isEmpty(binding.inputAccountInfoTitle.editText.text)
            && TextUtils.isEmpty(binding.inputWidget3.editText.text)
            && TextUtils.isEmpty(binding.inputWidget2.editText.text)
            && TextUtils.isEmpty(binding.inputWidget1.editText.text)
        ) {
            finish()
        } else
            showExitDialog()
    }

    /**
     * Confirming closes the screen and drops the form; cancel only closes the dialog.
     */
    private fun showExitDialog() {
        val dialogParams = DialogParams()
        dialogParams.showTitle = true
        dialogParams.title = getString(R.string.sure_to_exit)
        dialogParams.message = "已填写的信息将不会被保留。\n" + "是否确认返回？"
        dialogParams.positiveText = getString(R.string.confirm)
        dialogParams.negativeText = getString(R.string.cancel)
        dialogParams.setListener(object : DialogParams.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
                finish()
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }
        })
        DialogUtils.showOnMainThread(this, dialogParams)
    }

    /**
     * 添加发布信息详情
     */
    fun fillSaleItem(saleItem: SaleDetail.Builder, picPathList: List<String>?) {
        saleItem.setServerName(binding.inputWidget3.editText.text.toString())
        // The price text times 100 as a whole number, e.g. "12.5" gives 1250 and "6" gives 600.
        saleItem.setPrice(BigDecimal(
            DecimalMath.multiply(
                binding.inputWidget1.editText.text.toString(),
                "100"
            )
        ).toLong())

        //快发
        if (saleType == ACCOUNT_SALE_FAST_TYPE) {
            // Fast sales always send notice flag 0 and never a title, password or pictures.
            val builder = SaleExtra.newBuilder()
            builder.setNotifyPriceChange(0)
            saleItem.setExtra(builder.build())
        } else {
            // The second password is set only when the user typed one.
            if (!TextUtils.isEmpty(binding.inputWidget2.editText.text)) {
                saleItem.setSecondPassword(binding.inputWidget2.editText.text.toString())
            }
            saleItem.setTitle(binding.inputAccountInfoTitle.editText.text.toString().replace(" ", ""))
            val picBuilder = SaleExtra.newBuilder()
            val notifyOn = 1
            val notifyOff = 0
            picBuilder.setNotifyPriceChange(if (notifyPriceChange) notifyOn else notifyOff)
            saleItem.setExtra(picBuilder.build())

            // Each URL becomes an AppDetail of type 0, in list order; a null or empty list adds
            // none.
            if (!picPathList.isNullOrEmpty()) {
                val picList = ArrayList<AppDetail>()
                for (picPath in picPathList) {
                    val builder = AppDetail.newBuilder()
                    builder.setType(0)
                    builder.setUrl(picPath)
                    picList.add(builder.build())
                }
                saleItem.addAllPic(picList)
            }
        }
    }

    /**
     * 上报点击事件
     */
    private fun reportClick(eventId: Int) {
        // Any sale type other than normal is reported with the fast sale label.
        var mode = "普通出售"
        if (saleType != ACCOUNT_SALE_NORMAL_TYPE) {
            mode = "快速出售"
        }
        val event = Analytics.getInstance().newEvent()
        event.put("type", mode)
        event.report(eventId)
    }

}
