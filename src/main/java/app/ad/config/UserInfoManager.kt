/*
 * Keeps the signed-in user's profile in one process-wide UserInfo and persists it by Java
 * serialization to the login file path. Login results, account details fetched from the server and
 * the community hide flag each update fields of that object and then rewrite the whole file
 * through saveUserInfo. loadUserInfo reads the file back. logout clears the account manager,
 * removes a local head image, blanks the salt, replaces the object with a fresh UserInfo and
 * deletes the file. Network methods report through callbacks and fall back to failure when the
 * request could not be sent.
 */
package app.ad.config

import android.text.TextUtils
import com.ll.llgame.R
import com.ll.llgame.model.UserInfo
import app.data.proto.AccountDetail
import app.model.AccountProto
import app.data.proto.CommunityData
import app.data.proto.LoginResult
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.common.AppUtils
import app.common.FileUtils
import app.common.ToastUtil
import app.common.file.FileWriter2
import com.xxlib.utils.log.Logger
import app.common.util.permission.PermissionUtils
import app.dialog.DialogUtils
import app.page.listener.AccountManager
import app.game.core.config.ConfigPaths
import app.game.core.api.user.account.AccountApi
import app.game.core.request.CommunityRequester
import com.ll.llgame.core.manager.ActivityStack
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object UserInfoManager {
    @JvmStatic
    @get:JvmName("currentUserInfo")
    @set:JvmName("replaceUserInfo")
    var userInfo: UserInfo = UserInfo()

    @JvmStatic
    fun getUserInfo(): UserInfo = userInfo

    interface UserInfoCallback {
        fun onSuccess()
        fun onFailure()
    }

    @JvmStatic
    fun logout() {
        AccountManager.getInstance().clear()
        deleteHeadImage()
        // Runs before resetUserInfo, while userName still holds the current name.
        userInfo.setSalt(userInfo.userName, "")
        resetUserInfo()
        deleteLoginFile()
        AccountManager.getInstance().status = 2
    }

    fun resetUserInfo() {
        userInfo = UserInfo()
    }

    fun deleteLoginFile() {
        try {
            val file = File(ConfigPaths.getLoginFilePath())
            if (file.exists()) file.delete()
        } catch (e: Exception) { e.printStackTrace() }
    }

    // Only local image files are deleted; remote URLs are left alone.
    fun deleteHeadImage() {
        val url = userInfo.headImgUrl
        // The empty check makes the !! hold. Any value not starting with http is treated as a
        // local path and passed to FileWriter2.deleteDir.
        if (!TextUtils.isEmpty(url) && !url!!.startsWith("http")) {
            Logger.e("UserInfoManager", "delete image $url")
            FileWriter2.deleteDir(url)
        }
    }

    val vipText: String
        get() = when (InitManager.adConfig?.level) {
            1, 2 -> InitManager.adConfig!!.vipTextShort
            3 -> InitManager.adConfig!!.vipText
            else -> ""
        }

    val vipLevel: Int
        get() = InitManager.adConfig?.level ?: 0

    fun loadUserInfo() {
        readUserInfoFromFile()
    }

    /**
     * A matching uin counts only while isLoggedIn is true.
     */
    fun isCurrentUser(uin: Long): Boolean = userInfo.isLoggedIn && userInfo.uin == uin

    fun readUserInfoFromFile() {
        var fis: FileInputStream? = null
        var ois: ObjectInputStream? = null
        try {
            fis = FileInputStream(ConfigPaths.getLoginFilePath())
            // An empty file is skipped and userInfo keeps its current value; a missing or
            // unreadable file ends in the catch block with the same result.
            if (fis.available() > 0) {
                ois = ObjectInputStream(fis)
                // A file holding any other type throws ClassCastException here, which the catch
                // block below handles.
                userInfo = ois.readObject() as UserInfo
                ois.close()
            }
            fis.close()
        } catch (e: Exception) {
            Logger.i("UserInfoManager", "get login info from local fail........")
            e.printStackTrace()
        } finally {
            // These closes cover the error paths, where the closes inside the try block were never
            // reached.
            try { ois?.close() } catch (e: IOException) { e.printStackTrace() }
            try { fis?.close() } catch (e: IOException) { e.printStackTrace() }
        }
    }

    @JvmStatic
    fun saveUserInfo() {
        val file = File(ConfigPaths.getLoginFilePath())
        // The old file is deleted first, so the newly serialized object replaces it completely.
        if (file.exists()) file.delete()
        try {
            FileUtils.createDirs(ConfigPaths.getLoginFilePath())
            file.createNewFile()
            val fos = FileOutputStream(ConfigPaths.getLoginFilePath())
            try {
                val oos = ObjectOutputStream(fos)
                oos.writeObject(userInfo)
                oos.close()
            } finally {
                fos.close()
            }
            // When external storage write permission is granted, an empty cache file is also
            // created if it is missing; nothing is written into it.
            if (PermissionUtils.hasPermission(AppUtils.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                val cache = File(ConfigPaths.getCachePath())
                if (!cache.exists()) cache.createNewFile()
            }
        } catch (e: IOException) { e.printStackTrace() }
    }

    @JvmStatic
    fun onLoginSuccess(login: LoginResult?, userName: String?) {
        // A null login returns without changing any state.
        if (login == null) return
        val loginKey = login.loginKey
        val uin = login.uin
        Logger.e("UserInfoManager", "userName $userName, uin $uin, login succ")
        val salt = login.salt
        userInfo.loginKey = loginKey
        userInfo.uin = uin
        userInfo.userName = if (userName.isNullOrEmpty()) "" else userName
        // A null salt leaves the stored salt unchanged, and setSalt receives the user name exactly
        // as passed in.
        if (salt != null) userInfo.setSalt(userName, salt)
        userInfo.isLoggedIn = true
        // Saved before the community sync, which saves again if its reply succeeds.
        saveUserInfo()
        syncCommunityHideState()
    }

    fun updateUserInfo(detail: AccountDetail?) {
        // Null string fields keep their old values; the WeChat nickname, real name and real id are
        // also skipped when empty. The numeric fields below are always overwritten.
        if (detail == null) return
        val userName = detail.userName
        if (userName != null) userInfo.userName = userName
        val nickName = detail.nickName
        if (nickName != null) userInfo.nickName = nickName
        val phoneNum = detail.phoneNum
        if (phoneNum != null) userInfo.phoneNum = phoneNum
        val headImage = detail.headImage
        if (headImage != null) {
            val url = headImage.url
            if (url != null) userInfo.headImgUrl = url
        }
        val weChatNickName = detail.weChatNickName
        if (!TextUtils.isEmpty(weChatNickName)) userInfo.weChatNickName = weChatNickName
        if (!TextUtils.isEmpty(detail.realName)) userInfo.realName = detail.realName
        if (!TextUtils.isEmpty(detail.realId)) userInfo.realId = detail.realId
        userInfo.realNameStatus = detail.realNameStatus
        userInfo.balance = detail.balance
        userInfo.rewardAmount = detail.rewardAmount
        userInfo.vipLevel = detail.vipLevel
        userInfo.channelType = detail.channelType
        saveUserInfo()
    }

    @JvmStatic
    fun refreshUserInfo(callback: UserInfoCallback?) {
        val online = AccountApi.requestUserInfo(object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val proto = result.data as? AccountProto
                // Requires result code 0 and account type 14; anything else, including a payload
                // that is not an AccountProto, goes to onFailure.
                if (proto != null && proto.resultCode == 0 && proto.accountType == 14) {
                    val detail = proto.accountDetail
                    if (detail != null) {
                        updateUserInfo(detail)
                        // The status changes only after updateUserInfo has merged and saved the
                        // detail.
                        AccountManager.getInstance().status = 3
                        callback?.onSuccess()
                    } else onFailure(result)
                } else onFailure(result)
            }
            override fun onFailure(result: NetworkResult) {
                callback?.onFailure()
                Logger.e("UserInfoManager", "updateUserInfo onFailure result.mErrorCode${result.code}")
            }
            override fun onProgress(current: Int, total: Int) {}
        })
        // The request was not sent, so the callback receives onFailure directly.
        if (!online) callback?.onFailure()
    }

    fun syncCommunityHideState() {
        CommunityRequester.requestHideState(object : NetworkCallback {
            override fun onSuccess(result: NetworkResult?) {
                // A null payload or a non-zero code is ignored; the local flag and the file stay
                // as they were.
                if (result?.data == null) return
                val data = result.data as CommunityData
                if (data.code == 0) {
                    userInfo.isHideMyCommunity = data.communityInfo.isHidden
                    saveUserInfo()
                }
            }
            override fun onFailure(result: NetworkResult?) {}
            override fun onProgress(current: Int, total: Int) {}
        })
    }

    fun setCommunityHidden(hidden: Boolean, callback: NetworkCallback?) {
        val requested = CommunityRequester.updateHideState(hidden, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult?) {
                if (result?.data == null) {
                    onFailure(result)
                    return
                }
                val data = result.data as CommunityData
                if (data.code == 0) {
                    // Stores the requested value rather than one from the reply, then shows a
                    // toast, calls back and saves, in that order.
                    userInfo.isHideMyCommunity = hidden
                    if (hidden) ToastUtil.show(R.string.community_title_hide) else ToastUtil.show(R.string.community_title_show)
                    callback?.onSuccess(result)
                    saveUserInfo()
                } else onFailure(result)
            }
            override fun onFailure(result: NetworkResult?) {
                // An expired login shows a notice dialog instead of calling the callback, so the
                // caller gets no failure in that case.
                if (result != null && result.code == NetworkResult.CODE_LOGIN_EXPIRED) {
                    DialogUtils.showNoticeOnce(ActivityStack.currentActivity())
                } else callback?.onFailure(result)
            }
            override fun onProgress(current: Int, total: Int) {}
        })
        // As in refreshUserInfo, a request that was never sent calls onFailure(null).
        if (!requested) callback?.onFailure(null)
    }
}
