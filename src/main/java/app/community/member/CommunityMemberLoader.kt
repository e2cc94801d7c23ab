package app.community.member

import android.view.View
import app.ad.config.ActivityHolder
import app.dialog.DialogUtils
import com.app.client.common.view.paging.PagedLoader
import app.home.model.DownloadSoftItem
import com.app.client.net.RequestExecutor
import com.data.proto.CommunityMemberResponse
import app.model.SoftData
import com.data.proto.network.NetworkCallback
import com.data.proto.network.NetworkResult
import app.common.ToastUtil
import i.f.a.a.a.f.c

/**
 * Pages the members of communityId. Each member becomes a DownloadSoftItem built from its soft.
 */
class CommunityMemberLoader(private val communityId: Long ) : PagedLoader<c>() {
    /**
     * load always starts at offset 0; only refresh passes a caller-chosen offset.
     */
    override fun load(count: Int, callback: Callback<*>?) {
        loadPage(0,count, callback)
    }

    override fun refresh(count: Int, offset: Int, callback: Callback<*>?) {
        // refresh takes count before offset, while loadPage takes offset first, hence the swapped
        // order.
        loadPage(offset, count, callback)
    }

    fun loadPage(offset: Int, count: Int, callback: Callback<*>?) {
        val ret = RequestExecutor.requestMemberList(
            offset, count, communityId,
            MemberListCallback(callback)
        )
        // Only a request that was not sent shows the toast. onFailure calls onError without one.
        if (!ret) {
            callback?.onError()
            ToastUtil.show(2131624228)
        }
    }
    
    
    internal class SoftClickListener(soft: SoftData) :View.OnClickListener {
        override fun onClick(v: View?) {
            // Clicking a member's soft entry does nothing.
        }
    }
    
    internal class MemberListCallback(private val callback: Callback<*>?) : NetworkCallback {
        override fun onSuccess(result: NetworkResult?) {
            if (result != null && result.data != null) {
                var rsp = result.data as CommunityMemberResponse
                // A nonzero rsp.code goes to onFailure, which tests result.code rather than
                // rsp.code.
                if (rsp.code == 0) {
                    val memberInfoList = rsp.memberList.items
                    var items = ArrayList<c>()
                    for (memberInfo in memberInfoList) {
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
            // Code 1001 shows the notice instead of calling onError. A null result ends in
            // onError.
            if (result != null && result.code == 1001) {
                DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
            } else {
                callback?.onError()
            }
        }

        override fun onProgress(current: Int, total: Int) {
            
        }
    }
}
