/*
 * Lets the user either edit their nickname or pick an avatar, with the mode taken from the
 * intent's "type" extra (2 by default). onCreate registers with EventBus, reads the extra, wires
 * the listeners and then lays out the screen for that mode; onDestroy unregisters. In mode 2 the
 * save button stays disabled until the trimmed text is non-empty and differs from
 * originalNickName, which a successful login event may refill. Tapping the portrait opens a popup
 * whose first result path becomes avatarFile. Submitting passes either the nickname or that file
 * to the inherited upload methods.
 */
package com.ll.llgame.module.account.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import app.ad.config.CloudSwitchManager
import app.ad.config.UserInfoManager
import app.ui.popup.PopupLauncher
import app.ui.popup.ResultCallback
import app.game.core.account.event.login.LoginResultEvent
import app.common.ScreenUtils
import com.ll.llgame.R
import com.ll.llgame.databinding.ActivitySetUserInfoBinding
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * 自定义用户资料页面
 */
class SetUserInfoActivity : GPUserBaseActivity(), View.OnClickListener {

  /**
   * Inflated in onCreate before anything else touches it; the event handler and the click handlers
   * rely on it being assigned.
   */
  private lateinit var binding: ActivitySetUserInfoBinding

  // 用户类型
  private var userType = 2

  // 选择的头像文件
  private var avatarFile: File? = null

