/*
 * Draws the settings body, but only when the view state is Content; any other state draws nothing.
 * On each composition it builds fresh row and legal-link handlers and passes in the visibility
 * flags, so row taps can open dialogs that the caller owns and draws.
 */
package app.settings.actions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.settings.SubscriptionStatus
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel.ViewState

internal class SettingsStateContent(
    val uiState: State<SettingsViewModel.ViewState>,
    val themeState: State<SubscriptionStatus>,
    val aboutVisibleState: MutableState<Boolean>,
    val feedbackVisibleState: MutableState<Boolean>,
    val viewModel: SettingsViewModel,
    val resetVisibleState: MutableState<Boolean>,
    val actions: SettingsActions,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading uiState.value here means each new view state recomposes this body.
        when (val state = uiState.value) {
            is ViewState.Content -> SettingsContent(
                loggedIn = state.userRegistered,
                selectedSection = state.initialAppSection,
                state.language,
                subscribed = themeState.value.isActive,
                autoLockEnabled = state.shouldKeepScreenOn,
                appVersion = stringResource(id = R.string.app_name) + " 5.3.2",
                itemCallback = SettingsEventHandler(
                    aboutVisibleState, feedbackVisibleState, viewModel, resetVisibleState,
                    actions
                ),
                legalCallback = SettingsItemClickHandler(
                    actions
                )
            )
            else -> {}
        }
    }
}
