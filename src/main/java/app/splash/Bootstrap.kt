/*
 * Runs startup on SplashViewModel. It makes sure an app language is stored, taking it from the
 * system locale on first run, and that Lingver is set up. It stores HOME when no default section
 * is set. It then applies the stored language and, after a pause, reacts to every authentication
 * state.
 */
package app.splash

import android.os.Build
import app.auth2.AuthState.Loading
import arrow.core.Either.Left as Failure
import arrow.core.Either.Right as Success
import app.settings.Language.EnglishLanguage
import app.settings.Language.FrenchLanguage
import app.settings.Language.GermanLanguage
import app.settings.Language.SpanishLanguage
import app.settings.Language.TurkishLanguage
import com.solvirex.tacter.tft.sections.splash.SplashViewModel
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.delay
import java.util.Locale

suspend fun SplashViewModel.bootstrap() {
    val prefsResult = bootstrapUserPreferences.preferencesManager.getAppLanguage()

    // Any failed language read is handled like a first run, not only a missing value.
    if (prefsResult.isLeft()) {
        val context = bootstrapUserPreferences.application
        val currentLocale: Locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                context.resources.configuration.locale
            }

        // Initialize Lingver only if it has not been set up yet
        try {
            Lingver.getInstance()
        } catch (e: IllegalStateException) {
            Lingver.init(context, currentLocale)
        }

        // Unsupported system languages fall back to English
        bootstrapUserPreferences.preferencesManager.setAppLanguage(
            when (currentLocale.language) {
                "en" -> EnglishLanguage
                "fr" -> FrenchLanguage
                "es" -> SpanishLanguage
                "de" -> GermanLanguage
                "tr" -> TurkishLanguage
                else -> EnglishLanguage
            },
        )
    } else {
        val context = bootstrapUserPreferences.application
        // isLeft() was false here, so prefsResult is a Right.
        val firstLanguage = (prefsResult as Success).value
        // Only the language code is used, so a stored code such as "fr" yields a French locale
        // with no country.
        val defaultLocale = Locale(firstLanguage.code)

        try {
            Lingver.getInstance()
        } catch (e: IllegalStateException) {
            Lingver.init(context, defaultLocale)
        }
    }

    // Other failure values leave the default section unchanged.
    if (
        bootstrapUserPreferences.preferencesManager.getDefaultSection().isLeft() &&
        (bootstrapUserPreferences.preferencesManager.getDefaultSection() as Failure).value == app.settings.AppPreferences.ValueNotSetException.NOT_SET
    ) {
        bootstrapUserPreferences.preferencesManager.setDefaultSection(app.settings.NavSection.HOME)
    }

    // This read comes after the writes above, so a first run applies the language it just stored;
    // a failed read still falls back to English.
    val result = changeAppLanguage.preferencesManager.getAppLanguage()
    val value =
        when (result) {
            is Success -> result.value
            is Failure -> EnglishLanguage
        }

    changeAppLanguage.setLanguage(value, app.settings.NoOpCallback)

    delay(500)
    // The collection suspends for as long as the flow emits. Each Loading value starts an
    // anonymous login, and every other state emits the opening event again.
    authRepository.authState.collect { result ->
        when (result) {
            is Loading -> handleLoginAnonymous()
            else -> emitOpeningEvent()
        }
    }
}
