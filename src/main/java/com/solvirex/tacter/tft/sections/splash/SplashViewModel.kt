/*
 * Decides where the app opens after the splash and delivers that choice to the activity as a
 * ViewEvent. On the first run it marks onboarding as done and sends NavigateToOnboarding. On later
 * runs it reads the default section and sends NavigateToSection.
 */
package com.solvirex.tacter.tft.sections.splash

import app.auth2.AuthRepository
import app.auth2.SignInResult
import app.settings.AppConfig
import app.settings.AppPreferences
import app.settings.LanguageManager
import app.settings.NavSection
import app.settings.SettingsStore
import app.viewmodel.EventViewModel
import arrow.core.Either

class SplashViewModel(
    val bootstrapUserPreferences: AppConfig,
    val changeAppLanguage: LanguageManager,
    private val getDefaultOpeningSection: SettingsStore,
    private val sharedPreferencesManager: AppPreferences,
    val authRepository: AuthRepository,
) : EventViewModel<SplashViewModel.ViewEvent>() {

    /**
     * Sends the opening event only when anonymous sign-in returns an Error; a successful result
     * emits nothing from here.
     */
    suspend fun handleLoginAnonymous() {
        if (authRepository.signInAnonymously() is SignInResult.Error) {
            emitOpeningEvent()
        }
    }

    suspend fun emitOpeningEvent() {
        if (sharedPreferencesManager.prefs.getBoolean("has_completed_onboarding", false)) {
            val result = getDefaultOpeningSection.preferencesManager.getDefaultSection()
            // A Left result falls back to HOME.
            val section: NavSection = when (result) {
                is Either.Right -> result.value
                is Either.Left -> NavSection.HOME
            }
            sendEvent(ViewEvent.NavigateToSection(openingSection = section))
        } else {
            // The flag is written before onboarding is shown, so the next launch goes straight to
            // a section even if onboarding was left unfinished.
            sharedPreferencesManager.prefs.edit().putBoolean("has_completed_onboarding", true).apply()
            sendEvent(ViewEvent.NavigateToOnboarding)
        }
    }

    sealed class ViewEvent {
        object NavigateToOnboarding : ViewEvent()
        class NavigateToSection(val openingSection: NavSection) : ViewEvent()
    }
}
