/*
 * A dialog fragment that searches summoners by name in the region passed through navigation
 * arguments, and shows recent searches while the field is blank. onCreateView binds the views by
 * hand, then onViewCreated sets up the list, the close button and three flow collectors. Typed
 * text is debounced and sent to the view model. The view model publishes search states, which
 * switch the progress bar, list, title and not-found panel, and navigation events, which open
 * summoner details. The binding field is filled in onCreateView and read with !! everywhere after,
 * so every setup step depends on onCreateView having run first.
 */
package com.solvirex.tacter.tft.sections.players.search

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import com.google.android.material.textfield.TextInputLayout
import databinding.FragmentSummonerFavoriteSearchBinding
import databinding.SummonerNotFoundContainerBinding
import app.di.ActionGlobalToSummonerDetailsCopy
import app.favoritesearch.FavoriteSearchAdapter as TorteTecAdapter
import app.favoritesearch.FavoriteSearchSheetBase
import app.favoritesearch.SummonerFavoriteSearchFragmentArgs
import app.favoritesearch.SummonerFavoriteSearchViewModel
import app.favoritesearch.SummonerFavoriteSearchViewModel.NavigationEvent
import app.favoritesearch.SummonerFavoriteSearchViewModel.SearchState.SummonerFound as FoundState
import app.favoritesearch.SummonerFavoriteSearchViewModel.SearchState.InitialState
import app.favoritesearch.SummonerFavoriteSearchViewModel.SearchState.SummonerNotFound as NotFoundState
import app.favoritesearch.SummonerFavoriteSearchViewModel.SearchState.SummonerEmpty as RecentSearchesState
import app.favoritesearch.SummonerFavoriteSearchViewModel.SearchState.SearchingState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import extensions.navigateTo
import app.favoritesearch.SearchDialogShowListener
import views.hide
import views.setVisible
import views.show
import edittext.textChanges

class SummonerFavoriteSearchFragment : FavoriteSearchSheetBase() {

    /**
     * Null until onCreateView finds every required view; each later access dereferences it with
     * !!.
     */
    private var binding: FragmentSummonerFavoriteSearchBinding? = null

    /**
     * Read lazily by the viewModels factory below, so injection must be complete before viewModel
     * is first touched.
     */
    @Inject
    lateinit var searchFactory: SummonerFavoriteSearchViewModel.ViewModelDependencies

    /**
     * Keeps whatever dialog the base class builds and only attaches a SearchDialogShowListener,
     * which runs once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog.apply { setOnShowListener(SearchDialogShowListener(dialog)) }
    }

    /**
     * Its region is read both when building the view model and when formatting the not-found
     * message.
     */
    val navArgs: SummonerFavoriteSearchFragmentArgs by navArgs()

