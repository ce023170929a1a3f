/*
 * Holds the settings screen state, which starts as Loading and becomes Content once stored
 * preferences and the auth state are known. The init coroutine reads language, opening section and
 * the keep-screen-on flag once, falling back to defaults when a read fails. It then turns each
 * auth emission into a Content state. openSection and toggleKeepScreenOn each log an analytics
 * event, persist the new value and patch the Content state. changeLanguage hands the change to the
 * language manager, which updates the state later through the apply action.
 */
package com.solvirex.tacter.tft.sections.settings

import analytics.UserInteraction
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import app.auth2.AuthState
import kotlinx.coroutines.launch
import logging.Logger
import arrow.core.Either
import app.settings.actions.LanguageApplyAction
import app.settings.Language
import app.settings.LanguageManager
import app.settings.LanguageProvider
import app.settings.NavSection
import app.settings.OnboardingStore
import app.settings.SettingsStore
import app.settings.TrackedPreferencesStore
import app.settings.TrackedSettingsStore
import app.settings.UsernameProvider
import app.viewmodel.StateViewModel

class SettingsViewModel(
        private val getConfiguredAppLanguage: LanguageProvider,
        private val changeConfiguredLanguage: LanguageManager,
        private val getDefaultOpeningSection: SettingsStore,
        private val changeOpeningSection: TrackedPreferencesStore,
        private val getKeepScreenOn: OnboardingStore,
        private val changeConfiguredKeepScreenOn: TrackedSettingsStore,
        internal val authRepository: AuthRepository,
        internal val username: UsernameProvider,
        internal val analyticsTracker: Logger): StateViewModel<SettingsViewModel.ViewState, SettingsViewModel.Event>() {

    override fun createInitialState(): ViewState = ViewState.Loading

    init {
        viewModelScope.launch {
            // Stored values that can't be read fall back to defaults
            val language = when (val language = getConfiguredAppLanguage.getConfiguredLanguage()) {
                is Either.Right -> language.value
                is Either.Left -> Language.EnglishLanguage
            }
            // A failed section read falls back to NavSection.HOME, just as a failed language read
            // falls back to English.
            val section = when (val section = getDefaultOpeningSection.preferencesManager.getDefaultSection()) {
                is Either.Right -> section.value
                is Either.Left -> NavSection.HOME
            }
            // This key and its false default must match the write in toggleKeepScreenOn, or the
            // toggle would not survive a restart.
            val keepScreenOn = getKeepScreenOn.sharedPreferencesManager.prefs.getBoolean("keep_screen_on", false)

            // Language, section and screen flag are read once above; the first auth emission builds
            // Content from those values, and later ones change only userRegistered.
            authRepository.authState.collect { authState ->
                val current = currentViewState
                // Later emissions keep the current language, section and flag, which the user may
                // have changed since init. For example, if screen-on was toggled to true and the
                // user then logs in, the flag stays true and only userRegistered becomes true.
                stateFlow.value = if (current is ViewState.Content) {
                    current.copy(userRegistered = authState is AuthState.Logged)
                } else {
                    // Only the first emission reaches here, since state stays Content afterwards.
                    // The init values are used only this once.
                    ViewState.Content(
                            language = language,
                            initialAppSection = section,
                            shouldKeepScreenOn = keepScreenOn,
                            userRegistered = authState is AuthState.Logged
                    )
                }
            }
        }
    }

    /**
     * The event is logged and the section saved even while Loading. Only the view state update
     * waits for Content.
     */
    fun openSection(appSection: NavSection) {
        changeOpeningSection.tracker.logEvent(UserInteraction.OpenSection(appSection.toString()))

        changeOpeningSection.preferencesManager.setDefaultSection(appSection)

        val state = currentViewState
        if (state is ViewState.Content) {
            updateViewState {
                state.copy(initialAppSection = appSection)
            }
        }
    }

    fun toggleKeepScreenOn() {
        val state = currentViewState
        if (state is ViewState.Content) {
            // The new value is the negation of the shown state, not of the stored preference.
            val shouldKeepScreenOn: Boolean = !state.shouldKeepScreenOn
            updateViewState {
                state.copy(shouldKeepScreenOn = shouldKeepScreenOn)
            }
            // Logging and saving happen only in the Content branch, so a toggle while Loading does
            // nothing at all.
            changeConfiguredKeepScreenOn.tracker.logEvent(UserInteraction.KeepScreenOnSwitchChanged(shouldKeepScreenOn))
            // apply() writes to SharedPreferences asynchronously, so the state change is visible
            // before the write is on disk.
            changeConfiguredKeepScreenOn.sharedPreferencesManager.prefs.edit().putBoolean("keep_screen_on", shouldKeepScreenOn).apply()
        }
    }

    /**
     * Applies the language through the language manager; the new language reaches the view state
     * (LanguageApplyAction) once the manager has switched the locale.
     */
    fun changeLanguage(language: Language) {
        changeConfiguredLanguage.setLanguage(language, LanguageApplyAction(this, language))
    }

    sealed class Event {
        /**
         * The username is nullable, so handlers must cope with no name.
         */
        data class LogOut(val username: String?): Event()
        object Dismiss: Event()
    }

    sealed class ViewState {
        object Loading: ViewState()
        data class Content(val language: Language, val initialAppSection: NavSection, val shouldKeepScreenOn: Boolean, val userRegistered: Boolean): ViewState()
    }
}
