/*
 * Keeps the composition list screen's state as one of three variants written to stateFlow, and
 * keeps a pagination value that both fetch paths share. Construction calls loadCompositions, which
 * requests one page at a time. A successful page advances the page number and is either appended
 * to the loaded list or starts a new one, while a failure calls endReached.
 * getCompositionsFiltered resets paging and replaces the list with the first filtered page, and
 * later loadCompositions calls reuse those filters. The click handlers launch task objects in
 * viewModelScope and pass the view model in, so the tasks can reach its state and events.
 */
package compositionlist

import androidx.lifecycle.viewModelScope
import app.compositions.CompositionsRepository
import app.state.PaginationState
import app.viewmodel.StateViewModel
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.networking.ConnectivityException
import kotlinx.coroutines.launch
import logging.Logger
import app.result.Result

class CompositionListViewModel(
    private val getGuidesListUseCase: CompositionsQuerySource,
    internal val tracker: Logger,
) : StateViewModel<CompositionListViewModel.CompositionListState, CompositionListViewModel.ViewModelEvent>() {
    /**
     * The constructor does not set this, so any read before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var compositionsRepository: CompositionsRepository
    /**
     * Read and replaced by getCompositionsFiltered, loadCompositions and reloadData, and page only
     * moves forward after a successful response.
     */
    internal var pagination = PaginationState()
    /**
     * Writes the new state and returns it as the caller's own subtype, so a call can be chained.
     */
    internal fun <T : CompositionListState> updateState(
        newState: T,
    ): T = run {
        stateFlow.value = newState
        newState
    }

    override fun createInitialState(): CompositionListState =
        CompositionListState.Loading(SortingOption.TrendingSorting)

    /**
     * Every variant carries sortBy, so the chosen sort survives moves between loading, error and
     * loaded states.
     */
    sealed class CompositionListState {
        abstract val sortBy: SortingOption

        data class Loading(override val sortBy: SortingOption) : CompositionListState()
        data class NotConnectedToInternetError(override val sortBy: SortingOption) : CompositionListState()
        data class DataLoaded(
            val data: List<Composition>,
            val filters: List<CompositionFilter>,
            override val sortBy: SortingOption,
        ) : CompositionListState()
    }

    /**
     * Only enabled filters go to the query, but DataLoaded keeps the whole list, disabled ones
     * included, so the search screen gets all of them back.
     */
    fun getCompositionsFiltered(filters: List<CompositionFilter>) {
        pagination = PaginationState()
        viewModelScope.launch {
            val enabledChampions = filters.filterIsInstance<CompositionFilter.Champion>().filter { it.enabled }
            val enabledItems = filters.filterIsInstance<CompositionFilter.Item>().filter { it.enabled }
            val enabledTraits = filters.filterIsInstance<CompositionFilter.Trait>().filter { it.enabled }

            when (val response = getGuidesListUseCase.queryCompositions(
                champions = enabledChampions,
                items = enabledItems,
                traits = enabledTraits,
                page = pagination.page,
                pageSize = pagination.pageSize
            )) {
                is Result.Success -> {
                    CompositionListState.DataLoaded(
                        response.value, filters, SortingOption.TrendingSorting
                    ).also { updateState(it) }
                    // Advanced after the state is stored, so the next loadCompositions call asks
                    // for the page after this one.
                    pagination = pagination.copy(page = pagination.page + 1)
                }
                is Result.Failure -> {
                    updateState(CompositionListState.NotConnectedToInternetError(SortingOption.TrendingSorting))
                    pagination = pagination.endReached()
                }
            }
        }
    }

    fun loadCompositions() {
        // Once endReached has cleared hasMore, calls do nothing until reloadData or
        // getCompositionsFiltered resets pagination.
        if (pagination.hasMore) {
            pagination = pagination.copy(isLoading = true)
            // Loading is shown only when no list is on screen, so appending a page leaves the
            // current rows visible.
            if (getState() !is CompositionListState.DataLoaded) {
                stateFlow.value = CompositionListState.Loading(getState()?.sortBy ?: SortingOption.TrendingSorting)
            }
            // Filtered query when the loaded state has filters, otherwise a plain fetch by sort order.
            val useCase: suspend (Int, Int) -> Result<ConnectivityException, List<Composition>> = { offset, limit ->
                val stateAsDataLoaded = getState() as? CompositionListState.DataLoaded
                if (stateAsDataLoaded != null && stateAsDataLoaded.filters.isNotEmpty()) {
                    // The lambda reads the state when it runs, so it uses the filters held at that
                    // moment.
                    val champions = stateAsDataLoaded.filters.filterIsInstance<CompositionFilter.Champion>().filter { it.enabled }
                    val items = stateAsDataLoaded.filters.filterIsInstance<CompositionFilter.Item>().filter { it.enabled }
                    val traits = stateAsDataLoaded.filters.filterIsInstance<CompositionFilter.Trait>().filter { it.enabled }
                    getGuidesListUseCase.queryCompositions(champions = champions, items = items, traits = traits, page = offset, pageSize = limit)
                } else {
                    getGuidesListUseCase.fetchCompositions(
                        offset,
                        limit,
                        getState()?.sortBy ?: SortingOption.TrendingSorting
                    )
                }
            }

            viewModelScope.launch {
                // The page and pageSize are read as the coroutine starts, before the page is
                // advanced below.
                when (val response = useCase(pagination.page, pagination.pageSize)) {
                    is Result.Success -> {
                        pagination = pagination.copy(page = pagination.page + 1).copy(isLoading = false)
                        // A short page means nothing is left, for example a pageSize of 20 with 12
                        // results returned.
                        if (response.value.size < pagination.pageSize) {
                            pagination = pagination.endReached()
                        }

                        // Appends to the current list and keeps its filters and sort.
                        val stateAsDataLoaded = getState() as? CompositionListState.DataLoaded
                        if (stateAsDataLoaded != null) {
                            CompositionListState.DataLoaded(
                                stateAsDataLoaded.data + response.value, stateAsDataLoaded.filters, stateAsDataLoaded.sortBy
                            ).also { stateFlow.value = it }
                        } else {
                            // With no list loaded yet, this page starts a new list with no
                            // filters.
                            CompositionListState.DataLoaded(
                                response.value, listOf(),
                                getState()?.sortBy ?: SortingOption.TrendingSorting
                            ).also { stateFlow.value = it }
                        }
                    }
                    is Result.Failure -> {
                        pagination = pagination.endReached().copy(isLoading = false)
                        // A loaded list stays on screen after a failure, and the error state
                        // replaces only loading or error states.
                        if (getState() !is CompositionListState.DataLoaded) {
                            stateFlow.value =
                                CompositionListState.NotConnectedToInternetError(getState()?.sortBy ?: SortingOption.TrendingSorting)
                        }
                    }
                }
            }
        }
    }

    /**
     * The list's actions, each one run as its Task (or runner) in viewModelScope.
     */
    fun showCompositionDetails(composition: Composition) {
        // Each action runs its task as the coroutine block, with this view model passed in.
        viewModelScope.launch(block = ShowCompositionDetailsTask(this, composition))
    }

    fun handleLikeClicked(compositionId: String, isLiked: Boolean) {
        viewModelScope.launch(block = LikeClickedTask(this, isLiked, compositionId))
    }

    /**
     * The row hands over name then pk; the share event carries pk then name.
     */
    fun handleShareClicked(compositionName: String, compositionId: String) {
        viewModelScope.launch(block = ShareClickedTask(this, compositionId, compositionName))
    }

    /**
     * Opens the search screen with the loaded filters; nothing happens before a list is loaded.
     */
    fun showSearchFilterDialog() {
        val dataLoaded = getState() as? CompositionListState.DataLoaded ?: return
        viewModelScope.launch { GoToSearchRunner(this@CompositionListViewModel, dataLoaded).run() }
    }

    fun clearFilters() {
        viewModelScope.launch(block = ClearFiltersTask(this))
    }

    /**
     * Retry after an error: paging starts again from the first page.
     */
    fun reloadData() {
        pagination = PaginationState()
        loadCompositions()
    }

    init {
        // This block comes after the property initializers, so pagination is already set when the
        // first load runs.
        loadCompositions()
    }

    /**
     * One-off navigation requests sent through sendEvent, apart from the screen state.
     */
    sealed class ViewModelEvent {
        data class GoToDraroDor(val compositionPk: String, val name: String) : ViewModelEvent()
        data class GoToShareComposition(val compositionPk: String, val compositionName: String) : ViewModelEvent()
        data class GoToCompositionSearch(val filters : List<CompositionFilter>) : ViewModelEvent()
    }

    interface CompositionListCallback
}
