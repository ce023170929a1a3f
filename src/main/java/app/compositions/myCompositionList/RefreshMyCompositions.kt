/*
 * Reloads the user's saved compositions: the state is set to loading directly on the state flow,
 * and the repository response is converted to a Result. The final state is then published through
 * updateViewState.
 */
package app.compositions.myCompositionList

import app.result.Result
import compositionlist.toResult
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel.ViewState

suspend fun MyCompositionListViewModel.refreshMyCompositions() {
    getStateFlow().value = ViewState.LoadingState
    // A failed request and an empty successful list both end in EmptyState, so the screen shows
    // the same state for either.
    val newState = when (val response = myCompositionsRepository.getMyCompositionsV2().toResult()) {
        is Result.Success -> {
            val list = response.value
            if (list.isNotEmpty()) {
                ViewState.DataLoaded(list)
            } else {
                ViewState.EmptyState
            }
        }
        is Result.Failure -> {
            ViewState.EmptyState
        }
    }
    updateViewState { newState }
}