  // 原昵称
  private var originalNickName = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivitySetUserInfoBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The subscriber reads binding, which is already assigned at this point.
    EventBus.getDefault().register(this)
    initIntentData()
    bindListeners()
    // Reads userType only after initIntentData has had the chance to overwrite the default.
    initViews(userType)
  }

  override fun onDestroy() {
    super.onDestroy()

    // Pairs with the register call in onCreate so the bus drops its reference to this activity.
    EventBus.getDefault().unregister(this)
  }

  /**
   *  绑定点击监听事件
   */
  private fun bindListeners() {
    val inputLayout = binding.activitySetUserInfoNickname
    addLengthWatcher(inputLayout)

    binding.imgHeadPortrait.setOnClickListener(this)
    binding.btnSubmitNickname.setOnClickListener(this)
  }

  /**
   * 初始化页面视图
   */
  private fun initViews(finalType: Int) {
    // Set for every mode; modes 2 and 3 then replace the click handler with leftClickListener.
    binding.activitySetUserInfoTitleBar.setLeftImg(R.drawable.btn_back_black) { v -> onBackClick(v) }
    when (finalType) {
      2 -> {
        // 1. 设置TitleBar
        binding.activitySetUserInfoTitleBar.apply {
          showLeftImg()
          setLeftImgOnClickListener(leftClickListener)
          setTitle("修改昵称")
        }

        // 2. 设置用户信息可见性
        binding.imgHeadPortrait.setVisibility(View.GONE)
        binding.activitySetUserInfoAvatarTitle.setVisibility(View.GONE)
        val titleParam = binding.activitySetUserInfoContent.layoutParams as LinearLayout.LayoutParams
        // With the avatar views hidden, this removes the gap that would remain above the content.
        titleParam.topMargin = 0

        // 3. 设置昵称输入框
        originalNickName = UserInfoManager.getUserInfo().nickName
        val inputParam = binding.activitySetUserInfoNicknameTitle.layoutParams as LinearLayout.LayoutParams
        inputParam.setMargins(
            ScreenUtils.dipToPxInt(this, 15f), ScreenUtils.dipToPxInt(this, 10f),
            ScreenUtils.dipToPxInt(this, 15f), 0)
        binding.activitySetUserInfoNicknameTitle.layoutParams = inputParam

        val nickNameLayout = binding.activitySetUserInfoNickname
        val nickNameParam = binding.activitySetUserInfoNickname.layoutParams as LinearLayout.LayoutParams
        nickNameParam.setMargins(
            ScreenUtils.dipToPxInt(this, 15f), ScreenUtils.dipToPxInt(this, 0f),
            ScreenUtils.dipToPxInt(this, 10f), 0)
        nickNameLayout.layoutParams = nickNameParam
        nickNameLayout.setText(originalNickName)
        // Puts the cursor after the last character; for example, a 5-character name gives
        // selection 5.
        nickNameLayout.editText.setSelection(UserInfoManager.getUserInfo().nickName.length)
        nickNameLayout.setDivider(8)

        // 4. 设置保存按钮
        val submitParam = binding.btnSubmitNickname.layoutParams as LinearLayout.LayoutParams
        submitParam.setMargins(
            ScreenUtils.dipToPxInt(this, 15f), ScreenUtils.dipToPxInt(this, 20f),
            ScreenUtils.dipToPxInt(this, 15f), 0)
        binding.btnSubmitNickname.layoutParams = submitParam
        // Starts disabled because the field holds exactly originalNickName.
        binding.btnSubmitNickname.isEnabled = false

        // 5. 输入框文本变化的监听器
        binding.activitySetUserInfoNickname.setTextWatcher(object : TextWatcher {
          override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
          }

          override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
          }

          override fun afterTextChanged(editable: Editable) {
            // Example with originalNickName "Tom": "  " stays disabled because it trims to empty,
            // and "Tom" stays disabled because it is equal. "Tom " enables the button, since the
            // equality check uses the untrimmed text.
            binding.btnSubmitNickname.isEnabled = !(TextUtils.isEmpty(editable.toString().trim { it <= ' ' }) ||
                editable.toString() == originalNickName)
          }
        })

        // 6. 昵称修改提示
        val nickNameTipParam = binding.activitySetUserInfoNicknameTips.layoutParams as LinearLayout.LayoutParams
        nickNameTipParam.leftMargin = ScreenUtils.dipToPxInt(this, 13f)
        val featureSwitch = CloudSwitchManager.FeatureSwitch
        // Keeps the layout's default tip text when the switch supplies none.
        if (!TextUtils.isEmpty(featureSwitch.getModifyNameTip())) {
          binding.activitySetUserInfoNicknameTips.setText(featureSwitch.getModifyNameTip())
        }
      }

      3 -> {
        binding.activitySetUserInfoNicknameTitle.setVisibility(View.GONE)
        binding.activitySetUserInfoNickname.setVisibility(View.GONE)
        binding.activitySetUserInfoNicknameTips.setVisibility(View.GONE)
        binding.activitySetUserInfoTitleBar.apply {
          showLeftImg()
          setLeftImgOnClickListener(leftClickListener)
        }
      }
    }
  }

  /**
   * 获取Intent相关数据
   */
  private fun initIntentData() {
    val intent = intent ?: return

    // A missing extra falls back to 2, the nickname mode.
    userType = intent.getIntExtra("type", 2)
  }

  private fun onBackClick(view: View) {
    onBackPressed();
  }


  /**
   * As a property initializer this exists before onCreate calls initViews.
   */
  private val leftClickListener = View.OnClickListener { v -> onLeftImgClick(v) }

  private fun onLeftImgClick(view: View) {
    // Calls the superclass's onBackPressed directly rather than this activity's.
    super.onBackPressed()
  }

  /**
   * Delivered on the main thread because the handler updates views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLoginResultEvent(event: LoginResultEvent?) {
    if (null == event) {
      return
    }

    if (event.isSuccess()) {
      val userName = binding.activitySetUserInfoNickname.text
      // Only fills an empty field, so text the user has already typed is kept after login.
      if (userName.isEmpty()) {
        // 如果用户名为空，则取当前信息设置上
        if (UserInfoManager.getUserInfo().nickName.isNotEmpty()) {
          binding.activitySetUserInfoNickname
              .setText(UserInfoManager.getUserInfo().nickName)
          binding.activitySetUserInfoNickname.editText.setSelection(UserInfoManager.getUserInfo().nickName.length)
          // Also moves the baseline, so the refilled name alone doesn't enable the save button.
          originalNickName = UserInfoManager.getUserInfo().nickName
        }
      }
    }
  }


  override fun onClick(v: View) {
    when (v.id) {
      // 提交昵称
      R.id.btn_submit_nickname -> {
        submitNickName()
      }

      // 选择头像
      R.id.img_head_portrait -> {
        chooseAvatar()
      }
    }
  }

  /**
   * 选择用户头像
   */
  private fun chooseAvatar() {
    PopupLauncher.companion.getInstance().show(this,
        object : ResultCallback {
          override fun onResult(resultCode: Int, result: List<String>?) {
            // Only resultCode 0 is handled; any other code leaves the current avatar and file
            // unchanged.
            if (0 == resultCode) {
              // Runs the view updates on the UI thread, whichever thread delivered the callback.
              runOnUiThread {
                avatarFile = File(result!![0])
                binding.imgHeadPortrait.setImage(result[0])
                binding.imgHeadPortrait.setCornerRadius(ScreenUtils.dipToPxFloat(this@SetUserInfoActivity, 42f))
              }
            }
          }
        }, true)
  }

  /**
   * 提交昵称
   */
  private fun submitNickName() {
    // The trimmed value only decides emptiness; code keeps the untrimmed text, so "  Tom " is
    // submitted with its spaces.
    val name = binding.activitySetUserInfoNickname.text.trim { it <= ' ' }
    var code = ""
    if (name.isNotEmpty()) {
      code = binding.activitySetUserInfoNickname.text
    }
    // In mode 2, code is still empty when the name trims to nothing, which triggers the toast.
    if (userType == 2) {
      if (TextUtils.isEmpty(code)) {
        showToast("昵称不能为空")
        return
      }
      // Type 2 submits the name. Type 3 below uploads the picked avatar, if one was picked.
      uploadUserPhoto(null, code, 2)
    } else if (userType == 3) {
      uploadAvatarFromFile(avatarFile, null, 3)
    }
  }

}
