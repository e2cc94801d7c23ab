/*
 * Keeps the list of installed games that have a newer version on the server, and tells registered
 * observers whenever that list changes. requestNeedUpdateGames sends the user-visible installed
 * apps to the server from a worker thread. For each returned game that is installed locally, is
 * older than the server version and has a download url, it stores an entry; it then marks the list
 * loaded, notifies observers and saves a copy to a file in the background. refreshPackage
 * re-checks one package after it changes on the device and drops its entry once the package has
 * caught up or is gone. Every notification is posted through a main-looper handler.
 */
package app.ad.config

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.content.pm.PackageInfo
import com.ll.llgame.model.DownloadInfo
import app.model.AppInfo
import app.data.proto.GameResponse
import app.model.Info
import app.model.SoftData
import torvivio.core.Original
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.common.AppUtils
import app.base.util.VersionUtils
import com.xxlib.utils.log.Logger
import app.game.core.config.ConfigPaths
import app.client.core.common.BackgroundExecutor
import app.net.RequestExecutor
import kotlin.concurrent.thread

/**
 * The single instance is built from the application context through the companion, so the handler,
 * store and observers last as long as the process.
 */
class PackageStateManager private constructor(private val context: Context) {
    val store = PendingUpdateList()
    /**
     * Bound to the main looper, so observer callbacks and the save snapshot run on the main thread
     * whatever thread triggered them.
     */
    private var handler: Handler = Handler(context.mainLooper)
    private val observers = ArrayList<PackageObserver>()

    companion object {
        // Created on the first getInstance call, using the application found by AppUtils.
        private val holder: PackageStateManager by lazy {
            PackageStateManager(AppUtils.findApplication())
        }

        @Synchronized
        @JvmStatic
        fun getInstance(): PackageStateManager = holder
    }

    interface PackageObserver {
        fun onPackageStateChanged(list: PendingUpdateList)
    }

    /**
     * Iterates a copy of the installed list. Only entries passing InstalledApps.isUserOrUpdatedSystemApp are
     * sent, as name, package and version.
     */
    private fun buildSoftwareList(): ArrayList<AppInfo> {
        val installed = InstalledApps.companion.getInstance().getInstalledApps()
        val result = ArrayList<AppInfo>()
        for (info in installed) {
            if (InstalledApps.companion.isUserOrUpdatedSystemApp(info.mPkgName)) {
                val builder = AppInfo.newBuilder()
                builder.setAppName(info.mLabel)
                builder.setPackageName(info.mPkgName)
                builder.setVersionName(info.mVersion)
                result.add(builder.build())
            }
        }
        return result
    }

