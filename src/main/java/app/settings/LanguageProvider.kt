/*
 * Passes through the stored language: Right when set, Left when AppPreferences reports none.
 */
package app.settings

import arrow.core.Either

class LanguageProvider(private val preferencesManager: AppPreferences) {
    fun getConfiguredLanguage(): Either<Throwable, Language> {
        return preferencesManager.getAppLanguage()
    }
}
