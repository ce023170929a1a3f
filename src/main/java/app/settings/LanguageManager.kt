/*
 * Switches the app language: updates the JVM default locale, logs the change, applies it through
 * Lingver, stores it in AppPreferences, then runs the callback.
 */
package app.settings

import android.app.Application
import android.content.Context
import logging.Logger
import app.tracking.TrackingEvent
import arrow.core.Either
import com.yariksoffice.lingver.Lingver
import okhttp3.Cache
import java.util.Locale

class LanguageManager(
    private val context: Context,
    val preferencesManager: AppPreferences,
    private val tracker: Logger,
    private val serverCache: Cache
) {
    fun setLanguage(configuredLanguage: Language, onCompletion: () -> Unit) {
        // Read before storing the new value; an unset language counts as English, so a first call
        // with English evicts nothing.
        val previousLanguage: Language = when (val result = preferencesManager.getAppLanguage()) {
            is Either.Right -> {
                result.value
            }
            is Either.Left -> Language.EnglishLanguage
        }
        val locale = Locale(configuredLanguage.code)
        Locale.setDefault(locale)
        tracker.logEvent(TrackingEvent.LocaleChange(configuredLanguage.code))
        try {
            Lingver.getInstance().setLocale(context, locale)
        } catch (e: IllegalStateException) {
            // Lingver is not initialized yet, so initialize it with the configured language
            Lingver.init(context as Application, configuredLanguage.code)
            Lingver.getInstance().setLocale(context, locale)
        }
        preferencesManager.setAppLanguage(configuredLanguage)
        // Cached HTTP responses are cleared only on an actual change; reselecting the same
        // language keeps them.
        if (configuredLanguage != previousLanguage) {
            serverCache.evictAll()
        }
        onCompletion()
    }
}
