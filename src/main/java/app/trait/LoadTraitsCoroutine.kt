/*
 * Extension that loads every trait from the view model's repository inside viewModelScope, so the
 * job ends with the view model, and maps the repository Result onto UI states.
 */
package app.trait

import androidx.lifecycle.viewModelScope
import app.result.Result
import com.solvirex.tacter.tft.sections.champions.traitsList.TraitsListViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Publishes Loading, then either the loaded traits or the error state.
fun TraitsListViewModel.getAllTraits(): Job = viewModelScope.launch {
    // Loading goes out before the repository call so observers can show a spinner while it runs.
    publishState(TraitsListViewModel.UiState.Loading)
    when (val result = repository.getAllTraits()) {
        is Result.Failure -> publishState(TraitsListViewModel.UiState.Error)
        is Result.Success -> publishState(TraitsListViewModel.UiState.Loaded(result.value))
    }
}
