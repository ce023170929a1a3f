/*
 * Exposes summoners as a UI state flow. The state starts in Loading and becomes Content each time
 * the local store emits the summoners for the given ids. Meanwhile every id is requested from the
 * remote source in turn. The factory takes the repository from the app component, so the
 * dependencies it receives must also be a SummonerComponentHolder.
 */
package app.home.args

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.db.fetch.fetchSummoner
import app.db.transaction.AddSummonerFunction
import app.db.transaction.FindSummonerByIdFunction
import app.db.transaction.LOLSummonerRepository
import app.di.SummonerComponentHolder
import app.lol.model.Summoner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SummonerListViewModel(
    private val repository: LOLSummonerRepository,
    private val summonersId: List<String>,
    private val selectedSummoner: String,
) : ViewModel() {

    /**
     * Content always carries the selectedSummoner given at construction; only the summoner list
     * differs between emissions.
     */
    sealed class SummonerListUiState {
        object Loading : SummonerListUiState()

        data class Content(
            val summoners: List<Summoner>,
            val selectedSummoner: String
        ) : SummonerListUiState()
    }

    val state: MutableStateFlow<SummonerListUiState> = MutableStateFlow(SummonerListUiState.Loading)

    class SummonerListViewModelFactory(
        private val dependencies: SummonerListDependencies,
        private val summonerIds: List<String>,
        private val selectedSummoner: String,
    ) : ViewModelProvider.Factory {
        // modelClass is not checked: the factory always builds a SummonerListViewModel and casts
        // it to T.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Throws ClassCastException when the dependencies object does not also implement
            // SummonerComponentHolder.
            val appComponent = dependencies as SummonerComponentHolder
            val championRepository = appComponent.appComponent.createLolSummonerRepository()

            @Suppress("UNCHECKED_CAST")
            return SummonerListViewModel(championRepository, summonerIds, selectedSummoner) as T
        }
    }

    init {
        // Observe the stored summoners, then refresh each one from the remote source
        viewModelScope.launch {
            // The flow is collected in a child coroutine because collect suspends while the flow
            // is active; collecting it inline would hold back the remote loop below.
            repository.localDataSource.findSummonersById(summonersId).also { flow ->
                viewModelScope.launch {
                    flow.collect { summoners ->
                        state.update { SummonerListUiState.Content(summoners, selectedSummoner) }
                    }
                }
            }

            // Ids are handled in list order; an empty list makes no remote call.
            for (id in summonersId) {
                FindSummonerByIdFunction(repository.remoteDataSource).fetchSummoner(
                    id,
                    champion = AddSummonerFunction(repository.localDataSource)
                )
            }
        }
    }

    interface SummonerListDependencies
}
