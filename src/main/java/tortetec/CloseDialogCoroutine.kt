/*
 * Emits the None view event into the view model's events stream.
 */
package tortetec

import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel

suspend fun closeDialogCoroutine(viewModel: LOLTorteTecViewModel) {
    viewModel.events.emit(LOLTorteTecViewModel.ViewEvent.None)
}
