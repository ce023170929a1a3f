/*
 * Holds the champion list screen's state as one ViewState value: loading, error, or a loaded
 * Filter of selectable champions plus a details panel state. Loading starts in init and fetches
 * all champions sorted by name. The filter and details handlers first clear selections and cancel
 * loadJob through cancelLoading, then hand the work to separate coroutine steps that take this
 * view model. Each Filter can rebuild itself with new selection flags and map a champion to a
 * (group, item) position, which DetailsState.ChampionSelected stores.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import androidx.lifecycle.viewModelScope
import app.champion.CostFilterCoroutine
import app.champion.HandleChampionClickedCoroutine
import app.champion.SeeDetailsCoroutine
import app.champion.SelectableChampion
import app.champion.TierFilterCoroutine
import app.result.Result
import app.champions2.ChampionsRepository
import app.tft.comp.Champion
import app.viewmodel.StateViewModel
import arrow.core.Either
import com.solvirex.tacter.tft.model.Tier
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChampionListViewModel(internal val repository: ChampionsRepository) : StateViewModel<ChampionListViewModel.ViewState, ChampionListViewModel.ChampionEvent>() {

    /**
     * The one running details load; briraFenJob reads and writes this same field, and
     * cancelLoading cancels it.
     */
    var loadJob: Job? = null

    init {
        // Starts the first load at construction, so the state leaves Loading without any call from
        // the screen.
        getAllChampionsFilteredByName()
    }

    override fun createInitialState(): ViewState {
        return ViewState.Loading
    }

    /**
     * Returns the posted state as well, so a caller can set and use it in one expression.
     */
    internal fun postViewState(viewState: ViewState): ViewState {
        mutableState.value = viewState
        return viewState
    }

    fun getAllChampionsFilteredByName() {
        viewModelScope.launch {
            postViewState(ViewState.Loading)

            // Sorting happens before wrapping, so the ByName list is alphabetical; each
            // SelectableChampion is built from the champion alone.
            val result = repository.getAllChampions()
                .map { champions -> champions.sortedBy { it.name }.map { SelectableChampion(it) } }
            // Any failure becomes the single Error state, from which onTryAgainClicked reloads.
            when (result) {
                is Result.Success -> {
                    val filter = Filter.ByName(result.value)
                    postViewState(ViewState.Loaded(filter))
                }

                is Result.Failure -> postViewState(ViewState.Error)
            }
        }
    }

    fun cancelLoading() {
        // Copied to a local so the smart cast to Loaded holds, since the property could change
        // between the check and the copy.
        val state = state
        if (state is ViewState.Loaded) {
            // Clears every selection and closes the details panel
            updateViewState {
                state.copy(
                    filter = state.filter.withSelection { false },
                    briraFenState = DetailsState.Closed
                )
            }
        }
        // Runs even when the state is not Loaded, so a running job is cancelled in every state.
        loadJob?.cancel()
    }

    // The list fragment's calls, each handing on to the step that does the work.
    var briraFenJob: Job?
        get() = loadJob
        set(value) {
            loadJob = value
        }

    /**
     * Suspends until HandleChampionClickedCoroutine, given this view model and the clicked
     * champion, finishes its invokeSuspend.
     */
    suspend fun loadBriraFen(champion: Champion) = HandleChampionClickedCoroutine(this, champion).invokeSuspend()

    // As app.champion.ChampionClickListener does: a filter change first cancels the selection and
    // a running details load; try again only loads.
    fun onNameFilterClicked() {
        cancelLoading()
        getAllChampionsFilteredByName()
    }

    fun onTryAgainClicked() = getAllChampionsFilteredByName()

    fun onCostFilterClicked() {
        cancelLoading()
        viewModelScope.launch { CostFilterCoroutine(this@ChampionListViewModel).invokeSuspend() }
    }

    fun onTierFilterClicked() {
        cancelLoading()
        viewModelScope.launch { TierFilterCoroutine(this@ChampionListViewModel).invokeSuspend() }
    }

    fun closeBriraFen() = cancelLoading()

    fun onSeeDetailsClicked() {
        val state = state
        // Does nothing unless a champion is selected; the step gets the state as read here, not
        // whatever is current when it runs.
        if (state is ViewState.Loaded && state.briraFenState is DetailsState.ChampionSelected) {
            viewModelScope.launch { SeeDetailsCoroutine(this@ChampionListViewModel, state).invokeSuspend() }
        }
    }

    sealed class ViewState {

        object Loading : ViewState()
        object Error : ViewState()

        /**
         * A new Loaded starts with the details panel closed unless a state is passed.
         */
        data class Loaded(
            val filter: Filter,
            val briraFenState: DetailsState = DetailsState.Closed
        ) : ViewState()
    }

    sealed class Filter {
        abstract fun withSelection(isSelected: (Champion) -> Boolean): Filter

        // Returns (group index, index within the group)
        abstract fun getPosition(champion: Champion): Pair<Int, Int>

        data class ByName(val champions: List<SelectableChampion>) : Filter() {
            // Keeps the order and the champions, recomputing only each selected flag;
            // cancelLoading passes a predicate that is always false.
            override fun withSelection(isSelected: (Champion) -> Boolean): Filter {
                return ByName(champions.map { SelectableChampion(it.champion, isSelected(it.champion)) })
            }

            override fun getPosition(champion: Champion): Pair<Int, Int> {
                // A name list has one group, so the group is always 0; a champion not in the list
                // gets item -1.
                return Pair(0, champions.indexOfFirst { it.champion.id == champion.id })
            }
        }

        data class ByCost(val champions: List<Pair<Int, List<SelectableChampion>>>) :
            Filter() {
            override fun withSelection(isSelected: (Champion) -> Boolean): Filter {
                return ByCost(champions.map { (cost, selectableChampions) ->
                    Pair(cost, selectableChampions.map { SelectableChampion(it.champion, isSelected(it.champion)) })
                })
            }

            override fun getPosition(champion: Champion): Pair<Int, Int> {
                // Groups are taken to be ordered by cost from 1, so cost 3 maps to group 2 without
                // searching.
                val groupPos = champion.cost - 1
                val itemPos =
                    champions.toMap()[champion.cost]?.indexOfFirst { it.champion.id == champion.id } ?: 0
                return Pair(groupPos, itemPos)
            }
        }

        data class ByTier(val champions: List<Pair<Tier, List<SelectableChampion>>>) :
            Filter() {
            override fun withSelection(isSelected: (Champion) -> Boolean): Filter {
                return ByTier(champions.map { (tier, selectableChampions) ->
                    Pair(tier, selectableChampions.map { SelectableChampion(it.champion, isSelected(it.champion)) })
                })
            }

            override fun getPosition(champion: Champion): Pair<Int, Int> {
                // Matches tiers by name; first throws NoSuchElementException when no group has the
                // champion's tier.
                val group = champions.first { it.first.name == champion.tier.name }
                // The group index comes from a second search over the same names, so with groups S
                // then A and a champion in A it is 1.
                val groupPos = champions.indexOfFirst { it.first.name == group.first.name }
                val itemPos = group.second.indexOfFirst { it.champion.id == champion.id }
                return Pair(groupPos, itemPos)
            }
        }
    }


    sealed class DetailsState {
        object Closed : DetailsState()

        /**
         * position holds the (group, item) pair from Filter.getPosition.
         */
        data class ChampionSelected(val champion: Champion, val position: Pair<Int, Int>) :
            DetailsState()
    }

    sealed class ChampionEvent {
        class ChampionClicked(val champion: Champion) : ChampionEvent()
    }
}
