/*
 * Sends a follow request for the value reported through onPositionChanged and shows the outcome on
 * the StateHolder registered by onStateReady. onStateReady must run first; while view is null,
 * every updateState call is skipped. Code 0 gives updateState(false, false, userInfo), while codes
 * 1000 and 1001 give (false, true, userInfo). A failed response gives (false, true, null), and a
 * request that never starts gives (true, true, null).
 */
package app.community.member

import app.dialog.DialogUtils
import com.ll.llgame.core.manager.ActivityStack
import app.player.listener.ProgressListener
import app.player.listener.StateHolder
import app.game.core.request.CommunityRequester
import com.data.proto.CommunityMemberResponse
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.common.ToastUtil

class FollowPresenter: ProgressListener {

    private var view: StateHolder? = null

    override fun onPositionChanged(pos: Long) {
        // The holder is captured only to supply getStateInfo for the request; the callbacks read
        // the view field when the response arrives.
        val stateHolder = view
        val ret = CommunityRequester.follow(pos, NetworkRequest(object : NetworkCallback {
            override fun onSuccess(result: NetworkResult?) {
                if(result != null && result.data != null) {
                    val rsp = result.data as CommunityMemberResponse
                    val state = rsp.stateInfo
                    when {
                        rsp.code == 0 -> {
                            view?.updateState(false, false, state.userInfo)
                        }

                        rsp.code == 1000 -> {
                            view?.updateState(false, true, state.userInfo)
                        }
                        // Same state as 1000, plus a fixed toast message.
                        rsp.code == 1001 -> {
                            view?.updateState(false, true, state.userInfo)
                            ToastUtil.show("该用户已注销")
                        }
                        else -> {
                            // Other codes go to onFailure with a non-null result, so the
                            // login-expired check still runs.
                            onFailure(result)
                        }
                    }
                } else {
                    onFailure(result)
                }
                
            }

            override fun onFailure(result: NetworkResult?) {
                // The state is reset before the code check, so every failure path updates the
                // view, whether or not the notice is shown.
                view?.updateState(false, true, null)
                result?.let {
                    if(result.code == NetworkResult.CODE_LOGIN_EXPIRED) {
                        // The notice is attached to ActivityStack's current activity.
                        DialogUtils.showNoticeOnce(ActivityStack.getCurrentActivity())
                    }
                }
            }

            override fun onProgress(current: Int, total: Int) {
            }
        }, stateHolder?.getStateInfo()))
        if (!ret) {
            // This is the only path that passes true as the first flag.
            view?.updateState(true, true, null)
        }


    }

    override fun onStateReady(view: StateHolder) {
        this.view = view
    }
}
