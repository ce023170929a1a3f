package network

import app.settings.Language
import app.settings.SharedPreferencesHolder
import arrow.core.Either
import com.solvirex.tacter.tft.networking.HttpHeader
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Add headers like Content Type of json to each request
 */
class HeaderInterceptor(val settings: SharedPreferencesHolder) : Interceptor {
    /**
     * Every request gets the JSON content type, language, key, version and OS headers, whatever
     * the endpoint.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The builder starts from the request's own headers and add() appends, so a header the
        // caller already set is sent twice rather than replaced.
        val headerBuilder: Headers.Builder = request.headers.newBuilder()

        // Add ContentType to each request
        headerBuilder.add(HttpHeader.ContentType.key(), "application/json")

        // A failed preference read falls back to English instead of failing the request.
        val appLanguage: Language = when (val result = settings.sharedPreferencesManager.getAppLanguage()) {
            is Either.Right -> result.value
            is Either.Left -> Language.EnglishLanguage
        }
        // The one-argument Locale has an empty country, so symbolCountry becomes "US". For
        // example, a code of "fr" sends "fr_US".
        val currentLocale = Locale(appLanguage.code)
        val appCode = if (currentLocale.language.isNullOrEmpty()) "en" else currentLocale.language
        val symbolCountry = if (currentLocale.country.isNullOrEmpty()) "US" else currentLocale.country
        headerBuilder.add(HttpHeader.AcceptLanguage.key(), "${appCode}_${symbolCountry}")

        // Add pre-shared key to each request
        headerBuilder.add(HttpHeader.xAPIKey.key(), "API_KEY_PLACEHOLDER")

        headerBuilder.add(HttpHeader.AppVersion.key(), "5.3.2")
        headerBuilder.add(HttpHeader.OS.key(), "Android")

        // Same url, method, body and tags as the original request, with the new headers
        val okhttpRequest = request.newBuilder()
            .headers(headerBuilder.build())
            .build()

        return chain.proceed(okhttpRequest)
    }
}
