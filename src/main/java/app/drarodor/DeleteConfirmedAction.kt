/*
 * Deletes the custom composition for compositionPk through the repository. On success it logs a
 * deletion event via tracker.logIfEnabled, then sends Close.
 */
package app.drarodor

import app.composition.analytics.DidDeleteCompositionEvent
import app.result.Result
import compositionlist.toResult
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel.ViewAction

suspend fun MyDraroDorViewModel.deleteConfirmedAction() {
    when (compositionsRepository.deleteCustomComposition(compositionPk).toResult()) {
        is Result.Success -> {
            tracker.logIfEnabled(DidDeleteCompositionEvent())
            sendEvent(ViewAction.Close)
        }

        is Result.Failure -> {
            // A failure keeps the screen open and sends Load instead of Close.
            sendEvent(ViewAction.Load)
        }
    }
}
