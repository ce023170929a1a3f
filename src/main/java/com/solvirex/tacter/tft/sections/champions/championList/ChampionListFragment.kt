/*
 * Shows champions in one of three layouts, a portrait grid by name or lists by cost or tier, plus
 * a bottom panel with the selected champion's cost, traits and items. renderViewState picks
 * loading, error or loaded content from ChampionListViewModel state. Loaded rendering swaps
 * adapters when the filter kind changes and resubmits lists when the selected position changes.
 * Clicks in every list go through the per-filter click handlers into handleChampionClicked, which
 * starts the view model's load. The ChampionClicked event navigates to the details screen.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import android.view.View
import android.view.animation.AnimationUtils
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.champion.AnimationEndListener
import app.champion.ChampionCategoryAdapter
import app.champion.ChampionPortraitAdapter
import app.champion.InjectableFragment
import app.champion.TierChampionsAdapter
import app.champions.ChampionToDetailsAction
import app.ui.util.GridLayoutManagers
import app.ui.util.navigateSafely
import app.ui.util.parseColorOrDefault
import app.ui.util.viewModelScope
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentChampionListBinding
import app.tft.comp.Champion
import kotlinx.coroutines.launch
import extensions.dpToPx
import views.gone
import views.hide
import views.setBorderColor
import views.visible
import images.loadImage

open class ChampionListFragment : InjectableFragment<FragmentChampionListBinding, ChampionListViewModel.ViewState, ChampionListViewModel.ChampionEvent, ChampionListViewModel>(R.layout.fragment_champion_list) {

    val binding: FragmentChampionListBinding by viewBinding(ChampionListBinder)

    override val viewModel: ChampionListViewModel by viewModels()

    /**
     * Selected position from the previous loaded render, or null when nothing was selected;
     * compared with the new one to decide whether lists are resubmitted.
     */
    private var lastScrollState: Pair<Int, Int>? = null
    /**
     * Which adapter is attached to championsList, as the local enum rather than the view model's
     * data-carrying filter.
     */
    private var currentFilter: ChampionFilter? = null

    /**
     * Each adapter is built on first use and kept for the fragment instance, so switching filters
     * reattaches it instead of creating a new one.
     */
    private val nameAdapter by lazy(
        { ChampionPortraitAdapter(NameChampionClickHandler(this)) }
    )
    private val costAdapter by lazy(
        { ChampionCategoryAdapter(CostChampionClickHandler(this)) }
    )
    private val tierAdapter by lazy(
        { TierChampionsAdapter(TierChampionClickHandler(this)) }
    )

    /**
     * The factory objects are () -> Adapter functions, so they serve directly as lazy
     * initializers.
     */
    private val traitsAdapter by lazy(ChampionTraitsAdapterFactory)
    private val itemsAdapter by lazy(DorraRioAdapterFactory)

    /**
     * Reads the pair per filter: ByName uses only second as an adapter index, while ByCost uses
     * first as the row and second as a pixel offset. For ByTier with second = 12, integer division
     * gives 12 / 5 * 40 = 80, so the row lands at dpToPx(-80) + 12 pixels.
     */
    fun applyScrollEvent(
        view: RecyclerView,
        filter: ChampionListViewModel.Filter,
        position: Pair<Int, Int>
    ) {
        if (filter is ChampionListViewModel.Filter.ByName) {
            view.scrollToPosition(position.second)
        } else if (filter is ChampionListViewModel.Filter.ByCost) {
            (view.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position.first, position.second)
        } else if (filter is ChampionListViewModel.Filter.ByTier) {
            // Shift the offset further up the more rows precede the selected one
            val offset = position.second / 5 * 40
            (view.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position.first, view.context.dpToPx(-offset) + position.second)
        }
    }

    /**
     * The champion's name, id and pk become the details navigation arguments, passed to
     * navigateSafely on this fragment's nav controller.
     */
    override fun onViewEvent(viewEvent: ChampionListViewModel.ChampionEvent) {
        when (viewEvent) {
            is ChampionListViewModel.ChampionEvent.ChampionClicked -> {
                val champion = viewEvent.champion
                val action = ChampionToDetailsAction(champion.name, champion.id, champion.pk)
                NavHostFragment.findNavController(this).navigateSafely(action)
            }
        }
    }

    /**
     * Attaches the panel's vertical traits list and horizontal items list to the adapters that
     * renderLoadedState later submits to, and routes each button to its view model action.
     */
    override fun setupViews() {
        binding.championsListSelectedChampionContainer.traitsList.adapter = traitsAdapter
        binding.championsListSelectedChampionContainer.traitsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.championsListSelectedChampionContainer.briraFenItemsList.adapter = itemsAdapter
        binding.championsListSelectedChampionContainer.briraFenItemsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.championsListSelectedChampionContainer.seeDetails.setOnClickListener {
            viewModel.onSeeDetailsClicked()
        }
        binding.championsListSelectedChampionContainer.closeText.setOnClickListener {
            viewModel.closeBriraFen()
        }
        binding.championsListNameFilterButton.setOnClickListener {
            viewModel.onNameFilterClicked()
        }
        binding.championsListCostFilterButton.setOnClickListener {
            viewModel.onCostFilterClicked()
        }
        binding.championsListTierFilterButton.setOnClickListener {
            viewModel.onTierFilterClicked()
        }
    }

    override fun renderViewState(viewState: ChampionListViewModel.ViewState) {
        // Both overlays are hidden first, so each state only shows its own, and Loaded shows
        // neither.
        binding.championsListLoading.root.hide()
        binding.championsConnError.root.hide()
        when (viewState) {
            ChampionListViewModel.ViewState.Loading -> {
                binding.championsListLoading.root.visible()
            }
            ChampionListViewModel.ViewState.Error -> {
                // The retry listener is set on every Error render, and each call replaces the
                // previous listener.
                binding.championsConnError.root.visible()
                (binding.championsConnError.tryAgainButton as View).setOnClickListener {
                    viewModel.onTryAgainClicked()
                }
            }
            is ChampionListViewModel.ViewState.Loaded -> {
                renderLoadedState(viewState)
            }
        }
    }

    open fun renderLoadedState(viewState: ChampionListViewModel.ViewState.Loaded) {
        val filter = viewState.filter
        val detailsState = viewState.briraFenState
        val position = when (detailsState) {
            ChampionListViewModel.DetailsState.Closed -> null
            is ChampionListViewModel.DetailsState.ChampionSelected -> detailsState.position
        }
        // False only when both renders share the same non-null position: selecting the champion at
        // (2, 5) twice skips resubmission on the second render, while any Closed render resubmits.
        val positionChanged = lastScrollState == null || position == null || lastScrollState != position
        // A filter is new when the list has no adapter yet, as on the first render of a fresh
        // view, or when its kind differs from the last one applied.
        val isNewFilter = { newFilter: ChampionFilter ->
            binding.championsList.adapter == null || newFilter != currentFilter
        }

        if (detailsState is ChampionListViewModel.DetailsState.Closed) {
            val root = binding.championsListSelectedChampionContainer.root
            // The close animation plays only on the shown-to-hidden transition, so repeated Closed
            // renders leave the panel alone.
            if (root.visibility != View.GONE) {
                val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.bottom_down)
                root.startAnimation(anim)
                root.visibility = View.GONE
            }
            binding.championsList.setPadding(0, requireContext().dpToPx(8), 0, 0)
        } else if (detailsState is ChampionListViewModel.DetailsState.ChampionSelected) {
            val champion = detailsState.champion
            val root = binding.championsListSelectedChampionContainer.root
            // On first show, the scroll is not applied here; filter and position go to
            // AnimationEndListener together with the slide-up animation.
            if (root.visibility != View.VISIBLE) {
                val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.bottom_up)
                    .apply {
                        duration = 300
                        setAnimationListener(
                            AnimationEndListener(this@ChampionListFragment, filter, detailsState.position)
                        )
                    }
                binding.championsListSelectedChampionContainer.root.startAnimation(anim)
                binding.championsListSelectedChampionContainer.root.visible()
            } else {
                // With the panel already visible, its measured height gives bottom padding of that
                // height plus 16dp, which keeps the last rows reachable above it.
                binding.championsList.setPadding(
                    0,
                    requireContext().dpToPx(8),
                    0,
                    requireContext().dpToPx(16) + binding.championsListSelectedChampionContainer.root.height
                )
                applyScrollEvent(binding.championsList, filter, detailsState.position)
            }

            with(binding.championsListSelectedChampionContainer) {
                championName.text = champion.name
                briraFenThumbnail.loadImage(champion.imageURL, 4.0)
                briraFenThumbnail.setBorderColor(
                    String.parseColorOrDefault(champion.costColor),
                    2.0
                )
                costText.text = "${getString(R.string.CostDisclaimer)} ${champion.cost}"
                (traitsAdapter as ListAdapter<Any?, *>).submitList(champion.traits)
                // The adapters are typed as plain RecyclerView.Adapter, hence the ListAdapter
                // casts to reach submitList; an empty item list hides the row instead.
                if (champion.items.isNotEmpty()) {
                    briraFenItemsList.visible()
                    (itemsAdapter as ListAdapter<Any?, *>).submitList(champion.items)
                } else {
                    briraFenItemsList.gone()
                }
                briraFenLoading.visibility = View.GONE
            }
        }
        // Each branch swaps adapter, layout manager and highlighted button only for a new filter
        // kind, resubmits only when the position changed, and then records the kind.
        if (filter is ChampionListViewModel.Filter.ByName) {
            val filterType = ChampionFilter.ByName
            if (isNewFilter(filterType)) {
                binding.championsList.adapter = nameAdapter
                binding.championsList.layoutManager =
                    GridLayoutManagers.create(requireContext(), 76)
                // Clearing all three buttons first leaves exactly one selected.
                resetFilterButtons()
                binding.championsListNameFilterButton.isSelected = true
            }
            if (positionChanged) {
                nameAdapter.submitList(filter.champions)
            }
            currentFilter = filterType
        } else if (filter is ChampionListViewModel.Filter.ByCost) {
            val filterType = ChampionFilter.ByCost
            if (isNewFilter(filterType)) {
                binding.championsList.adapter = costAdapter
                binding.championsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                resetFilterButtons()
                binding.championsListCostFilterButton.isSelected = true
            }
            if (positionChanged) {
                costAdapter.submitList(filter.champions)
            }
            currentFilter = filterType
        } else if (filter is ChampionListViewModel.Filter.ByTier) {
            val filterType = ChampionFilter.ByTier
            if (isNewFilter(filterType)) {
                binding.championsList.adapter = tierAdapter
                binding.championsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                resetFilterButtons()
                binding.championsListTierFilterButton.isSelected = true
            }
            if (positionChanged) {
                tierAdapter.submitList(filter.champions)
            }
            currentFilter = filterType
        }
        // Saved after every comparison so the next render compares against this one.
        lastScrollState = position
    }

    fun resetFilterButtons() {
        binding.championsListNameFilterButton.isSelected = false
        binding.championsListCostFilterButton.isSelected = false
        binding.championsListTierFilterButton.isSelected = false
    }

    /**
     * Cancelling the previous job lets a later click supersede a load still running for an earlier
     * champion. The job is stored on the view model so the next click can find it.
     */
    open fun handleChampionClicked(champion: Champion) {
        val model = viewModel
        model.briraFenJob?.cancel()
        model.briraFenJob = model.viewModelScope.launch {
            model.loadBriraFen(champion)
        }
    }

    enum class ChampionFilter {
        ByName, ByTier, ByCost
    }

    companion object
}
