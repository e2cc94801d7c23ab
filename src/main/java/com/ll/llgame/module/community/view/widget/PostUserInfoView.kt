package com.ll.llgame.module.community.view.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.config.ViewJumpManager
import app.analytics.Analytics
import app.common.ScreenUtils
import app.model.UserInfo2
import com.veltevio.basic_lib.widget.CommonImageView

/**
 * The author line of a post: avatar, nickname, and the time with its second text (IP
 * place or source). A tap on it opens the author's community main page (unless ignoreUserClick)
 * and reports curPageCode with the page's game, package and post.
 */
class PostUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), View.OnClickListener {

    val avatarView = CommonImageView(context)
    val nameView = TextView(context)
    val infoView = TextView(context)

    private var userInfo: UserInfo2? = null
    private var ignoreUserClick = false
    private var curPageCode = 0
    private var curPageTagName: String? = ""
    private var curPagePkgName: String? = ""
    private var communityTopId = 0L
    private var versionId: String? = ""

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = ScreenUtils.dipToPxInt(context, 36f)
        addView(avatarView, LayoutParams(size, size))
        val column = LinearLayout(context)
        column.orientation = VERTICAL
        val columnParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        columnParams.marginStart = ScreenUtils.dipToPxInt(context, 8f)
        addView(column, columnParams)
        nameView.textSize = 14f
        nameView.setTextColor(Color.parseColor("#333333"))
        infoView.textSize = 12f
        infoView.setTextColor(Color.parseColor("#999999"))
        column.addView(nameView)
        column.addView(infoView)
        isClickable = true
    }

    /** A tap opens the author's page, and then goes to a click listener a holder may have set too. */
    override fun performClick(): Boolean {
        onClick(this)
        return super.performClick()
    }

    fun setUserInfo(
        userInfo: UserInfo2?,
        userInfoText: String?,
        userInfoSubText: String?,
        ignoreUserClick: Boolean = false,
        hideIpAndTime: Boolean = false,
        curPageCode: Int = 0,
        curPageTagName: String? = "",
        curPagePkgName: String? = "",
        communityTopId: Long = 0L,
        versionId: String? = ""
    ) {
        this.userInfo = userInfo
        this.ignoreUserClick = ignoreUserClick
        this.curPageCode = curPageCode
        this.curPageTagName = curPageTagName
        this.curPagePkgName = curPagePkgName
        this.communityTopId = communityTopId
        this.versionId = versionId
        val nickName = if (userInfo == null) "" else if (userInfo.nickName.isNotEmpty()) userInfo.nickName else userInfo.nickname
        nameView.text = nickName
        avatarView.setImage(userInfo?.avatar ?: "")
        val info = listOf(userInfoText, userInfoSubText).filter { !TextUtils.isEmpty(it) }.joinToString("  ")
        if (hideIpAndTime || info.isEmpty()) {
            infoView.visibility = View.GONE
        } else {
            infoView.text = info
            infoView.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        val uin = userInfo?.uin ?: 0L
        if (ignoreUserClick || uin == 0L) {
            return
        }
        ViewJumpManager.openCommunityMain(uin, false, versionId ?: "")
        val event = Analytics.getInstance().newEvent()
        event.put("appName", curPageTagName ?: "")
        event.put("pkgName", curPagePkgName ?: "")
        event.put("postID", communityTopId.toString())
        event.send(curPageCode)
    }

    companion object {
        /**
         * The Java callers' form of setUserInfo with its defaults: a set bit of mask (bit 0 = the
         * first argument after view) takes that argument's default instead of the value passed.
         */
        @JvmStatic
        fun bindUserInfo(
            view: PostUserInfoView, userInfo: UserInfo2?, userInfoText: String?, userInfoSubText: String?,
            ignoreUserClick: Boolean, hideIpAndTime: Boolean, curPageCode: Int, curPageTagName: String?,
            curPagePkgName: String?, communityTopId: Long, versionId: String?, mask: Int, marker: Any?
        ) {
            view.setUserInfo(
                userInfo, userInfoText, userInfoSubText,
                if (mask and 8 != 0) false else ignoreUserClick,
                if (mask and 16 != 0) false else hideIpAndTime,
                if (mask and 32 != 0) 0 else curPageCode,
                if (mask and 64 != 0) "" else curPageTagName,
                if (mask and 128 != 0) "" else curPagePkgName,
                if (mask and 256 != 0) 0L else communityTopId,
                if (mask and 512 != 0) "" else versionId
            )
        }

        /** The author given as a post's User (name and avatar; no uin, so a tap opens nothing). */
        @JvmStatic
        fun bindUserInfo(
            view: PostUserInfoView, user: app.protocol.model.User?, userInfoText: String?, userInfoSubText: String?,
            ignoreUserClick: Boolean, hideIpAndTime: Boolean, curPageCode: Int, curPageTagName: String?,
            curPagePkgName: String?, communityTopId: Long, versionId: String?, mask: Int, marker: Any?
        ) {
            val info = user?.let {
                UserInfo2.newBuilder().setNickName(if (it.nickName.isNotEmpty()) it.nickName else it.nickname)
                    .setAvatar(it.avatar.url).build()
            }
            bindUserInfo(view, info, userInfoText, userInfoSubText, ignoreUserClick, hideIpAndTime,
                curPageCode, curPageTagName, curPagePkgName, communityTopId, versionId, mask, marker)
        }

        /** The author given as a question's UserInfo (name only). */
        @JvmStatic
        fun bind(
            view: PostUserInfoView, userInfo: app.proto.model.UserInfo?, userInfoText: String?, userInfoSubText: String?,
            ignoreUserClick: Boolean, hideIpAndTime: Boolean, curPageCode: Int, curPageTagName: String?,
            curPagePkgName: String?, communityTopId: Long, versionId: String?, mask: Int, marker: Any?
        ) {
            val info = userInfo?.let { UserInfo2.newBuilder().setNickName(it.nickName).build() }
            bindUserInfo(view, info, userInfoText, userInfoSubText, ignoreUserClick, hideIpAndTime,
                curPageCode, curPageTagName, curPagePkgName, communityTopId, versionId, mask, marker)
        }

        @JvmStatic
        fun bind(
            view: PostUserInfoView, userInfo: UserInfo2?, userInfoText: String?, userInfoSubText: String?,
            ignoreUserClick: Boolean, hideIpAndTime: Boolean, curPageCode: Int, curPageTagName: String?,
            curPagePkgName: String?, communityTopId: Long, versionId: String?, mask: Int, marker: Any?
        ) {
            bindUserInfo(view, userInfo, userInfoText, userInfoSubText, ignoreUserClick, hideIpAndTime,
                curPageCode, curPageTagName, curPagePkgName, communityTopId, versionId, mask, marker)
        }
    }
}