    /**
     * The factory lambda runs on first access, which in onViewCreated is setupViewStateObserver,
     * since the adapter callbacks only touch viewModel on a click; the region is fixed at that
     * creation.
     */
    val viewModel: SummonerFavoriteSearchViewModel by viewModels {
        SummonerFavoriteSearchViewModel.SummonerFavoriteSearchViewModelFactory(
            dependencies = searchFactory,
            region = navArgs.region,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        val view = inflater.inflate(R.layout.fragment_summoner_favorite_search, container, false)
        // Id of the view currently being looked up, reported if it is missing
        var missingId = R.id.favorites_close
        // Each lookup sets missingId before it runs, so the exception below names the first view
        // that is absent; for example, if the progress bar is missing, missingId is still
        // progress_bar_search_summoner when control falls through.
        val favoritesClose = ViewBindings.findChildViewById<ImageView>(view, R.id.favorites_close)
        if (favoritesClose != null) {
            missingId = R.id.progress_bar_search_summoner
            val progressBar = ViewBindings.findChildViewById<ContentLoadingProgressBar>(
                view,
                R.id.progress_bar_search_summoner,
            )
            if (progressBar != null) {
                missingId = R.id.recent_searches_title
                val recentSearchesTitle = ViewBindings.findChildViewById<TextView>(view, R.id.recent_searches_title)
                if (recentSearchesTitle != null) {
                    missingId = R.id.summoner_name
                    val summonerName = ViewBindings.findChildViewById<EditText>(view, R.id.summoner_name)
                    if (summonerName != null) {
                        missingId = R.id.summoner_name_layout
                        val summonerNameLayout = ViewBindings.findChildViewById<TextInputLayout>(
                            view,
                            R.id.summoner_name_layout,
                        )
                        if (summonerNameLayout != null) {
                            missingId = R.id.summoner_not_found_container
                            val notFoundView = ViewBindings.findChildViewById<View>(
                                view,
                                R.id.summoner_not_found_container,
                            )
                            if (notFoundView != null) {
                                // The not-found container is an included layout, so it gets its
                                // own binding instead of a plain view reference.
                                val summonerNotFoundContainer = SummonerNotFoundContainerBinding.bind(notFoundView)
                                missingId = R.id.summoners_list
                                val summonersList = ViewBindings.findChildViewById<RecyclerView>(
                                    view,
                                    R.id.summoners_list,
                                )
                                if (summonersList != null) {
                                    // The layout's root is assumed to be a ConstraintLayout; any
                                    // other root type throws ClassCastException here.
                                    val root = view as ConstraintLayout
                                    binding = FragmentSummonerFavoriteSearchBinding(
                                        root,
                                        favoritesClose,
                                        progressBar,
                                        recentSearchesTitle,
                                        summonerName,
                                        summonerNameLayout,
                                        summonerNotFoundContainer,
                                        summonersList,
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The list must be set up before the state observer starts, because the observer casts the
     * list's adapter to TorteTecAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupSummonersList()
        // dismissAllowingStateLoss avoids the exception a plain dismiss can throw if the click
        // lands after the state is saved.
        binding!!.favoritesClose.setOnClickListener { dismissAllowingStateLoss() }
        // Each collector is launched in the view lifecycle scope, so it is cancelled when the view
        // is destroyed while the fragment may live on.
        setupViewStateObserver()
        setupViewActionObserver()
        setupSearchFieldObserver()
    }

    /**
     * The adapter starts empty and is filled only by the state observer; click actions launch in
     * viewModelScope, so the work outlives the view, with favorites on Dispatchers.IO and the rest
     * on that scope's default main dispatcher.
     */
    private fun setupSummonersList() = binding!!.summonersList.apply {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = TorteTecAdapter(ArrayList()) { action ->
            when (action) {
                is TorteTecAdapter.Action.Favorite -> viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { viewModel.handleFavoriteClick(action.summoner) },
                )
                is TorteTecAdapter.Action.RemoveRecent -> viewModel.viewModelScope.launch(
                    block = { viewModel.removeRecent(action.summoner) },
                )
                is TorteTecAdapter.Action.OpenDetails -> viewModel.viewModelScope.launch(
                    block = { viewModel.navigateToSummonerDetails(action.summoner) },
                )
            }
        }
    }

    private fun setupViewStateObserver() {
        // Visibility follows the state type: SearchingState shows only the progress bar,
        // RecentSearchesState shows the list and title, and any other state shows the list without
        // the title.
        viewModel._state
            .onEach { viewState ->
                binding!!.apply {
                    progressBarSearchSummoner.setVisible(viewState is SearchingState)
                    summonersList.setVisible(viewState !is SearchingState)
                    recentSearchesTitle.setVisible(viewState is RecentSearchesState)

                    // SearchingState and InitialState leave the not-found panel and list contents
                    // as they were, so a stale panel or result stays on screen until a later state
                    // replaces it.
                    when (viewState) {
                        is SearchingState,
                        is InitialState,
                        -> Unit
                        is FoundState -> {
                            // A found summoner replaces the list with a single-item list and hides
                            // any earlier not-found message.
                            summonerNotFoundContainer.constraintRoot.hide()
                            summonersList.show()
                            (summonersList.adapter as TorteTecAdapter).submit(listOf(viewState.summoner))
                        }
                        is NotFoundState -> {
                            // The message is formatted with the searched name and the region's
                            // enum name, for example a name and a region such as EUW1 filling the
                            // two placeholders.
                            val notFoundName = viewState.summonerName
                            val region = navArgs.region
                            summonerNotFoundContainer.constraintRoot.show()
                            summonersList.hide()
                            (summonerNotFoundContainer.content1 as TextView).text = getString(
                                R.string.TorteTecNotFoundBody,
                                notFoundName,
                                region.name,
                            )
                        }
                        is RecentSearchesState -> {
                            // Recent searches reuse the same adapter, so the list shows either
                            // history or one search result, never both.
                            summonerNotFoundContainer.constraintRoot.hide()
                            summonersList.show()
                            (summonersList.adapter as TorteTecAdapter).submit(viewState.recentSearches)
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViewActionObserver() {
        // NavigateToSummonerDetails is the only event handled; it is turned into navigation
        // directions carrying the summoner's id, puuid and name.
        viewModel._events
            .onEach { action ->
                when (action) {
                    is NavigationEvent.NavigateToSummonerDetails -> {
                        // Details opened from this screen are always tagged with the OTHER
                        // trigger.
                        val navigationSource = SummonerDetailsFragment.Trigger.OTHER
                        val directions = ActionGlobalToSummonerDetailsCopy(
                            summonerId = action.summonerId,
                            summonerPuuid = action.summonerPuuid,
                            summonerName = action.summonerName,
                            trigger = navigationSource,
                        )
                        // The nav controller is resolved from this fragment, so navigation goes
                        // through the graph that hosts the dialog.
                        NavHostFragment.findNavController(this@SummonerFavoriteSearchFragment).navigateTo(directions)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupSearchFieldObserver() {
        // debounce forwards only text that stayed unchanged for 500 ms, so typing "abc" quickly
        // triggers one search for "abc" rather than three.
        binding!!.summonerName.textChanges()
            .debounce(SEARCH_DEBOUNCE_DELAY)
            .onEach { s ->
                if (!s.isNullOrBlank()) {
                    viewModel.searchSummoner(s.toString())
                } else {
                    viewModel.getRecentSearches()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        // Debounce delay for the search field, in milliseconds
        private const val SEARCH_DEBOUNCE_DELAY: Long = 500
    }
}
