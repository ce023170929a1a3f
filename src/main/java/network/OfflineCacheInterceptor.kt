/*
 * Chooses a cache policy for each outgoing request from the device's connectivity before passing
 * it down the chain. When no Wi-Fi, cellular or Ethernet transport is found, the request may be
 * answered only from OkHttp's cache, with entries up to 7 days stale; if nothing is cached, OkHttp
 * returns an unsatisfiable 504 response. When connected, a request that asked for no-cache is
 * forced to the network, and any other request accepts a cached answer up to 1 minute old.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.settings.ContextProvider
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Sets the request cache policy depending on the network connectivity
 */
class OfflineCacheInterceptor(val context: ContextProvider) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var cacheControl: CacheControl? = null
        val connectivityManager =
            context.context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
        var isConnected = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                // Only these three transports count as connected; null capabilities or any other
                // transport leave isConnected false, which sends the request down the cache-only
                // path.
                isConnected = capabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) == true ||
                        capabilities?.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) == true ||
                        capabilities?.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ) == true
            }
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null) {
                val networkType = activeNetwork.type
                isConnected = networkType == ConnectivityManager.TYPE_MOBILE ||
                        networkType == ConnectivityManager.TYPE_WIFI ||
                        networkType == ConnectivityManager.TYPE_ETHERNET
            }
        }

        if (!isConnected) {
            cacheControl =
                CacheControl.Builder()
                    .onlyIfCached()
                    .maxStale(7, TimeUnit.DAYS)
                    .build()
        } else {
            // This is parsed from the request's own headers, so an endpoint annotated with
            // Cache-Control: no-cache reaches the FORCE_NETWORK branch.
            val cacheControl1 = chain.request().cacheControl
            cacheControl = if (cacheControl1.noCache) {
                CacheControl.FORCE_NETWORK
            } else {
                CacheControl.Builder()
                    .maxAge(1, TimeUnit.MINUTES)
                    .build()
            }
        }

        val requestBuilder = chain.request().newBuilder()
        requestBuilder.removeHeader("Pragma")
        requestBuilder.removeHeader("Cache-Control")
        val request = requestBuilder.cacheControl(cacheControl).build()

        return chain.proceed(request)
    }
}
