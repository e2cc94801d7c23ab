package app.game.core.module.post.stat

import app.analytics.Analytics
import app.download.code.StatusCodes

/**
 * Reports that a recommended answer was shown (My answers marks each bind of one).
 */
class PostStatHelper private constructor() {

    fun track(postId: Int) {
        Analytics.getInstance().newEvent()
            .put("postID", postId.toString())
            .send(StatusCodes.RECOMMEND_ANSWER_SHOW)
    }

    companion object {
        val instance: PostStatHelper by lazy { PostStatHelper() }
    }
}