    fun refreshPackage(packageName: String) {
        // An empty name returns without touching the store and without notifying.
        if (TextUtils.isEmpty(packageName)) return
        // A package that is not installed makes getPackageInfo throw; the exception is caught and
        // treated as null, which sends the flow to the removal branch.
        val packageInfo = try {
            context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val localVersion = packageInfo?.versionName
        val item = store.findByPackage(packageName)
        if (packageInfo != null && item != null) {
            // The entry stays only while the installed version is still older than the stored one.
            // For example, local 1.2 against stored 1.3 gives cmp < 0 and the entry is kept, while
            // local 1.3 gives 0 and it is removed.
            val cmp = VersionUtils.compare(localVersion, item.appInfo.versionName)
            if (cmp >= 0) {
                store.removeByPackage(packageName)
            }
        } else {
            // Reached when the package is not installed, or when it has no entry in the store.
            store.removeByPackage(packageName)
        }
        // Observers are notified even when nothing was removed.
        scheduleNotify()
    }

    fun scheduleNotify() {
        handler.post {
            // Observers are copied before the loop so that an observer may add or remove itself
            // inside its callback.
            val snap = ArrayList(observers)
            for (item in snap) {
                // Every observer receives the same live store, not a copy.
                item.onPackageStateChanged(store)
            }
        }
    }

    @JvmOverloads
    fun addObserver(observer: PackageObserver, notifyImmediately: Boolean = true) {
        // A duplicate registration is ignored, and so is its immediate notify.
        if (!observers.contains(observer)) {
            observers.add(observer)
            if (notifyImmediately) scheduleNotify()
        }
    }

    fun removeObserver(observer: PackageObserver) { observers.remove(observer) }

    // Does nothing once the update list has already been loaded.
    @JvmOverloads
    fun requestNeedUpdateGames(callback: NetworkCallback? = null) {
        if (store.pendingFlag) return
        // Listing packages and sending the request run on a new thread, off the caller's thread.
        thread {
            val data = buildSoftwareList()
            Logger.e("PackageStateManager", "softwareObjects size ${data.size}")
            val executed = RequestExecutor.checkGameUpdates(data, object : NetworkCallback {
                override fun onSuccess(result: NetworkResult) {
                    val response = result.data as GameResponse
                    // A non-zero result code or an empty game list goes through onFailure, so the
                    // caller hears failure and pendingFlag stays false, which lets a later call
                    // try again.
                    if (response.resCode != 0) { onFailure(result); return }
                    val list = response.gameList
                    if (list == null || list.getCount() <= 0) { onFailure(result); return }
                    val items = ArrayList(list.itemsList)
                    Logger.e("PackageStateManager", "返回的游戏：${items.size}")
                    for (i in items.indices) {
                        val pkg = items[i].packageName
                        val version = items[i].versionName
                        val softData = SoftData.newBuilder().setSoftId(0L)
                        softData.setAppInfo(items[i])
                        // PendingUpdateList finds entries by base, the update rows read the name under base_info
                        // and download the update's url as the original package
                        softData.setBase(items[i]).setBaseInfo(items[i].baseInfo)
                            .setInfo(Info.newBuilder().setOriginal(Original.newBuilder().setUrl(items[i].detail.url)))
                        val soft = softData.build()
                        var pkgInfo: PackageInfo? = null
                        try { pkgInfo = context.packageManager.getPackageInfo(pkg, 0) } catch (e: Exception) { e.printStackTrace() }
                        val local = pkgInfo?.versionName
                        // An update is needed only when the game is installed locally (a non-empty
                        // local version) and the local version is lower. For example, local 2.0
                        // against server 2.1 qualifies; an uninstalled game yields a null local
                        // version and is skipped.
                        val need = !TextUtils.isEmpty(local) && !TextUtils.isEmpty(pkg) && VersionUtils.compare(local, version) < 0
                        // Entries without a download url are not stored, even when their version
                        // is newer.
                        if (need && !TextUtils.isEmpty(items[i].detail.url)) {
                            store.addOrReplace(soft)
                        }
                    }
                    // Set only after all entries are added, so later calls return early; notify,
                    // the caller's success and the save then follow in that order.
                    store.pendingFlag = true
                    scheduleNotify()
                    callback?.onSuccess(null)
                    saveNeedUpdateGamesAsync()
                }
                override fun onFailure(result: NetworkResult) {
                    Logger.e("PackageStateManager", "onFailure:${result.code}, ${result.data}")
                    store.pendingFlag = false
                    callback?.onFailure(null)
                }
                override fun onProgress(current: Int, total: Int) {}
            })
            // false means the request was never sent; the caller still receives onFailure, with no
            // result.
            if (!executed) {
                store.pendingFlag = false
                callback?.onFailure(null)
            }
        }
    }

    fun saveNeedUpdateGamesAsync() {
        handler.post {
            // The snapshot is taken on the main thread so the background write works on a fixed
            // list while the store may keep changing.
            val snapshot = ArrayList(store.needUpdateGames)
            BackgroundExecutor.getInstance().execute {
                // The save result is only logged; a failed write is not retried.
                val ok = DownloadInfo.saveNeedUpdateGamesToFile(snapshot, ConfigPaths.DATA_DIR + "NeedUpdateGames.v2list")
                Logger.e("PackageStateManager", "save NeedUpdateGames-->$ok")
            }
        }
    }
}
