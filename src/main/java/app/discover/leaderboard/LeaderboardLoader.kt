/*
 * Loads one page of a leaderboard and turns each entry into a SoftHeaderItem carrying its absolute
 * rank, its soft data and the timestamp the page was requested with. Results and failures go to
 * the supplied ListCallback. onFail is reached when the request cannot be sent, the body is
 * missing or the result code is non-zero. Request headers come from the optional client.
 */
package app.discover.leaderboard

import app.home.callback.HeaderProvider
import app.home.model.SoftHeaderItem
import app.net.RequestExecutor
import app.data.model.V5DataProto
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import com.chad.library.adapter.base.ListCallback
import com.xxlib.utils.log.Logger

class LeaderboardLoader(var client: HeaderProvider?) {
    /** The leaderboard whose pages are loaded (0: the whole leaderboard). */
    var boardId = 0L

    fun loadLeaderboard(timestamp: Long, offset: Int, count: Int, callback: ListCallback<*>) {
        val isRequestSuccess: Boolean = RequestExecutor.loadLeaderboardData(boardId, timestamp, offset, count,
                NetworkRequest(object : NetworkCallback {

                    override fun onSuccess(result: NetworkResult) {
                        val response = result.data
                        if (response == null) {
                            onFailure(result)
                            return
                        }
                        val proto = response as V5DataProto
                        val code = proto.resultCode
                        if (code == 0) {
                            val protoData = proto.leaderboardData
                            val resultList = ArrayList<SoftHeaderItem>()
                            var index = 0
                            for (item in protoData.itemsList) {
                                val softHeaderItem = SoftHeaderItem()
                                // Rank is 1-based and absolute across pages: with offset 20, the
                                // third entry (index 2) gets position 23.
                                softHeaderItem.position = offset + index + 1
                                softHeaderItem.softData = item.softData
                                // The caller's timestamp is copied unchanged onto every item of
                                // the page.
                                softHeaderItem.timestamp = timestamp
                                resultList.add(softHeaderItem)
                                index++
                            }
                            callback.onSuccess(resultList)
                        } else {
                            onFailure(result)
                        }
                    }

                    override fun onFailure(result: NetworkResult) {
                        // A non-zero result code and a null body also arrive here through
                        // onSuccess, so all server-side failures share this path.
                        Logger.e("DiscoverLeaderBoardPresenter", "请求数据失败")
                        callback.onFail()
                    }

                    override fun onProgress(transferredBytes: Int, totalBytes: Int) {
                    }
                }, client?.getHeader()))
        if (!isRequestSuccess) {
            callback.onFail()
        }
    }
}
