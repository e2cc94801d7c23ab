/*
 * Loads a community's member list page by page and turns each member's soft data into a clickable
 * list item. Both paging entry points go through loadPage, which sends the request with a
 * MemberListCallback wrapping the list callback. If the request cannot be started, failure is
 * reported at once. A response is accepted only when it carries data with code 0; every other
 * outcome goes through onFailure, which reports onFail.
 */
package app.community.member

import android.view.View
import app.ad.config.ActivityHolder
import app.dialog.DialogUtils
import com.game.box.ui.paging.PageLoader
import com.chad.library.adapter.base.ListCallback
import app.home.model.DownloadSoftItem
import app.game.core.request.CommunityRequester
import com.data.proto.CommunityMemberResponse
import app.model.SoftData
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.common.ToastUtil
import com.ll.llgame.R
import com.chad.library.adapter.base.entity.ListItemBase

class CommunityMemberLoader(private val communityId: Long ) : PageLoader<ListItemBase>() {
    override fun loadFirst(count: Int, callback: ListCallback<ListItemBase>) {
        // The first page always starts at offset 0.
        loadPage(0,count, callback)
    }

    override fun loadRange(count: Int, offset: Int, callback: ListCallback<ListItemBase>) {
        // loadRange receives count before offset, but loadPage takes offset first, so the
        // arguments are swapped here.
        loadPage(offset, count, callback)
    }

    /**
     * The callback is nullable and every use goes through a safe call, so with a null callback
     * results and failures are dropped silently.
     */
    fun loadPage(offset: Int, count: Int, callback: ListCallback<ListItemBase>?) {
        val ret = CommunityRequester.requestMemberList(
            offset, count, communityId,
            MemberListCallback(callback)
        )
        // Only a request that was not sent shows the toast. onFailure calls onFail without one.
        if (!ret) {
            callback?.onFail()
            ToastUtil.show(R.string.common_network_error)
        }
    }
    
    
    internal class SoftClickListener(soft: SoftData) :View.OnClickListener {
        override fun onClick(v: View?) {
            // Clicking a member's soft entry does nothing.
        }
    }
    
    internal class MemberListCallback(private val callback: ListCallback<ListItemBase>?) : NetworkCallback {
        override fun onSuccess(result: NetworkResult?) {
            if (result != null && result.data != null) {
                // The cast assumes the data is a CommunityMemberResponse; any other type throws
                // ClassCastException.
                var rsp = result.data as CommunityMemberResponse
                if (rsp.code == 0) {
                    val memberInfoList = rsp.memberList.itemsList
                    var items = ArrayList<ListItemBase>()
                    for (memberInfo in memberInfoList) {
                        // One item per member, in response order; an empty member list still
                        // reaches onSuccess as an empty list.
                        val item = DownloadSoftItem(memberInfo.soft)
                        item.setClickListener(SoftClickListener(memberInfo.soft))
                        items.add(item)
                    }
                    callback?.onSuccess(items)
                    
                } else {
                    onFailure(result)
                }
            } else {
                onFailure(result)
            }
        }

        override fun onFailure(result: NetworkResult?) {
            // Code 1001 shows the notice before calling onFail. A null result ends in
            // onError.
            if (result != null && result.code == NetworkResult.CODE_LOGIN_EXPIRED) {
                DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
                callback?.onFail()
            } else {
                // Reached for a null result as well as for any code other than the login-expired
                // one.
                callback?.onFail()
            }
        }

        override fun onProgress(current: Int, total: Int) {
            
        }
    }
}
