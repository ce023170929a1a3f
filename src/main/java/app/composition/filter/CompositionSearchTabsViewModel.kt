/*
 * Builds the state of a screen for choosing composition filters. loadCompositions fetches all
 * champions, items and traits and turns each one into a CompositionFilter, marked enabled and
 * selected from the currently active filters. It keeps only those whose name matches the search
 * text and publishes them as UiState.Content. After each load or toggle, getCompositionsFiltered
 * queries one page of compositions for the selected filters and stores the result size in the
 * chip. Every step runs in viewModelScope against the single state flow, so each one reads a
 * snapshot and checks state again before writing.
 */
package app.composition.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.champions2.ChampionsRepository
import logging.ErrorLogger
import items.ItemRepository
import app.result.Result
import app.traits.TraitsRepository
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.networking.ConnectivityException
import compositionlist.CompositionsQuerySource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import java.util.Locale

class CompositionSearchTabsViewModel(
    private val championsRepository: ChampionsRepository,
    private val itemsRepository: ItemRepository,
    private val traitsRepository: TraitsRepository,
    private val getGuidesListUseCase: CompositionsQuerySource,
    val analyticsTracker: Logger,
    oldFilters: List<CompositionFilter>
) : ViewModel() {

    /**
     * oldFilters set the active set only until a Content state exists; after that, every load
     * takes its active filters from the state.
     */
    private val filters = oldFilters

    /**
     * Starts as Loading and is public and mutable, while uiState gives a read-only view of this
     * same flow.
     */
    val state =
        MutableStateFlow<UiState>(value = UiState.Loading)
    val uiState: StateFlow<UiState>
        get() = state.asStateFlow()

    val events = MutableSharedFlow<FilterEvent>()

    init {
        // Runs the first load as soon as the view model is created, so the screen leaves Loading
        // without any call from the view.
        getData("")
    }

    private suspend fun loadCompositions(query: String) {
        val value = state.value
        // Once Content exists, the active set is whatever is selected in it; before that, the
        // constructor's filters are used as given.
        val activeFilters = if (value is UiState.Content) getActiveFilters(value) else filters
        // Switching to an empty Content before the repository calls means the screen leaves
        // Loading even if every source fails.
        if (value !is UiState.Content) state.value = UiState.Content(chipState = ChipState.Idle, filters = listOf())

        val championsResult = championsRepository.getAllChampions()

        // Each source becomes a list of filters; only those matching the query are kept
        val champions = when (championsResult) {
            is Result.Success -> {
                championsResult.value.map {
                    // enabled is true when any active filter has the same id, and selected also
                    // needs that active filter to be enabled. A failure gives an empty list for
                    // that kind only, so the other kinds still show.
                    CompositionFilter.Champion(
                        id = it.pk,
                        icon = it.imageURL,
                        name = it.name,
                        iconTrait1 = it.traits.getOrNull(0)?.imageURL,
                        iconTrait2 = it.traits.getOrNull(1)?.imageURL,
                        iconTrait3 = it.traits.getOrNull(2)?.imageURL,
                        enabled = activeFilters.any { f -> f is CompositionFilter.Champion && f.id == it.pk },
                        selected = activeFilters.any { f -> f is CompositionFilter.Champion && f.id == it.pk && f.enabled }
                    )
                }.filter { matchesQuery(toFilter = it, query = query, allFilters = activeFilters) }
            }

            is Result.Failure -> listOf()
        }

        val itemsResult = itemsRepository.getAllItems()
        val items = when (itemsResult) {
            is Result.Success -> {
                itemsResult.value.map {
                    CompositionFilter.Item(
                        id = it.pk,
                        icon = it.imageURL,
                        name = it.name,
                        parentIcon1 = it.from.getOrNull(0)?.imageURL,
                        parentIcon2 = it.from.getOrNull(1)?.imageURL,
                        enabled = activeFilters.any { f -> f is CompositionFilter.Item && f.id == it.pk },
                        selected = activeFilters.any { f -> f is CompositionFilter.Item && f.id == it.pk && f.enabled }
                    )
                }.filter { matchesQuery(toFilter = it, query = query, allFilters = activeFilters) }
            }

            is Result.Failure -> listOf()
        }

        val traitsResult = traitsRepository.getAllTraits()
        val traits = when (traitsResult) {
            is Result.Success -> {
                traitsResult.value.map {
                    CompositionFilter.Trait(
                        id = it.pk,
                        icon = it.imageURL,
                        name = it.name,
                        enabled = activeFilters.any { f -> f is CompositionFilter.Trait && f.id == it.pk },
                        selected = activeFilters.any { f -> f is CompositionFilter.Trait && f.id == it.pk && f.enabled }
                    )
                }.filter { matchesQuery(toFilter = it, query = query, allFilters = activeFilters) }
            }
            is Result.Failure -> listOf()
        }

        val currentState = state.value
        // The combined list replaces the old one. With the query "ar", a champion named Garen
        // stays, because "garen" contains "ar".
        state.value = if (currentState is UiState.Content) {
            currentState.copy(filters = champions + items + traits)
        } else {
            UiState.Empty
        }

        // Refreshes the count chip for the new list.
        getCompositionsFiltered()
    }

    suspend fun getCompositionsFiltered() {
        val value = state.value
        // Does nothing until filters are shown.
        if (value !is UiState.Content) return

        // Resets the chip to Idle while the query runs, so the old count is not shown.
        state.value = value.copy(chipState = ChipState.Idle)

        // Only filters that are both selected and enabled are sent to the query.
        val champions = value.championFilters.filter { it.selected && it.enabled }
        val items = value.itemFilters.filter { it.selected && it.enabled }
        val traits = value.traitFilters.filter { it.selected && it.enabled }

        // The count is the size of the returned page 0, not a total. A failure is only logged and
        // leaves the chip Idle.
        when (
            val compositionsResult = getGuidesListUseCase.queryCompositions(
                champions = champions,
                items = items,
                traits = traits,
                page = 0,
                pageSize = 10
            )
        ) {
            is Result.Success -> {
                val current = state.value
                // Writes the count only if the filter list is still the one the query was built
                // from. A toggle during the query drops this result in favour of the newer call's
                // result.
                if (current is UiState.Content && current.filters == value.filters) {
                    state.value = current.copy(chipState = ChipState.Count(compositionsResult.value.size))
                }
            }
            is Result.Failure -> when (compositionsResult.exception) {
                is ConnectivityException -> ErrorLogger.log(compositionsResult.exception)
                else -> ErrorLogger.log(compositionsResult.exception)
            }
        }
    }

    /**
     * Each call launches its own coroutine and none is cancelled, so overlapping loads can finish
     * in any order and the last write to state wins.
     */
    fun getData(query: String) {
        viewModelScope.launch {
            loadCompositions(query = query)
        }
    }

    /**
     * Takes selected filters whether or not they are enabled.
     */
    fun getActiveFilters(value: UiState.Content) =
        value.filters.filter { it.selected }

    fun onFilterItemClick(filter: CompositionFilter) {
        viewModelScope.launch {
            val value = state.value
            if (value is UiState.Content) {
                // Matches on both id and concrete class, because a champion and an item can share
                // an id; only that one entry is replaced by its toggleSelected result.
                val filters = value.filters.map {
                    when {
                        (it.id == filter.id && it::class == filter::class) -> it.toggleSelected()
                        else -> it
                    }
                }
                state.value = value.copy(filters = filters)
                // Recounts with the new selection straight away.
                getCompositionsFiltered()
            }
        }
    }

    sealed class UiState {
        object Empty : UiState()
        object Loading : UiState()
        data class Content(
            val filters: List<CompositionFilter>,
            val chipState: ChipState
        ) : UiState() {
            /**
             * Computed on each access from filters, keeping their order within each kind.
             */
            val championFilters
                get() = filters.filterIsInstance<CompositionFilter.Champion>()
            val itemFilters
                get() = filters.filterIsInstance<CompositionFilter.Item>()
            val traitFilters
                get() = filters.filterIsInstance<CompositionFilter.Trait>()
            /**
             * Never empty: when nothing is selected, it holds the single NoneFilter entry.
             */
            val selectedFilters: List<CompositionFilter>
                get() {
                    val list = filters.filter { it.selected }
                    return if (list.isEmpty()) listOf(CompositionFilter.NoneFilter) else list
                }
        }
    }

    sealed class ChipState {
        object Idle : ChipState()
        data class Count(val count: Int) : ChipState() {
            /**
             * A count of 3 prints as Content(count=3).
             */
            override fun toString(): String = "Content(count=$count)"
        }
    }

    sealed class FilterEvent {
        /**
         * Wraps a filter list of the kind sent through events.
         */
        data class CommitFilter(val filters: List<CompositionFilter>) : FilterEvent()
    }

    interface SearchCallback {
    }

    // Filters already chosen are kept whatever the query
    fun matchesQuery(
        toFilter: CompositionFilter,
        query: String,
        allFilters: List<CompositionFilter>
    ): Boolean {
        // Compares lowercase forms in the device's default locale, so "GAREN" matches "gar". It
        // also keeps any filter equal to an entry of allFilters.
        return toFilter.name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) || allFilters.contains(toFilter)
    }
}
