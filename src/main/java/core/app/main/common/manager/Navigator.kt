package core.app.main.common.manager

import android.content.Context
import android.content.Intent
import app.ad.config.ViewJumpManager
import app.channel.ApiUrls
import app.common.AppUtils
import com.ll.llgame.module.my_game.view.MyGameActivity
import com.ll.llgame.module.small_game.view.activity.SmallGameContainer

/**
 * Where the small-game screens lead: the game itself (SmallGameContainer, its page in GAME_URL),
 * its web pages (rank, intro, hot test), a game's detail and "my games".
 */
object Navigator {

    /** The page of the small game. */
    private fun gameUrl(): String = ApiUrls.pageApiBase + "ll_small_game_play"

    private fun openGame(context: Context, url: String) {
        val intent = Intent(context, SmallGameContainer::class.java)
        intent.putExtra("GAME_URL", url)
        if (context === AppUtils.getContext()) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openSmallGamePage(context: Context) = openGame(context, gameUrl())

    @JvmStatic
    fun startSmallGameRank(context: Context) = openGame(context, gameUrl())

    /** The practice game; remainTimes plays are left today. */
    @JvmStatic
    fun enterPracticeGame(context: Context, title: String, url: String, remainTimes: Long) =
        openGame(context, if (url.isEmpty()) ApiUrls.pageApiBase + "ll_small_game_practice?remain=" + remainTimes else url)

    @JvmStatic
    fun enterHotTestV2(context: Context, title: String, listId: Int) =
        ViewJumpManager.openWebView(context, title, ApiUrls.pageApiBase + "ll_hot_test_v2?id=" + listId)

    @JvmStatic
    fun enterSmallGameDetail(context: Context, title: String, gameId: Long) =
        ViewJumpManager.openGameDetail(context, title, "", gameId)

    @JvmStatic
    fun startSmallGameDetail(context: Context, title: String) = openIntroPage(context, title)

    @JvmStatic
    fun openIntroPage(context: Context, title: String) =
        ViewJumpManager.openWebView(context, title, ApiUrls.pageApiBase + "ll_small_game_intro")

    @JvmStatic
    fun startWebViewActivity(context: Context, title: String, url: String, shareUrl: String = "") =
        ViewJumpManager.openWebView(context, title, url)

    @JvmStatic
    fun openWebPage(context: Context, title: String, url: String, shareUrl: String = "") =
        ViewJumpManager.openWebView(context, title, url)

    @JvmStatic
    fun openMyGames() {
        val context = AppUtils.getContext()
        val intent = Intent(context, MyGameActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
