/*
 * Shows a composition search screen with a text filter, a horizontal row of selected filter chips
 * and three tabbed pages, backed by a view model built from navigation arguments. onCreateView
 * builds the view binding by hand, and onViewCreated connects each view to the view model. Typed
 * text and chip clicks go into the view model, and its uiState and events flows come back to drive
 * button visibility, the chip list, button text and navigation. The binding is shared state that
 * exists only between onCreateView and onDestroyView. A CommitFilter event hands the chosen
 * filters back to the previous screen through its saved state and closes this one.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.compositionList.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.composition.filter.CompositionSearchFilterAdapter
import app.composition.filter.CompositionSearchTabsBaseFragment
import app.composition.filter.CompositionSearchTabsFragmentArgs
import app.composition.filter.CompositionSearchTabsViewModel
import app.composition.filter.CompositionSearchTabsViewModelFactory
import app.composition.filter.CompositionTabsAdapter
import app.composition.filter.SearchTabsClickListener
import app.composition.filter.filterChipClick
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.CompositionFilter
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsViewPagerAdapter.CompositionTabsType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import compositionlist.SearchCompositionsSource
import compositionlist.FilteredCompositionsSource
import compositionlist.CompositionsSource
import com.solvirex.tacter.tft.databinding.CompositionSearchTabsBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import views.setVisible
import edittext.textChanges

class CompositionSearchTabsFragment : CompositionSearchTabsBaseFragment() {

    /**
     * Read lazily from the fragment's arguments; it supplies the guide category and the optional
     * filters that the view model factory uses.
     */
    private val navArgs by navArgs<CompositionSearchTabsFragmentArgs>()

    @Inject
    lateinit var searchFactory: CompositionSearchTabsViewModel.SearchCallback

    @Inject
    lateinit var searchSource: SearchCompositionsSource

    @Inject
    lateinit var filteredSource: FilteredCompositionsSource

    @Inject
    lateinit var compositionsSource: CompositionsSource

    /**
     * The factory lambda runs only on first access of viewModel, so navArgs and the injected
     * sources must be available by then. The guide category picks which injected source the view
     * model reads, and absent filter arguments become an empty list.
     */
    val viewModel by viewModels<CompositionSearchTabsViewModel>(
        factoryProducer = {
            val factory = searchFactory
            val guidesUseCase = when (navArgs.guideCategory) {
                CompositionTabsType.FEATURED -> searchSource
                CompositionTabsType.TRY_HARDING -> compositionsSource
                CompositionTabsType.FOR_FUN -> filteredSource
            }
            val filters = navArgs.filters?.toList() ?: emptyList()
            CompositionSearchTabsViewModelFactory(factory, guidesUseCase, filters)
        }
    )

    /**
     * Nullable so the view hierarchy can be released in onDestroyView; every binding!! below
     * assumes the view is still alive.
     */
    private var binding: CompositionSearchTabsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_composition_search_tabs, container, false)
        // Looks up every required child view; the id of the first missing one is reported
        var id = R.id.cancel_action
        val cancelAction = ViewLookup.findChildViewById(view, R.id.cancel_action) as TextView?
        if (cancelAction != null) {
            id = R.id.clear_filters_button
            val clearFiltersButton = ViewLookup.findChildViewById(view, R.id.clear_filters_button) as LinearLayout?
            if (clearFiltersButton != null) {
                id = R.id.filter
                val filter = ViewLookup.findChildViewById(view, R.id.filter) as TextInputEditText?
                if (filter != null) {
                    id = R.id.filter_layout
                    val filterLayout = ViewLookup.findChildViewById(view, R.id.filter_layout) as TextInputLayout?
                    if (filterLayout != null) {
                        id = R.id.filter_list
                        val filterList = ViewLookup.findChildViewById(view, R.id.filter_list) as RecyclerView?
                        if (filterList != null) {
                            id = R.id.show_comps_button
                            val showCompsButton =
                                ViewLookup.findChildViewById(view, R.id.show_comps_button) as LinearLayout?
                            if (showCompsButton != null) {
                                id = R.id.show_comps_text
                                val showCompsText = ViewLookup.findChildViewById(view, R.id.show_comps_text) as TextView?
                                if (showCompsText != null) {
                                    id = R.id.tab_layout
                                    val tabLayout = ViewLookup.findChildViewById(view, R.id.tab_layout) as TabLayout?
                                    if (tabLayout != null) {
                                        id = R.id.view_pager
                                        val viewPager =
                                            ViewLookup.findChildViewById(view, R.id.view_pager) as ViewPager2?
                                        if (viewPager != null) {
                                            // The layout's root must be a CoordinatorLayout,
                                            // otherwise this cast throws ClassCastException.
                                            val root = view as CoordinatorLayout
                                            binding = CompositionSearchTabsBinding(
                                                root, cancelAction, clearFiltersButton, filter,
                                                filterLayout, filterList, showCompsButton, showCompsText, tabLayout,
                                                viewPager
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the value set just before the failed lookup; for example, if
        // filter_layout is absent, the exception message names filter_layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding views after they are gone; the
        // flow collectors below run in the view lifecycle scope, which ends with the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tab titles come from a three-entry list indexed by position, so this adapter must
        // not expose more than three pages or the title lookup throws.
        binding!!.viewPager.adapter = CompositionTabsAdapter(this)
        // Each tab is titled after its page: champions, items, traits.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, position ->
            tab.text = getString(listOf(R.string.ChampionsTitle, R.string.ItemsTitle, R.string.TraitsTitle)[position])
        }.attach()

        // Debouncing waits 500 ms without a further change before searching: typing "a", "ab",
        // "abc" in quick succession sends only "abc" to getData.
        binding!!.filter.textChanges()
            .debounce(500)
            .onEach {
                viewModel.getData(it.toString())
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding!!.filterList.apply {
            layoutManager = LinearLayoutManager(requireContext(),
                LinearLayoutManager.HORIZONTAL, false)
            // Starts with an empty list; selected filters arrive later through submitList in the
            // uiState collector, whose cast relies on this adapter type.
            adapter = CompositionSearchFilterAdapter(
                mutableListOf()
            ) {
                when (it) {
                    is CompositionSearchFilterAdapter.FilterAction.CancelClick -> {
                        viewModel.onFilterItemClick(it.filter)
                    }
                    is CompositionSearchFilterAdapter.FilterAction.ChipClick -> {
                        // filterChipClick is launched in the view model's scope, so it keeps
                        // running even if this view is destroyed before it finishes.
                        viewModel.viewModelScope.launch { viewModel.filterChipClick(it.filter) }
                    }
                }
            }
        }

        binding!!.clearFiltersButton.setOnClickListener {
            // Both buttons delegate to SearchTabsClickListener and differ only in the integer
            // passed: 0 here and 1 for the show-comps button.
            SearchTabsClickListener(this, 0).onClick(it)
        }

        binding!!.showCompsButton.setOnClickListener {
            SearchTabsClickListener(this, 1).onClick(it)
        }

        binding!!.cancelAction.setOnClickListener {
            // Leaves without writing any filters back, unlike the CommitFilter path below.
            NavHostFragment.findNavController(this).navigateUp()
        }

        viewModel.uiState.onEach {
            // Visible only for Content with a Count chip state and at least one selected filter;
            // Loading, Empty, or Content with no filters yield false. Example: Content with Count
            // and an empty selection shows the show-comps button but hides this one.
            binding!!.clearFiltersButton.setVisible((it as? CompositionSearchTabsViewModel.UiState.Content)?.let {
                it.chipState is CompositionSearchTabsViewModel.ChipState.Count && it.selectedFilters.isNotEmpty()
            } ?: false)
            binding!!.showCompsButton.setVisible((it as? CompositionSearchTabsViewModel.UiState.Content)?.let {
                it.chipState is CompositionSearchTabsViewModel.ChipState.Count
            } ?: false)
            // Loading and Empty change nothing beyond the button visibility already set above.
            when (it) {
                is CompositionSearchTabsViewModel.UiState.Loading -> {

                }
                is CompositionSearchTabsViewModel.UiState.Empty -> {

                }
                is CompositionSearchTabsViewModel.UiState.Content -> {
                    val chipState = it.chipState
                    (binding!!.filterList.adapter as CompositionSearchFilterAdapter).submitList(it.selectedFilters)
                    if (chipState is CompositionSearchTabsViewModel.ChipState.Count) {
                        // Only a Count chip state updates this text; any other chip state leaves
                        // the previous text in place. With a count of 12, the string resource is
                        // formatted with "12".
                        binding!!.showCompsText.text =
                            getString(
                                R.string.CompositionsListFilterSearch_ShowCompsButton,
                                chipState.count.toString()
                            )
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only CommitFilter is handled here.
        viewModel.events.onEach {
            when (it) {
                is CompositionSearchTabsViewModel.FilterEvent.CommitFilter -> {
                    val rootController = NavHostFragment.findNavController(this)
                    // The filters are stored on the previous entry's saved state under "filters"
                    // before navigating up, so that screen can read them when it returns. With no
                    // previous entry nothing is stored, but navigation still happens.
                    rootController.previousBackStackEntry?.savedStateHandle?.set("filters",
                        it.filters)
                    rootController.navigateUp()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
