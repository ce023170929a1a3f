/*
 * Calls the repository's deleteMetaComposition for compositionPk and maps the outcome through
 * toResult into a success or failure branch. Success logs a DidDuplicateCompositionEvent and sends
 * Dismiss, while failure sends Retry. The caller passes the current Content state, which is read
 * only to pick the event type.
 */
package app.drarodor

import app.composition.analytics.DidDuplicateCompositionEvent
import app.composition.analytics.DidDuplicateCompositionEvent.DuplicateType.CUSTOM
import app.composition.analytics.DidDuplicateCompositionEvent.DuplicateType.MYCOMPOSITION
import app.result.Result
import compositionlist.toResult
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel.ViewAction
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel.ViewState

suspend fun MyDraroDorViewModel.duplicateCompositionAction(content: ViewState.Content) {
    when (compositionsRepository.deleteMetaComposition(compositionPk).toResult()) {
        is Result.Success -> {
            // The event type is MYCOMPOSITION when the content shows owner actions, otherwise
            // CUSTOM.
            tracker.logIfEnabled(
                DidDuplicateCompositionEvent(
                    compositionPk,
                    if (content.shouldShowOwnerActions) MYCOMPOSITION else CUSTOM
                )
            )
            sendEvent(ViewAction.Dismiss)
        }

        is Result.Failure -> {
            sendEvent(ViewAction.Retry)
        }
    }
}
