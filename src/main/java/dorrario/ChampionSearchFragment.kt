/*
 * Adds a search box to the champion list. Each edit stores the text in searchQuery and re-renders
 * the Loaded state through ChampionSearchFilter, which keeps champions whose names contain the
 * query. A click is passed to onChampionClick, and the box is then emptied and unfocused.
 */
package dorrario

import androidx.core.widget.doAfterTextChanged
import app.composition.builder.NotesFocusListener
import app.tft.comp.Champion
import extensions.dpToPx
import views.show
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListFragment
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel

/**
 * Filtered list of champion, uses search query to filter the list
 */
class ChampionSearchFragment : ChampionListFragment() {

    var onChampionClick: (Champion) -> Unit = {}
    var onFocusChanged: (Boolean) -> Unit = {}

    var searchQuery = ""

    override fun setupViews() {
        super.setupViews()

        binding.championsListSearch.show()
        binding.championsList.setPadding(0, 0, 0, dpToPx(requireContext(), 67))

        binding.championsListSearch.onFocusChangeListener =
            NotesFocusListener(this)

        // Re-renders only when the view model is already Loaded; any other state picks up the
        // stored query on its next renderLoadedState.
        binding.championsListSearch.doAfterTextChanged { editable ->
            searchQuery = editable.toString()

            val state = viewModel.state
            if (state is ChampionListViewModel.ViewState.Loaded) {
                renderLoadedState(state)
            }
        }
    }

    /**
     * Emptying the box fires the watcher above, which resets searchQuery and shows the unfiltered
     * list again.
     */
    override fun handleChampionClicked(champion: Champion) {
        onChampionClick.invoke(champion)
        binding.championsListSearch.setText("")
        binding.championsListSearch.clearFocus()
    }

    /**
     * ByCost and ByTier hold groups of champions. Each group is filtered, and any group left empty
     * is dropped, so a query matching nothing in a cost group removes that group. ByName is
     * filtered as one list. The when has no else, so a new Filter subtype needs a branch here.
     */
    override fun renderLoadedState(state: ChampionListViewModel.ViewState.Loaded) =
        super.renderLoadedState(state.copy(filter = when (val filter = state.filter) {
            is ChampionListViewModel.Filter.ByCost -> ChampionListViewModel.Filter.ByCost(filter.champions.map { it.first to ChampionSearchFilter(this)(it.second) }
                .filter { it.second.isNullOrEmpty().not() })
            is ChampionListViewModel.Filter.ByName -> ChampionListViewModel.Filter.ByName(ChampionSearchFilter(this)(filter.champions))
            is ChampionListViewModel.Filter.ByTier -> ChampionListViewModel.Filter.ByTier(filter.champions.map { it.first to ChampionSearchFilter(this)(it.second) }
                .filter { it.second.isNullOrEmpty().not() })
        }))

    companion object {
        /** Read by NotesFocusListener. */
        const val DEFAULT_FLAGS = 0
    }
}
