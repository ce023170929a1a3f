/*
 * Wraps SharedPreferences for the app language, the default navigation section and a user id.
 * Setters write strings with apply, which persists asynchronously. Getters return Either and use
 * Left with the shared NOT_SET exception when a key is absent.
 */
package app.settings

import android.content.SharedPreferences
import arrow.core.Either

class AppPreferences(
    val prefs: SharedPreferences,
) {

    /**
     * NOT_SET is one shared instance, so its stack trace is captured once when the companion is
     * initialised rather than on each failed read. Callers can therefore compare it by identity.
     */
    class ValueNotSetException : Throwable("Value is not set in Shared Preferences") {
        companion object {
            val NOT_SET = ValueNotSetException()
        }
    }

    /**
     * Stores locale.code, but getAppLanguage recognises only the five codes in the companion, so
     * any other code is saved yet reads back as a Left.
     */
    fun setAppLanguage(locale: Language) {
        prefs.edit()
            .putString(APP_LANG_PREF_KEY, locale.code)
            .apply()
    }

    /**
     * Stores appSection.toString(), while getDefaultSection matches only "players", "tft_wiki",
     * "compositions" and "home". Any other stored string reads back as HOME.
     */
    fun setDefaultSection(appSection: NavSection) {
        prefs.edit()
            .putString(DEFAULT_SECTION, appSection.toString())
            .apply()
    }

    fun getAppLanguage(): Either<Throwable, Language> {
        val rawValue = prefs.getString(APP_LANG_PREF_KEY, null)
            ?: return Either.Left(ValueNotSetException.NOT_SET)
        // An unrecognised stored code gives a Left holding a bare IllegalArgumentException,
        // distinct from the missing-key Left. For example, a stored "it" yields
        // IllegalArgumentException, not NOT_SET.
        return when (rawValue) {
            EN_LANG_CODE -> Either.Right(Language.EnglishLanguage)
            ES_LANG_CODE -> Either.Right(Language.SpanishLanguage)
            DE_LANG_CODE -> Either.Right(Language.GermanLanguage)
            FR_LANG_CODE -> Either.Right(Language.FrenchLanguage)
            TR_LANG_CODE -> Either.Right(Language.TurkishLanguage)
            else -> Either.Left(IllegalArgumentException())
        }
    }

    /**
     * Unlike getAppLanguage, this returns a Left only for a missing key, never for an unknown
     * value.
     */
    fun getDefaultSection(): Either<Throwable, NavSection> {
        val rawValue = prefs.getString(DEFAULT_SECTION, null)
            ?: return Either.Left(ValueNotSetException.NOT_SET)
        return when (rawValue) {
            "players" -> Either.Right(NavSection.PLAYERS)
            "tft_wiki" -> Either.Right(NavSection.TFT_WIKI)
            "compositions" -> Either.Right(NavSection.COMPS)
            "home" -> Either.Right(NavSection.HOME)
            // Unknown stored values fall back to the home section.
            else -> Either.Right(NavSection.HOME)
        }
    }

    /**
     * Returns the stored string unchanged, and only a missing key gives a Left.
     */
    fun getUserId(): Either<Throwable, String> {
        val userId = prefs.getString("userId", null)
            ?: return Either.Left(ValueNotSetException.NOT_SET)
        return Either.Right(userId)
    }

    /**
     * Keys and language codes shared by the setters and getters. Renaming a key makes previously
     * saved values read back as not set.
     */
    companion object {
        private const val APP_LANG_PREF_KEY = "app_lang"
        private const val EN_LANG_CODE = "en"
        private const val ES_LANG_CODE = "es"
        private const val DE_LANG_CODE = "de"
        private const val FR_LANG_CODE = "fr"
        private const val TR_LANG_CODE = "tr"

        private const val DEFAULT_SECTION = "default_section"
    }
}
