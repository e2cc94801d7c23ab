/*
 * Lists the questions a user has favorited, using BaseMyFavoriteFragment with favorite type 4 and
 * a MyFavoriteQAPresenter. When a row is tapped, its new-answer flag is cleared locally and the
 * row is redrawn. A presenter is then asked to mark the post as read, the post's detail URL opens
 * in a web view, and a click event is sent.
 */
package com.ll.llgame.module.community.view.fragment.like

import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import com.ll.llgame.module.community.presenter.favorite.MyFavoriteQAPresenter
import app.task.base.BaseInfoTask
import app.task.api.TaskCallback
import app.download.code.StatusCodes
import app.analytics.Analytics
import app.common.AppUtils

/**
 * ClassName:MyFavoriteQAFragment
 */
class MyFavoriteQAFragment : BaseMyFavoriteFragment {
    constructor(uin: Long, isMine: Boolean) : super(uin, isMine)

    /**
     * Without arguments, the fragment uses the signed-in user's uin and passes isMine as false.
     */
    constructor() : super(UserInfoManager.getUserInfo().uin, false)

    override fun createPresenter(): TaskCallback {
        return MyFavoriteQAPresenter(this)
    }

    override fun bindItemClickListener() {
        getAdapter().setOnItemClickListener { adapter, view, position ->
            val task = adapter.data[position] as BaseInfoTask
            // The info is not changed in place. A copy is built with hasNewAnswer false and stored
            // back on the task, so notifyItemChanged redraws the row without the marker.
            if (task.info.question.hasNewAnswer) {
                val infoBuilder = task.info.toBuilder()
                val favoriteProto = task.info.question.toBuilder()
                favoriteProto.setHasNewAnswer(false)
                infoBuilder.setQuestion(favoriteProto.build())
                val favoriteInfo = infoBuilder.build()
                task.info = favoriteInfo
                adapter.notifyItemChanged(position)
                // A new presenter instance is created just for this mark-as-read call.
                val api = createPresenter() as MyFavoriteQAPresenter
                api.markAsRead(task.info.question.post.postId)
            }
            // The detail page opens on every tap, whether or not the flag was set.
            val detailUrl = task.info.question.post.detailUrl
            ViewJumpManager.openWebView(AppUtils.getContext(), "", detailUrl)
            Analytics.getInstance().newEvent().send(StatusCodes.FAVORITE_QA_CLICK)
        }
    }

    /**
     * This value goes to the base class as the favorite type.
     */
    override fun getFavoriteType(): Int {
        return 4
    }
}
