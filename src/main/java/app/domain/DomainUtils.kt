/*
 * Checks one of two fixed domains by fetching a fixed page on the IO dispatcher and comparing the
 * body to a fixed expected string. Any other domain, or an empty one, returns false without a
 * request.
 */
package app.domain

import android.text.TextUtils
import android.util.Log
import app.common.net.NetUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object DomainUtils {
    private const val TAG = "DomainUtils"

    suspend fun fetchResult(url: String): String = withContext(Dispatchers.IO) {
        val result = NetUtils.fetchString(url, 1000)
        result
    }

    @JvmStatic
    fun isDomainWorking(domain: String): Boolean {
        // An empty string returns false before any network call.
        if (TextUtils.isEmpty(domain)){
            Log.i(TAG, "domain is null")
            return false
        }

        if (!(domain.equals("portal-one.example") || domain.equals("portal-two.example"))){
            Log.i(TAG, "domain is $domain, is not support to check!!!")
            return false
        }

        val url = if (domain.equals("portal-two.example")){
            "https://portal-two.example/LdksM8pen10YHS5ReDF3mVIUX3Pm8.html"
        }else{
            "https://portal-one.example/LdksM8pen10YHS5ReDF3mVIUX3Pm8.html"
        }

        // runBlocking blocks the calling thread until the IO fetch returns.
        val result = runBlocking {
            fetchResult(url).also{
                Log.i(TAG, "result:$it")
            }
        }

        // Only an exact match gives true; any other body gives false.
        if ("Ku45fJyvEoa7Xh0ILQKD8FCElTtyfYVNZEAAl0ro8sg=".equals(result)){
            return true
        }else{
            return false
        }
    }
}
