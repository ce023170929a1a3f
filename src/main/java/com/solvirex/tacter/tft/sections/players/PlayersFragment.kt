/*
 * Shows the user's favourite summoners in a two-column grid, with a region spinner, driven by the
 * view model's state and event flows. onCreateView inflates the binding, onViewCreated wires the
 * views and starts the collectors, and onDestroyView drops the binding. Every collector runs in
 * the view lifecycle scope, so it stops with the view. UI actions go to the view model, which
 * answers through state that toggles the loading, empty and list views, and through events that
 * trigger navigation.
 */
package com.solvirex.tacter.tft.sections.players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.players.PlayersViewModel.Event.NavigateToSummonerDetails
import com.solvirex.tacter.tft.sections.players.PlayersViewModel.Event.NavigateToTorteTec
import com.solvirex.tacter.tft.sections.players.PlayersViewModel.UiState.Content
import com.solvirex.tacter.tft.sections.players.PlayersViewModel.UiState.Empty
import com.solvirex.tacter.tft.sections.players.PlayersViewModel.UiState.Loading
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import databinding.FragmentPlayersBinding
import app.di.ActionGlobalToSummonerDetails as ActionToSummonerDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.util.NavigationHelper
import players.ActionPlayersFragmentToSearchFavorite as ActionToSearchFavorite
import app.champion.EntryPointFragment
import players.PlayersInjector
import players.SummonerAdapter as FavoritesAdapter
import players.SummonerAdapter.SummonerEvent.StarClicked
import players.SummonerAdapter.SummonerEvent.SummonerClicked
import players.HandleMenuCollector
import players.PlayersClickListener
import players.SummonerDiffCallback
import purchase.PurchaseManager
import util.ViewUtils

class PlayersFragment : EntryPointFragment() {

  /**
   * Casts the component passed in by the base class and fills purchaseManager; a component that is
   * not a PlayersInjector throws ClassCastException here.
   */
  override fun inject(component: Any) {
    (component as PlayersInjector).injectPlayersFragment(this)
  }

  /**
   * Holds the binding only between onCreateView and onDestroyView, so reading binding outside that
   * window throws NullPointerException.
   */
  private var _binding: FragmentPlayersBinding? = null
  val binding: FragmentPlayersBinding
    get() = _binding!!

  val viewModel: PlayersViewModel by viewModels()

  @Inject
  lateinit var purchaseManager: PurchaseManager

  /** Selects [selectedRegion] in the spinner and forwards later selections to the view model. */
  fun selectRegion(selectedRegion: SummonerRegion) {
    // The cast holds because onViewCreated installs an ArrayAdapter of SummonerRegion values.
    @Suppress("UNCHECKED_CAST")
    val adapter = binding.regionSelector.adapter as ArrayAdapter<SummonerRegion>
    binding.regionSelector.setSelection(adapter.getPosition(selectedRegion))
    // A new listener replaces the previous one on every call, and every Content or Empty state
    // calls this method.
    binding.regionSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The safe cast skips anything that is not a region instead of throwing.
        val region = parent?.adapter?.getItem(position) as? SummonerRegion
        if (region != null) {
          viewModel.onRegionSelected(region = region)
        }
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Lists every SummonerRegion in declaration order, and selectRegion looks up its positions in
    // this adapter.
    binding.regionSelector.adapter = ArrayAdapter(
      requireContext(),
      android.R.layout.simple_list_item_1,
      SummonerRegion.values()
    )
    // Each clickable view gets its own PlayersClickListener bound to this fragment, told apart by
    // an index from 0 to 3.
    binding.tacterProToolbarCaption.setOnClickListener(PlayersClickListener(this, 0))

    // Shows the pro caption only while premium status is inactive, and updates it on each status
    // emission.
    purchaseManager
      .observeState()
      .onEach { premiumFeatureStatus ->
        ViewUtils.setVisible(
          view = binding.tacterProToolbarCaption,
          visibility = if (premiumFeatureStatus.isActive) false else true
        )
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    val favoritesList = binding.favoritesList
    favoritesList.layoutManager = GridLayoutManager(requireContext(), 2)
    // Starts empty until the Content branch below fills it; a star tap removes the favourite in
    // the background, and any other tap goes to the view model's click handler.
    favoritesList.adapter = FavoritesAdapter(
      summoners = mutableListOf(),
      onSummonerEvent = { event ->
        when (event) {
          is StarClicked -> {
            viewModel.removeFavoriteInBackground(torteTec = event.summoner)
          }
          is SummonerClicked -> {
            viewModel.handleFavoriteClick(torteTec = event.summoner)
          }
        }
      }
    )

    // Each state sets all four views. The progress bar shows for Loading, or for Content with
    // isLoading, so Content(isLoading = true) shows both the progress bar and the list. The empty
    // container shows only for Empty, the list only for Content, and the connection error view
    // stays hidden.
    viewModel.state
      .onEach { uiState ->
        ViewUtils.setLoading(
          view = binding.progressBarFavorites,
          isVisible = when (uiState) {
            is Content -> uiState.isLoading
            is Loading -> true
            is Empty -> false
          }
        )

        ViewUtils.setVisible(
          view = binding.emptyContainer,
          visibility = when (uiState) {
            is Empty -> true
            else -> false
          }
        )

        ViewUtils.setVisible(
          view = binding.favoritesList,
          visibility = when (uiState) {
            is Content -> true
            else -> false
          }
        )

        ViewUtils.setVisible(
          view = binding.playersConnError.root,
          visibility = false
        )

        when (uiState) {
          is Content -> {
            // Update Summoners
            val summoners = uiState.favorites

            selectRegion(selectedRegion = uiState.region)

            val adapter = binding.favoritesList.adapter as FavoritesAdapter
            // The diff has to run before the clear below, because oldList is the adapter's own
            // mutable list; clearing it first would compare the new list with itself and find no
            // changes.
            val result = DiffUtil.calculateDiff(
              SummonerDiffCallback(oldList = adapter.summoners, newList = summoners)
            )

            adapter.summoners.clear()
            adapter.summoners.addAll(summoners)
            // Dispatching after the swap means the adapter already holds the new items when the
            // notify calls arrive.
            result.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
          }
          is Empty -> {
            selectRegion(selectedRegion = uiState.region)
          }
          is Loading -> Unit
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    // Each event becomes navigation, either to one summoner's details or to the favourite search
    // for a region.
    viewModel
      .events
      .onEach { event ->
        when (event) {
          is NavigateToSummonerDetails -> {
            // Details opened from here always carry Trigger.OTHER.
            NavigationHelper.navigate(
              controller = findNavController(),
              directions = ActionToSummonerDetails(
                summonerId = event.summonerId,
                summonerPuuid = event.summonerPuuid,
                summonerName = event.summonerName,
                trigger = SummonerDetailsFragment.Trigger.OTHER
              )
            )
          }
          is NavigateToTorteTec -> {
            NavigationHelper.navigate(
              controller = findNavController(),
              directions = ActionToSearchFavorite(region = event.region)
            )
          }
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    binding.emptyContainer.setOnClickListener(PlayersClickListener(this, 1))

    binding.summonerName.setOnClickListener(PlayersClickListener(this, 2))

    binding.menuIcon.setOnClickListener(PlayersClickListener(this, 3))

    (requireActivity() as SectionsComposeActivity)
      .isMenuOpen
      .onEach { HandleMenuCollector(fragment = this).onVisibleChanged(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    _binding = FragmentPlayersBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the fragment keeps no reference to the destroyed views; any binding
    // access after this throws.
    _binding = null
  }

  companion object {
    const val DEFAULT_MODE = 0
  }
}
