package players

import com.solvirex.tacter.tft.sections.players.PlayersViewModel
import com.solvirex.tacter.tft.sections.players.PlayersViewModel.UiState
import kotlinx.coroutines.flow.collect
import mapping.toFavoriteSummoner

suspend fun PlayersViewModel.getAllFavorites() {
  with(playersRepository) {
    favoritesLocal.observeFavoritesChanges().collect { summoners ->
      favorites = summoners ?: emptyList()
      // A null list counts as empty and shows the Empty state.
      if (!summoners.isNullOrEmpty()) {
        val favoriteSummoners = summoners.map { it.toFavoriteSummoner(true, false) }
        state.value = UiState.Content(favoriteSummoners, getSavedRegionUseCase.getRegion(), isLoading = false)
      } else {
        state.value = UiState.Empty(getSavedRegionUseCase.getRegion())
      }
    }

    // Reached only after the observation flow above completes, because collect suspends until
    // then.
    updateLocalData().collect()
  }
}
