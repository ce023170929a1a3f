/*
 * Emits a GoToShareComposition event with the given title and url, whatever the list state is.
 */
package compositionlist

import compositionlist.CompositionListViewModel.ViewModelEvent

class ShareClickedTask(
    private val viewModel: CompositionListViewModel,
    private val title: String,
    private val url: String,
) : Task {
    override suspend fun execute() {
        viewModel.sendEvent(ViewModelEvent.GoToShareComposition(title, url))
    }
}
