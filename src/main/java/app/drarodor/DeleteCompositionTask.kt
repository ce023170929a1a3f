package app.drarodor

import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block the Java delete-confirmation listener (app.auth2.DialogButtonListener) launches as a
 * class: runs deleteConfirmedAction.
 */
class DeleteCompositionTask(
    private val viewModel: MyDraroDorViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteConfirmedAction()
}
