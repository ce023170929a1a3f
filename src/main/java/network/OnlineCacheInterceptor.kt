/*
 * Rewrites each response after it arrives so that OkHttp's cache treats it as fresh for one
 * minute, whatever caching headers the server sent.
 */
package network

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Sets a one minute max-age Cache-Control header on each response
 */
class OnlineCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val modifiedResponse = chain.proceed(request)
        val cacheControl =
            CacheControl.Builder()
                .maxAge(1, TimeUnit.MINUTES)
                .build()

        val builder = modifiedResponse.newBuilder()
        builder.removeHeader("Pragma")
        builder.removeHeader("Cache-Control")
        // For this builder, toString() gives the header value max-age=60.
        builder.header("Cache-Control", cacheControl.toString())
        return builder.build()
    }
}
