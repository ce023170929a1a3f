/*
 * Keeps the view model's favorites and UI state in step with every emission of the locally stored
 * favorites, while a refresh of that local data runs in the same scope. coroutineScope returns
 * only after the launched collection ends.
 */
package players

import com.solvirex.tacter.tft.sections.players.PlayersViewModel
import com.solvirex.tacter.tft.sections.players.PlayersViewModel.UiState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mapping.toFavoriteSummoner

suspend fun PlayersViewModel.getAllFavorites() {
  coroutineScope {
  with(playersRepository) {
    launch {
    favoritesLocal.observeFavoritesChanges().collect { summoners ->
      favorites = summoners ?: emptyList()
      if (!summoners.isNullOrEmpty()) {
        val favoriteSummoners = summoners.map { it.toFavoriteSummoner(true, false) }
        state.value = UiState.Content(favoriteSummoners, getSavedRegionUseCase.getRegion(), isLoading = false)
      } else {
        state.value = UiState.Empty(getSavedRegionUseCase.getRegion())
      }
    }
    }

    // Runs while the observation launched above keeps collecting.
    updateLocalData().collect()
  }
  }
}
