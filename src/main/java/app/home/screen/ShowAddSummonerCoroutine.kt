/*
 * Records a WillAddOwnSummonerEvent, with the session id as funnel id and TFT_HOME as section, and
 * then emits DialogDismissed followed by DialogHidden on the same navigation flow.
 */
package app.home.screen

import analytics.AuthEvent
import com.solvirex.tacter.tft.platform.analytics.events.EntryScreen
import com.solvirex.tacter.tft.sections.home.HomeViewModel
import com.solvirex.tacter.tft.sections.home.HomeViewModel.DialogState

suspend fun showAddSummonerCoroutine(viewModel: HomeViewModel) {
    viewModel.analyticsTracker.track(
        AuthEvent.WillAddOwnSummonerEvent(
            funnelId = viewModel.sessionId,
            section = EntryScreen.TFT_HOME,
        )
    )

    // first dismiss the dialog
    viewModel.navigationEvents.emit(DialogState.DialogDismissed)

    viewModel.navigationEvents.emit(DialogState.DialogHidden)
}
