/*
 * Shows a paged, filterable, sortable list of compositions, with loading, connection-error and
 * empty panels, all driven by a CompositionListViewModel that a subclass supplies through
 * getViewModel. setupUI wires the click listeners and both lists, and picks up filters handed back
 * from the search screen. renderViewState turns each state into visible panels and list contents.
 * handleViewEvent turns one-off events into navigation. Subclasses supply the binding through
 * createBinding and pick the search destination in navigateToFilters.
 */
package compositionlist

import adapters.createListAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.compositions2.ActionGuidesListToGuideDetails
import app.compositions2.ActionGuidesTabFragmentToShareFragment
import app.ui.util.NavigationHelper
import deeplink.DeepLinkCompType
import compositionlist.BaseBindingFragment
import compositionlist.CompositionListViewModel.CompositionListState as CompositionListViewState
import compositionlist.CompositionListViewModel.ViewModelEvent as CompositionListViewEvent
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.share.ShareType
import com.solvirex.tacter.tft.databinding.FragmentCompositionListBinding
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.platform.analytics.events.CompSection
import com.solvirex.tacter.tft.platform.analytics.events.DeckType
import app.composition.filter.CompositionSearchFilterAdapter
import compositionlist.FlexibleLayoutHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import views.hide
import views.show

abstract class BaseCompositionListFragment: BaseBindingFragment(R.layout.fragment_composition_list) {

    /**
     * Each access calls createBinding() again and casts the result, so nothing is cached here; a
     * subclass returning another binding type fails with ClassCastException on first use.
     */
    private val binding: FragmentCompositionListBinding
        get() = createBinding() as FragmentCompositionListBinding

    /**
     * Built on first use in setupUI and kept for the fragment's whole lifetime, so if the view is
     * recreated the same adapter is attached again.
     */
    private val adapter by lazy {
        createListAdapter<Composition> {
            // The view-type, identity and content callbacks feed the diffing that submitList in
            // renderViewState relies on to update only the rows that changed.
            setViewType(LayoutIdProvider)
            setAreItemsSame(CompositionIdEquals)
            setAreContentsSame(CompositionEquals)

            // Clicks, like toggles and shares from each row go straight to the view model through
            // method references; the view model is looked up when each holder is created.
            setViewHolderFactory { view, viewType ->
                CompositionViewHolder(
                    view,
                    championsPerRow = FlexibleLayoutHelper.create(requireActivity(), 0, 32, 1),
                    onCompositionClick = viewModel::showCompositionDetails,
                    onLikeChanged = viewModel::handleLikeClicked,
                    onShare = viewModel::handleShareClicked
                )
            }
        }
    }

    /**
     * Called with the current filters when the view model asks for the search screen; each
     * subclass chooses the destination.
     */
    abstract fun navigateToFilters(filters: List<CompositionFilter>)

