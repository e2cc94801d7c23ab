/*
 * Runs a feedback form: the user picks one feedback type from a list, writes a message, may add a
 * phone number or email, and may attach up to three pictures. On submit, the pictures are uploaded
 * first and the returned URLs go into uploadedImages, then the whole form is sent through
 * FeedbackApi. Success clears the stored draft, keeps the contact for next time, records the send
 * time and closes the page. Failure stores the message as a draft that initViews restores on the
 * next open. selectedPicPaths must stay in step with the picture views in binding.layout, which
 * hold the same order, and maxPicCount always equals three minus the number of selected paths.
 */
package com.ll.llgame.module.settings.view.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivityFeedbackBinding
import com.ll.llgame.databinding.ItemFeedBackTypeBinding
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.activity.PicChooseActivity
import app.model.AppDetail
import app.model.proto.BaseApiResponse
import app.model.ChannelType
import app.model.proto.FeedBackType
import app.proto.model.FileUploadResponse
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.analytics.Analytics
import app.channel.AppConfig
import app.channel.ApiUrls
import app.ad.config.InitManager
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.data.model.PermissionChecker
import app.data.model.PermissionReporter
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.braderex.UploadImageView
import app.common.AppUtils
import app.common.ScreenUtils
import app.common.ToastUtil
import app.common.StringUtils
import app.common.ServerTimeUtils
import app.util.common.keyboard.ActivityHelper
import app.util.common.prefs.PrefsUtil
import com.xxlib.utils.log.Logger
import app.common.util.permission.PermissionRequest
import app.common.util.permission.PermissionUtils
import app.main.base.api.FeedbackApi
import com.ll.llgame.utils.AppJumpHelper
import app.main.base.util.ImageUploader

/**
 * 意见反馈页面
 */
class FeedbackActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before initData and initViews. Every view access in this class depends
     * on it being set first.
     */
    private lateinit var binding: ActivityFeedbackBinding
    // Extras
    private var gameName: String? = null   // 游戏名

    // 图片上传按钮
    private lateinit var picUploadButton: ImageView
    // 用户联系方式类型
    private var contactType = 0   //1:手机号 3:邮箱

    // 列表显示
    private val adapter = MyAdapter()

    // 已选择的用于上传的图片
    private val selectedPicPaths = ArrayList<String>()

    // 已选择的用于发送意见反馈的图片
    private val uploadedImages = ArrayList<AppDetail>()

    /**
     * Number of picture slots still free, recomputed as 3 minus selectedPicPaths.size after each
     * add or remove. It is passed to the picker as its selection limit. It starts at 3 to match
     * the empty list.
     */
    private var maxPicCount: Int = 3

    // 反馈类型列表
    private val feedbackTypes = ArrayList<FeedbackTypeItem>()

    /**
     * 反馈类型
     */
    class FeedbackTypeItem {
        // 内容
        var text: String = ""

        // 类型
        var type: FeedBackType? = null

        // 是否选中
        var selected: Boolean = false
    }

    /**
     * 删除图片
     * @param picView UploadImageView
     */
    private fun removePicItem(picView: UploadImageView) {
        // 先移除掉
        val viewIndex = binding.layout.indexOfChild(picView)
        // The child index is read before removal because it doubles as the index into
        // selectedPicPaths. This only works while picture views sit at children 0..n-1 in path
        // order, with the upload button, if any, after them. For example, removing the second of
        // three pictures removes path index 1.
        binding.layout.removeView(picView)
        selectedPicPaths.removeAt(viewIndex)

        // 添加上传按钮
        if (selectedPicPaths.size < 3) {
            // 如果之前没有上传按钮的话
            val lastView = binding.layout.getChildAt(binding.layout.childCount - 1)
            // The upload button is in the row only when fewer than three pictures are shown, so it
            // can only be missing when the row was full. Example: with 3 pictures, removing one
            // leaves size 2 and a picture as the last child, so the button is appended again and
            // maxPicCount becomes 1.
            if (lastView != picUploadButton) {
                binding.layout.addView(picUploadButton)
            }
        }
        // 可上传的图片数
        maxPicCount = 3 - selectedPicPaths.size
    }

    /**
     * 选择照片
     */
    private fun choosePicture() {
        // The picker opens only once write-storage permission is held. Request code 1 is the one
        // onActivityResult handles, and the limit tells the picker how many more pictures fit.
        checkStoragePermission {
            val intent = Intent(this, PicChooseActivity::class.java)
            intent.putExtra("maxSelectCountExtraKey", maxPicCount)
            startActivityForResult(intent, 1)
        }
    }

    /**
     * 添加图片
     * @param pathList List<String>
     */
    private fun addPicPaths(pathList: List<String>) {
        // An empty result changes neither the views nor the slot count.
        if (pathList.isEmpty()) {
            return
        }
        selectedPicPaths.addAll(pathList)
        maxPicCount = 3 - selectedPicPaths.size
        // The whole row is rebuilt instead of appending, so view order always matches
        // selectedPicPaths, which removePicItem relies on. Each picture is an 83dp square with a
        // 2dp gap on its right.
        binding.layout.removeAllViews()
        // 上传图片区域
        for (picPath in selectedPicPaths) {
            val picView = UploadImageView(this)
            // The close listener is this activity, so its clicks arrive in onClick and take the
            // UploadImageView branch, which deletes the picture.
            picView.setCloseListener(this)
            picView.setUploadImgUrl(picPath)
            binding.layout.addView(
                picView,
                LinearLayout.LayoutParams(
                    ScreenUtils.dipToPxInt(
                        this@FeedbackActivity,
                        83f
                    ),
                    ScreenUtils.dipToPxInt(
                        this@FeedbackActivity,
                        83f
                    )
                ).apply {
                    rightMargin = ScreenUtils.dipToPxInt(
                        this@FeedbackActivity,
                        2f
                    )
                }
            )
        }

        // 添加上传按钮
        if (selectedPicPaths.size < 3) {
            // Example: selecting 2 pictures and then 1 more gives size 3, so the row ends with a
            // picture and no upload button.
            binding.layout.addView(picUploadButton)
        }
    }

    /**
     * When no requested permission is denied, the action runs at once. Otherwise a confirm/cancel
     * dialog is shown, and the action runs only after a later grant.
     */
    private fun checkStoragePermission(runnable: Runnable) {
        val requestPermissionData = PermissionRequest().apply {
            // 写存储权限
            putPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val deniedPermissions = PermissionReporter.getDeniedPermission(*requestPermissionData.requestPermission)

        if (deniedPermissions.isEmpty()) {
            runnable.run()
            return
        }

        val dialogParams = DialogParams().apply {
            cancelable = true
            title = getString(R.string.permission_dialog_title)
            positiveText = getString(R.string.common_dialog_btn_text_determine)
            negativeText = getString(R.string.common_dialog_btn_text_cancel)
            negativeTextUnused = "设置权限"

            listener = object : DialogParams.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context?) {
                    dialog.dismiss()

                    // 已请求过该权限时跳转到应用的设置界面
                    if (PermissionUtils.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE")) {
                        // Once the stored key shows storage was requested before, the positive
                        // button opens this app's permission settings instead of asking again. The
                        // action is not run on this path.
                        ViewJumpManager.openAppPermissionSettings(packageName)
                        return
                    }

                    // If every permission is granted, the action runs. If any is denied, the same
                    // dialog parameters (this@apply) are shown again so the user can retry. Either
                    // way, the list that was denied before the request and the new results go to
                    // the checker and the reporter.
                    PermissionUtils.requestPermission(this@FeedbackActivity, requestPermissionData) { permissions, denies ->
                        if (denies.isEmpty()) {
                            runnable.run()
                        } else {
                            DialogUtils.buildDialog(this@FeedbackActivity, this@apply)
                        }

                        PermissionChecker.handleRequestedPermissions(deniedPermissions, permissions)
                        PermissionReporter.reportPermissionResults("意见反馈页", deniedPermissions, permissions)
                    }
                }

                override fun onNegativeClick(dialog: Dialog, context: Context?) {
                    dialog.dismiss()
                }
            }
        }

        // Shows the explanation dialog; nothing runs until the user presses a button.
        DialogUtils.buildDialog(this, dialogParams)
    }

    /**
     * 获取类型列表
     * @return ArrayList<FeedbackTypeItem>
     */
    fun getFeedbackTypes(): ArrayList<FeedbackTypeItem> {
        // Backs the adapter's count and binding. The adapter reads this live list, so changes
        // appear after a notify.
        return feedbackTypes
    }

    /**
     * 读取Intent的参数
     */
    private fun readIntentExtras() {
        // A missing extra leaves gameName null, and sendFeedback then adds no suffix.
        gameName = intent?.getStringExtra("INTENT_KEY_FEEDBACK_GAME_NAME")
    }

    private fun getSelectedFeedbackTypeItem(): FeedbackTypeItem? {
        // Returns the first selected item. selectFeedbackType keeps at most one selected, and null
        // means the user has not picked a type yet.
        for (item in feedbackTypes) {
            if (item.selected) {
                return item
            }
        }
        return null
    }

    /**
     * 选中反馈类型
     * @param index Int
     */
    private fun selectFeedbackType(index: Int) {
        // Clears every flag first, so exactly one item is selected afterwards. An index outside
        // the list, such as -1, leaves none selected.
        for (item in feedbackTypes) {
            item.selected = false
        }

        if (index in feedbackTypes.indices) {
            feedbackTypes[index].selected = true
        }
    }

    /**
     * 提交意见反馈
     */
    private fun submitFeedback() {
        // Checks run in order (type, then content, then contact). Each failure shows a toast and
        // returns before the loading dialog appears.
        val feedItem = getSelectedFeedbackTypeItem()
        if (feedItem == null) {
            ToastUtil.showText("请选择反馈类型")
            return
        }

        val feedbackString = binding.editText1.text.toString().trim()
        if (TextUtils.isEmpty(feedbackString)) {
            ToastUtil.showTextRes(R.string.feedback_content_empty_tips)
            return
        }
        // The contact is trimmed like the message, so input made only of spaces counts as empty
        // and is allowed.
        val contact = binding.editText2.text.toString().trim()
        // An empty contact is allowed. It leaves contactType at its previous value, which is 0
        // until some contact has passed validation.
        if (!TextUtils.isEmpty(contact)) {
            if (StringUtils.isPhoneNumber(contact)) {    // 手机号
                contactType = 1
            } else if (StringUtils.isEmail(contact)) {   // Email
                contactType = 3
            } else {
                ToastUtil.showText("请填写正确的手机号/邮箱")
                return
            }
        }

        // The loading dialog is shown only after every check passed.
        super.showLoadingDialog(false, getString(R.string.msg_submit), null)
        // With no pictures, the request goes straight to sendFeedback with uploadedImages as it
        // currently is.
        if (selectedPicPaths.isEmpty()) {    // 图片为空, 不用上传
            sendFeedback(feedbackString, contact, contactType, feedItem)
        } else {
            ImageUploader.upload(
                selectedPicPaths, object : NetworkCallback {
                    override fun onProgress(current: Int, total: Int) {

                    }

                    override fun onSuccess(result: NetworkResult) {
                        val resp = result.data
                        if (resp == null) {
                            onFailure(result)
                            return
                        }
                        val response = (resp as FileUploadResponse)
                        // Result 0 means success. uploadedImages is rebuilt as one AppDetail of
                        // type 0 per returned URL, in the server's order, and only then is the
                        // feedback sent.
                        if (response.getResult() == 0) {
                            uploadedImages.clear()
                            response.getUploadData().let {
                                for (path in it.getUrlList()) {
                                    val imgBuilder = AppDetail.newBuilder()
                                    imgBuilder.setType(0)
                                    imgBuilder.setUrl(path)
                                    uploadedImages.add(imgBuilder.build())
                                }
                            }
                            sendFeedback(feedbackString, contact, contactType, feedItem)
                        } else {
                            onFailure(result)
                        }
                    }

                    // Also reached for a null body or a non-zero result. Unlike a failed send, an
                    // upload failure does not save the message as a draft.
                    override fun onFailure(result: NetworkResult) {
                        onListRefresh()
                        ToastUtil.showTextRes(R.string.feedback_pic_upload_failed)
                    }
                }
            )
        }
    }

    /**
     * 发送意见反馈
     * @param feedbackString String
     * @param contact String
     * @param contactType Int
     * @param feedItem FeedbackTypeItem
     */
    private fun sendFeedback(
        feedbackString: String,
        contact: String,
        contactType: Int,
        feedItem: FeedbackTypeItem
    ) {
        // Example: message "lag" with gameName "X" is sent as "lag#X#", while submittedContent
        // stays "lag".
        var feedbackString = feedbackString
        if (!TextUtils.isEmpty(gameName)) {
            feedbackString += "#$gameName#"
        }
        Logger.e("FeedbackActivity", "content:" + feedbackString)
        // Excludes the game-name suffix, so a saved draft does not carry it.
        val submittedContent = if (TextUtils.isEmpty(gameName)) feedbackString else feedbackString.removeSuffix("#$gameName#") // 记录被提交的内容
        // The returned flag covers only whether the request could be issued. The server's answer
        // arrives later through the callback.
        val requestSuccess =
            FeedbackApi.send(
                feedItem.type, feedbackString, contact, contactType,
                uploadedImages, NetworkRequest(object : NetworkCallback {
                    override fun onProgress(current: Int, total: Int) {
                    }

                    override fun onSuccess(result: NetworkResult) {
                        val resp = result.data
                        if (resp == null) {
                            onFailure(result)
                            return
                        }
                        // A body that is present with result 0 is the only success. Every other
                        // answer goes to onFailure and saves the draft.
                        if ((resp as BaseApiResponse).getResult() == 0) {
                            onSubmitFeedbackSuccess(contact)
                        } else {
                            onFailure(result)
                        }
                    }

                    override fun onFailure(result: NetworkResult) {
                        onSubmitFeedbackFailure(submittedContent)
                    }
                }, this@FeedbackActivity)
            )

        if (!requestSuccess) {
            // When the request cannot be issued at all, the draft is saved right away, because no
            // callback will follow.
            saveDraftAfterFailure(submittedContent)
        }
    }

    /**
     * 意见反馈时候调用失败的情况
     * @param submittedContent String
     */
    private fun saveDraftAfterFailure(submittedContent: String) {
        // Does the same as onSubmitFeedbackFailure: stops the list refresh state, shows a toast
        // and keeps the text as a draft for initViews to restore.
        onListRefresh()
        ToastUtil.showTextRes(R.string.feedback_submit_failed)
        PrefsUtil.putString("key_feedback_content", submittedContent)
    }

    /**
     * 意见反馈提交失败后的回调
     * @param submittedContent String
     */
    private fun onSubmitFeedbackFailure(submittedContent: String) {
        // Runs from the network callback when the server rejects the feedback or the call fails.
        onListRefresh()
        ToastUtil.showTextRes(R.string.feedback_submit_failed)
        PrefsUtil.putString("key_feedback_content", submittedContent)
    }

    /**
     * 意见反馈提交成功的回调
     * @param contact String
     */
    private fun onSubmitFeedbackSuccess(contact: String) {
        // Removes the draft so the next open starts empty, stores the contact to prefill
        // editText2, and saves the server time under the interval key before closing.
        onListRefresh()
        ToastUtil.showTextRes(R.string.feedback_submit_suc)
        PrefsUtil.remove("key_feedback_content")
        PrefsUtil.putString("key_feedback_contact", contact)
        // 设置意见反馈提交的时间
        PrefsUtil.putLong("KEY_OF_FEEDBACK_INTERVAL", ServerTimeUtils.currentTimeMillis())
        finish()
    }

    override fun onClick(v: View?) {
        // Checks run in order: picture-delete clicks first, then the submit id, then the
        // add-picture button. Clicks matching none of these do nothing.
        when {
            v is UploadImageView -> {
                removePicItem(v)
            }
            v?.id == R.id.submit -> {
                submitFeedback()
            }
            v == picUploadButton -> {
                choosePicture()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initData and initViews. Types are built before the adapter
        // is attached, so the first layout already has all five rows.
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initViews()
    }

    /**
     * 初始化资料
     */
    private fun initData() {
        readIntentExtras()
        initFeedbackTypes()
    }

    /**
     * 初始化反馈类型
     */
    private fun initFeedbackTypes() {
        // The five types are added in a fixed order, and each list index equals its adapter
        // position. None is preselected, so the user must choose one before submitting.
        val functionItem = FeedbackTypeItem()
        functionItem.text = "功能异常：无法正常使用"
        functionItem.selected = false
        functionItem.type = FeedBackType.XXFeedBackTypeFunction
        feedbackTypes.add(functionItem)

        val newFeatureItem = FeedbackTypeItem()
        newFeatureItem.text = "新功能建议：增加产品新功能"
        newFeatureItem.selected = false
        newFeatureItem.type = FeedBackType.XXFeedBackTypeNewFeature
        feedbackTypes.add(newFeatureItem)

        val experienceItem = FeedbackTypeItem()
        experienceItem.text = "体验问题：体验优化"
        experienceItem.selected = false
        experienceItem.type = FeedBackType.XXFeedBackTypeExperience
        feedbackTypes.add(experienceItem)

        val tortiousItem = FeedbackTypeItem()
        tortiousItem.text = "侵权举报：举报其他用户侵权"
        tortiousItem.selected = false
        tortiousItem.type = FeedBackType.XXFeedBackTypeTortious
        feedbackTypes.add(tortiousItem)

        val otherItem = FeedbackTypeItem()
        otherItem.text = "其他问题"
        otherItem.selected = false
        otherItem.type = FeedBackType.XXFeedBackTypeOther
        feedbackTypes.add(otherItem)
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        binding.titleBar.apply {
            midTitle.text = getString(R.string.feedback_title_bar)
            // When the helper says to intercept the back press, the back arrow only hides the soft
            // keyboard. Otherwise it closes the page.
            setLeftImgOnClickListener { v: View? ->
                if (ActivityHelper.shouldInterceptBack(this@FeedbackActivity, v)) {
                    ActivityHelper.hideSoftInput(
                        this@FeedbackActivity
                    )
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * 初始化界面
     */
    private fun initViews() {
        // 标题栏
        initTitleBar()
        // 编辑框
        val draftFeedback = PrefsUtil.getString("key_feedback_content", "")
        // Restores a draft saved after a failed send. The default "" leaves the box empty.
        binding.editText1.setText(draftFeedback)
        // 把光标置于EditText内容的尾部
        binding.editText1.setSelection(draftFeedback.length)
        // Prefills the contact stored after the last successful send.
        binding.editText2.setText(PrefsUtil.getString("key_feedback_contact", ""))

        // 图片上传
        binding.textView1.setOnClickListener(this)
        // The add-picture button is built in code and starts as the only child of the picture row.
        picUploadButton = ImageView(this).apply {
            setImageResource(R.drawable.feedback_pic_press)
            setOnClickListener(this@FeedbackActivity)
        }
        binding.layout.addView(picUploadButton)

        // 反馈类型选择列表
        binding.recyclerView.layoutManager = LinearLayoutManager(AppUtils.getContext(), RecyclerView.VERTICAL, false)
        // The vertical list shows the feedback types. Each row's click handler sits in
        // MyViewHolder.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            MyDecoration()
        )

        binding.textView2.setOnClickListener {
            // On the PI_XXAppStore channel, the link opens the help page when vipText is empty and
            // a QQ chat otherwise. On other channels it jumps to topSoft when set, else to the
            // kfSystem web page on the API host, then reports event 2190.
            if (AppConfig.appProduct == ChannelType.PI_XXAppStore) {
                if (TextUtils.isEmpty(UserInfoManager.vipText)) {
                    ViewJumpManager.openHelpPage(
                        it.context,
                        "意见反馈"
                    )
                } else {
                    ViewJumpManager.openQqChat(
                        UserInfoManager.vipText,
                        UserInfoManager.vipLevel
                    )
                }
            } else {
                if (null != InitManager.topSoft) {
                    AppJumpHelper.jump(this, InitManager.topSoft)
                } else {
                    ViewJumpManager.openWebView(AppUtils.getContext(), "", "https://user." + ApiUrls.host + "/kfSystem")
                }
                Analytics.getInstance().getReporter().report(2190)
            }
        }
    }

    /**
     * 选择图片返回
     */
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. Only request code 1, the picture picker, is
        // handled.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            1 -> {
                // data is asserted non-null for an OK result, and an empty path list adds nothing.
                if (data!!.hasExtra("photoPathListExtraKey")) {
                    val selectPicturePaths =
                        data.getStringArrayListExtra("photoPathListExtraKey")!!
                    if (selectPicturePaths.isEmpty()) {
                        return
                    }
                    selectPicturePaths.let { addPicPaths(it) }
                }
            }
        }
    }

    /**
     * 意见反馈反馈类型列表的列表控件
     */
    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {
        override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int
        ) {
            // Both text and check state come from the shared list, so a rebind always reflects the
            // current selection.
            holder.setTypeText(getFeedbackTypes()[position].text)
            holder.setSelectedState(getFeedbackTypes()[position].selected)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            // One row view is inflated per holder from item_feed_back_type.
            val view = layoutInflater.inflate(R.layout.item_feed_back_type, null)
            return MyViewHolder(view)
        }

        override fun getItemCount(): Int {
            // The count always equals the type list's size, five after initFeedbackTypes.
            return getFeedbackTypes().size
        }
    }

    /**
     * 反馈类型RecycleView的ViewHolder
     * @property binding ItemFeedBackTypeBinding
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemFeedBackTypeBinding

        init {
            binding = ItemFeedBackTypeBinding.bind(itemView)
            itemView.setOnClickListener {
                // Reports event 2169 on every row tap, including a tap on the row that is already
                // selected.
                Analytics.getInstance().getReporter().report(2169)
                // adapterPosition can be -1 during layout changes. selectFeedbackType then clears
                // every selection.
                selectFeedbackType(adapterPosition)
                // A full rebind is needed because the tap can clear a different row's check mark.
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * 设置选中的状态
         * @param isSelected Boolean
         */
        fun setSelectedState(isSelected: Boolean) {
            binding.ivChecked.isSelected = isSelected
        }

        /**
         * 设置文案
         * @param text String
         */
        fun setTypeText(text: String) {
            binding.tvName.text = text
        }
    }

    /**
     * 反馈类型RecycleView显示控件的偏移
     */
    inner class MyDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Views leaving the list can report a position below 0. They get no offsets.
            val adapterPosition = parent.getChildAdapterPosition(view)

            // 没有对应适配器位置的条目不处理
            if (adapterPosition < 0) {
                return
            }

            //为每个条目设置偏移
            when (parent.getChildAdapterPosition(view)) {
                // Every row gets 15dp on the left and 17dp on top. Only the last row also gets
                // 20dp at the bottom. If the adapter is null, the left side is null, never
                // matches, and the row falls through to else.
                parent.adapter?.itemCount?.minus(1) ->                //最后一个条目底部留出间距
                    outRect.set(
                        ScreenUtils.dipToPxInt(
                            this@FeedbackActivity,
                            15f
                        ),
                        ScreenUtils.dipToPxInt(
                            this@FeedbackActivity,
                            17f
                        ),
                        0,
                        ScreenUtils.dipToPxInt(
                            this@FeedbackActivity,
                            20f
                        )
                    )
                else ->                //其它条目底部不留间距
                    outRect.set(
                        ScreenUtils.dipToPxInt(
                            this@FeedbackActivity,
                            15f
                        ),
                        ScreenUtils.dipToPxInt(
                            this@FeedbackActivity,
                            17f
                        ), 0, 0
                    )
            }
        }
    }
}
