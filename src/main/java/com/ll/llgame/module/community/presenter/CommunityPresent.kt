package com.ll.llgame.module.community.presenter

import app.game.core.request.CommunityRequester
import app.item.model.ServerInfoItem
import app.model.SoftData
import app.model.SoftDataEx
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import com.data.proto.GamePostListResponse
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import com.ll.llgame.module.community.contract.CommunityPresenter
import com.ll.llgame.module.community.contract.CommunityView

/**
 * The community posts of the game shown on its detail page, page by page
 * (CommunityRequester.requestGamePosts): each post is a normal post row (ServerInfoItem) of the
 * community list, with the vote the post carries (none: an empty vote, no vote shown) and its
 * recommended reply when it has one.
 * Once released, late answers are dropped.
 */
class CommunityPresent : CommunityPresenter {

    private var view: CommunityView? = null
    private var softData: SoftData? = null
    private var softDataEx: SoftDataEx? = null

    fun attachView(view: CommunityView) {
        this.view = view
    }

    fun setSoftData(softData: SoftData) {
        this.softData = softData
    }

    fun setSoftDataEx(softDataEx: SoftDataEx?) {
        this.softDataEx = softDataEx
    }

    fun loadSubjectList(appId: Int, start: Int, count: Int, extra: Any?, callback: ListCallback<*>) {
        val sent = CommunityRequester.requestGamePosts(appId.toLong(), start, count, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                if (view == null) {
                    return
                }
                val res = result.data as? GamePostListResponse
                if (res == null || res.code != 0) {
                    onFailure(result)
                    return
                }
                val items = ArrayList<ListItemBase>()
                for (post in res.postsList) {
                    val item = ServerInfoItem()
                    item.data = post
                    item.extra = softData
                    item.detail = post.vote
                    if (post.hasRecommendReply()) {
                        item.network = post.recommendReply
                    }
                    items.add(item)
                }
                callback.onSuccess(items)
            }

            override fun onFailure(result: NetworkResult) {
                if (view != null) {
                    callback.onFail(result.code, result.message)
                }
            }
        })
        if (!sent) {
            callback.onFail()
        }
    }

    override fun release() {
        view = null
    }
}