    override fun setupUI() {
        binding.filterLayout.setOnClickListener {
            viewModel.showSearchFilterDialog()
        }
        binding.clearFiltersButton.setOnClickListener {
            viewModel.clearFilters()
        }
        val layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.list.layoutManager = layoutManager
        binding.list.addItemDecoration(SpacingItemDecoration(this@BaseCompositionListFragment))
        // The scroll listener is given the same layout manager instance the list uses.
        binding.list.addOnScrollListener(EndlessScrollListener(layoutManager, this))

        binding.filterList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Starts empty; chips are filled from each DataLoaded state, where this adapter is cast
        // back to its type.
        binding.filterList.adapter =
            CompositionSearchFilterAdapter(ArrayList(), FilterEventHandler(this))


        binding.compositionListEmpty.clearFiltersContainer.setOnClickListener {
            viewModel.clearFilters()
        }
        binding.compositionListEmpty.editFiltersContainer.setOnClickListener {
            viewModel.showSearchFilterDialog()
        }

        // Filters handed back by the search screen arrive through the back stack entry, which the
        // pages share: the resumed page, the one the search was opened from, takes them
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<List<CompositionFilter>>("filters")
            ?.asFlow()?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            ?.onEach { filters ->
                if (filters != null) {
                    // flowWithLifecycle restarts collection on every resume and the LiveData
                    // replays its latest value to each new collector, so the filters are applied
                    // once and then reset to null below; the null check skips that reset value.
                    viewModel.getCompositionsFiltered(filters)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("filters", null)
                }
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun renderViewState(viewState: Any) {
        val compositionListViewState = viewState as CompositionListViewState

        // Every panel is hidden first, so only the ones matching the new state are shown; the list
        // itself is never hidden here.
        binding.compositionConnError.root.hide()
        binding.compositionListLoading.root.hide()
        binding.compositionListEmpty.root.hide()
        binding.clearFiltersButton.hide()

        when (compositionListViewState) {
            is CompositionListViewState.Loading -> {
                binding.compositionListLoading.root.show()
            }
            is CompositionListViewState.NotConnectedToInternetError -> {
                binding.compositionConnError.root.show()
                // Set again each time this state is rendered, replacing the previous listener.
                binding.compositionConnError.retryButton.setOnClickListener {
                    viewModel.reloadData()
                }
            }
            is CompositionListViewState.DataLoaded -> {
                // The empty panel and the clear button are chosen separately: no results with one
                // active filter shows both, results with no filters shows neither.
                if (compositionListViewState.data.isEmpty()) {
                    binding.compositionListEmpty.root.show()
                }
                if (compositionListViewState.filters.isNotEmpty()) {
                    binding.clearFiltersButton.show()
                }
                adapter.submitList(compositionListViewState.data)
                (binding.filterList.adapter as CompositionSearchFilterAdapter).submitList(
                    compositionListViewState.filters
                )

                // Re-set on every DataLoaded so the dialog opens with the latest sortBy checked.
                binding.sortingContainer.setOnClickListener {
                    showSortingDialog(compositionListViewState)
                }
                binding.sortingTitle.text =
                    requireContext().getString(compositionListViewState.sortBy.labelRes)
            }
        }
    }

    override fun handleViewEvent(viewEvent: Any) {
        val compositionListViewEvent = viewEvent as CompositionListViewEvent

        when (compositionListViewEvent) {
            is CompositionListViewEvent.GoToCompositionSearch -> {
                navigateToFilters(compositionListViewEvent.filters)
            }
            is CompositionListViewEvent.GoToDraroDor -> {
                // Opens the details screen for the chosen composition by its key and name;
                // navigateSafe is used for every navigation in this method.
                val action = ActionGuidesListToGuideDetails(
                    compositionListViewEvent.compositionPk,
                    compositionListViewEvent.name
                )
                NavigationHelper.navigateSafe(findNavController(), action)
            }
            is CompositionListViewEvent.GoToShareComposition -> {
                // Sharing from this list always uses the META deep-link and deck types and the
                // COMP_LIST section, with an empty string as the last argument.
                val action = ActionGuidesTabFragmentToShareFragment(
                    ShareType.Composition(
                        compositionListViewEvent.compositionPk,
                        compositionListViewEvent.compositionName,
                        DeepLinkCompType.META,
                        DeckType.META,
                        CompSection.COMP_LIST,
                        ""
                    )
                )
                NavigationHelper.navigateSafe(findNavController(), action)
            }
        }
    }

    /**
     * Offers the two sort orders with the current one checked; picking one reloads the list in
     * that order (ChangeSortingTask), Cancel leaves it as it is.
     */
    private fun showSortingDialog(state: CompositionListViewState.DataLoaded) {
        // If state.sortBy is neither option, indexOf returns -1 and the dialog opens with nothing
        // checked.
        val options = listOf(SortingOption.TrendingSorting, SortingOption.NewSorting)
        AlertDialog.Builder(requireContext())
            .setTitle("Sort guides by")
            .setSingleChoiceItems(
                options.map { requireContext().getString(it.labelRes) }.toTypedArray(),
                options.indexOf(state.sortBy)
            ) { dialog, which ->
                viewModel.viewModelScope.launch(block = ChangeSortingTask(viewModel, options[which]))
                // The sort change was launched in the view model's scope, so it keeps running
                // after the dialog closes or the view goes away.
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        const val initialValue = 0

        /**
         * Calls getViewModel() on every access and casts it; only code in this file can use it.
         */
        private val BaseCompositionListFragment.viewModel: CompositionListViewModel
            get() = getViewModel() as CompositionListViewModel
    }
}
