/*
 * Drives a champion picker: loads the champion list once, maps the summoner's five most played
 * champion ids onto it, and publishes both as a state flow filtered by the search text. Each
 * searchQuery value, including the initial empty one, re-runs updateState from the cached lists,
 * so Content with empty lists can appear before loading ends. Selections leave through a shared
 * flow.
 */
package app.champion.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.di.MasteryComponentHolder
import app.lol.model.LOLChampion
import com.solvirex.tacter.tft.lol.data.matchlist.LOLMatchRepository as ChampionStatsSource
import data.champions.ChampionRemoteDataSource
import data.champions.ChampionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChampionFilterViewModel constructor(
    private val repository: ChampionRepository,
    private val statsSource: ChampionStatsSource,
    val summonerId: String
) : ViewModel() {

    val searchQuery = MutableStateFlow("")

    private val _state = MutableStateFlow<ViewState>(ViewState.Loading)
    val state: StateFlow<ViewState> get() = _state

    private val _actions = MutableSharedFlow<FilterAction>()
    val actions: SharedFlow<FilterAction> get() = _actions

    /**
     * Written only by the init coroutine; read by every later updateState call.
     */
    private var championsList = emptyList<LOLChampion>()
    private var mostPlayed = emptyList<LOLChampion>()

    init {
        searchQuery
                .onEach { updateState() }
                .launchIn(viewModelScope)

        viewModelScope.launch {
            championsList = repository.getLOLChampions()
            mostPlayed = getMostPlayedChampions(championsList)
            updateState()
        }
    }

    private fun updateState() {
        _state.update {
            // Case-insensitive substring match; an empty query matches every name.
            val championsList = championsList.filter { it.name.contains(searchQuery.value, true) }
            ViewState.Content(mostPlayed, championsList)
        }
    }

    private suspend fun getMostPlayedChampions(championsList: List<LOLChampion>): List<LOLChampion> {
        // Keeps the first() fallback below from throwing on an empty list.
        if (championsList.isEmpty()) {
            return emptyList()
        }
        // Ids without a matching champion fall back to the first champion
        return statsSource.getMostPlayedChampionIds(summonerId, 5).map { championId ->
            championsList.firstOrNull { it.championId.toString() == championId }
                ?: championsList.first()
        }
    }

    fun onChampionSelected(champion: LOLChampion) {
        viewModelScope.launch {
            // The shared flow has no replay or buffer, so an action emitted with no collector is
            // dropped.
            _actions.emit(FilterAction.SelectChampion(champion))
        }
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class Content(
            val mostPlayedChamps: List<LOLChampion>,
            val champions: List<LOLChampion>
        ) : ViewState()
    }

    sealed class FilterAction {
        data class SelectChampion(val champion: LOLChampion) : FilterAction()
    }

    interface FilterDependencies

    class ViewModelFactory(
        private val parent: FilterDependencies,
        private val summonerId: String
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored; this factory always builds ChampionFilterViewModel and casts it
         * unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The parent must also be a MasteryComponentHolder, or this cast throws.
            val component =
                    (parent as MasteryComponentHolder).appComponent
            return ChampionFilterViewModel(
                ChampionRepository(ChampionRemoteDataSource(component.appComponent.createApiService())),
                component.createMatchRepository(),
                summonerId
            ) as T
        }
    }
}
