package com.solvirex.tacter.tft.sections.splash

import app.auth2.AuthRepository
import app.auth2.SignInResult
import app.settings.AppConfig
import app.settings.AppPreferences
import app.settings.LanguageManager
import app.settings.NavSection
import app.settings.SettingsStore
import app.viewmodel.EventViewModel
import u4.a_2

class SplashViewModel(
    private val bootstrapUserPreferences: AppConfig,
    private val changeAppLanguage: LanguageManager,
    private val getDefaultOpeningSection: SettingsStore,
    private val sharedPreferencesManager: AppPreferences,
    private val authRepository: AuthRepository,
) : EventViewModel<SplashViewModel.ViewEvent>() {

    suspend fun bootstrap() {
        if (authRepository.signInAnonymously() is SignInResult.Error) {
            emitOpeningEvent()
        }
    }

    suspend fun emitOpeningEvent() {
        // The flag is written before onboarding is shown, so onboarding appears only once even if
        // the user leaves it early; apply() saves asynchronously.
        if (sharedPreferencesManager.preferences.getBoolean("has_completed_onboarding", false)) {
            val result = getDefaultOpeningSection.repository.getOpeningSection()
            // A b_2 result falls back to HOME.
            val section: NavSection = when (result) {
                is a_2.c_2 -> result.u
                is a_2.b_2 -> NavSection.HOME
            }
            sendEvent(ViewEvent.NavigateToSection(openingSection = section))
        } else {
            sharedPreferencesManager.preferences.edit().putBoolean("has_completed_onboarding", true).apply()
            sendEvent(ViewEvent.NavigateToOnboarding)
        }
    }

    /**
     * Sealed so that when over events in the activity stays exhaustive.
     */
    sealed class ViewEvent {
        object NavigateToOnboarding : ViewEvent()
        class NavigateToSection(val openingSection: NavSection) : ViewEvent()
    }
}
