/*
 * Shows a summoner's profile and match history, switching between two toolbar layouts depending on
 * the navigation trigger. It renders SummonerDetailsViewModel.ViewState emissions and routes
 * match-list clicks back to the view model, whose navigation events open match details. The view
 * binding is created in onCreateView and cleared in onDestroyView. Collectors run in the view
 * lifecycle scope, so they stop when the binding is cleared. On each Content emission, handleState
 * rebuilds the header, menu and relative "last updated" label, then diffs the new match list into
 * the adapter.
 */
package com.solvirex.tacter.tft.sections.summoner.details

import app.champion.EntryPointFragment
import app.summoner.details.SummonerDetailsInjector
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.SummonerDetailsBinding
import display.itemWidth
import images.loadImageIfManaged
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.monthsUntil
import kotlinx.datetime.until
import kotlinx.datetime.yearsUntil
import app.summoner.models.MatchListItem
import app.league.showLeagueList
import app.summoner.details.MatchDiffCallback
import app.summoner.details.MatchesAdapter
import app.summoner.details.handleFavoriteClick
import app.summoner.details.openMatchDetail
import app.summoner.details.SummonerDetailsClickListener
import app.summoner.details.SummonerDetailsFragmentArgs
import app.summoner.details.SummonerMenuCollector
import app.summoner.details.requestMoreMatches
import app.summoner.details.SummonerDetailsViewModel
import navigation.safeNavigate
import purchase.PurchaseManager
import views.hide
import views.setVisible
import views.setVisibleOrGone
import views.show

/**
 * Dependencies arrive through inject, which casts the supplied component to
 * SummonerDetailsInjector and throws ClassCastException for any other component type.
 */
@AndroidEntryPoint(Fragment::class)
class SummonerDetailsFragment : EntryPointFragment() {

    override fun inject(component: Any) {
        (component as SummonerDetailsInjector).injectSummonerDetailsFragment(this)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter at the end of the
     * class throws outside that window.
     */
    private var _binding: SummonerDetailsBinding? = null

    /**
     * Read only inside the viewModels factory lambda, so injection has to finish before viewModel
     * is first accessed.
     */
    @Inject
    lateinit var summonerDetailsFactory: SummonerDetailsViewModel.ComponentProvider

    @Inject
    lateinit var purchaseManager: PurchaseManager

    private val navArgs: SummonerDetailsFragmentArgs by navArgs()

    /**
     * Built lazily on first access; the factory passes the summoner id, puuid and name taken from
     * the navigation arguments.
     */
    private val viewModel: SummonerDetailsViewModel by viewModels {
        SummonerDetailsViewModel.SummonerDetailsViewModelFactory(
            summonerDetailsFactory,
            navArgs.summonerId,
            navArgs.summonerPuuid,
            navArgs.summonerName,
        )
    }

    /**
     * Defaults to a no-op; in HOME mode it is invoked each time the activity's
     * secondaryHomeActions flow emits, and other code in the module may replace it.
     */
    internal var pendingAction: () -> Unit = { Unit }

    /**
     * HOME selects the home toolbar with menu icon and pro caption; OTHER selects the standard
     * toolbar with up navigation.
     */
    enum class Trigger { HOME, OTHER }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.fragment_summoner_details, container, false)
        _binding = SummonerDetailsBinding.bind(v)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbars, change indicator and extra collectors are wired only for HOME; the else
        // branch hides the home views and makes the navigation icon go up.
        if (navArgs.trigger == Trigger.HOME) {
            binding.summonerDetailsToolbar.isVisible = false
            binding.homeToolbar.show()
            binding.summonerChangeIndicator.show()
            binding.menuIcon.setOnClickListener { onMenuIconClick() }
            // In HOME mode the hosting activity must be a SectionsComposeActivity, otherwise this
            // cast throws.
            val activity: SectionsComposeActivity = requireActivity() as SectionsComposeActivity
            viewLifecycleOwner.lifecycleScope.launch {
                activity.secondaryHomeActions.collect { pendingAction() }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                SummonerMenuCollector(activity, this@SummonerDetailsFragment).collectMenuAnimation()
            }
            // Collection pauses below STARTED of the fragment lifecycle; the pro caption is
            // visible only while the purchase state is not active.
            viewLifecycleOwner.lifecycleScope.launch {
                purchaseManager
                    .observeState()
                    .flowWithLifecycle(this@SummonerDetailsFragment.lifecycle, Lifecycle.State.STARTED)
                    .collect { state ->
                        binding.tacterProToolbarCaption.setVisibleOrGone(!state.isActive)
                    }
            }
            binding.tacterProToolbarCaption.setOnClickListener { onProCaptionClick() }
        } else {
            binding.summonerDetailsToolbar.show()
            binding.homeToolbar.isVisible = false
            binding.summonerChangeIndicator.isVisible = false
            binding.summonerDetailsToolbar.setNavigationOnClickListener { onBackClick() }
        }
        // The expanded title is transparent, so the summoner name set as the title only shows once
        // the toolbar collapses.
        binding.summonerDetailsCollapsingToolbar.setExpandedTitleColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )

        val rv = binding.matchList
        rv.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives this list; handleState later replaces its contents in place through
        // adapter.items.
        val items = mutableListOf<MatchListItem>()
        val adapter = MatchesAdapter(
            items = items,
            championSlots = requireActivity().itemWidth(marginDp = 64),
        ) { click ->
            when (click) {
                is MatchesAdapter.MatchAction.NoOp -> {
                    // A NoOp action increments refreshCount and requests more matches; max(…, 0)
                    // turns a wrapped negative count after Int overflow back into 0.
                    this.viewModel.let {
                        it.refreshCount = max(it.refreshCount + 1, 0)
                        it.viewModelScope.launch { it.requestMoreMatches() }
                    }
                }
                is MatchesAdapter.MatchAction.OpenMatchDetail -> viewModel.let {
                    it.viewModelScope.launch { it.openMatchDetail(click.matchId) }
                }
            }
        }
        rv.adapter = adapter
        // A swipe calls refreshLocalData; the spinner is switched off by handleState once the
        // state is no longer Initial.
        binding.matchListSwipe.setOnRefreshListener { viewModel.refreshLocalData() }
        viewModel.state
            .onEach { state ->
                handleState(state)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The only navigation event handled builds the match-details direction from the event's
        // match id, summoner id and name.
        viewModel.navigationEvents
            .onEach { event ->
                when (event) {
                    is SummonerDetailsViewModel.Navigation.NavigateToMatchDetails -> {
                        val action = SummonerDetailsFragmentDirections.actionSummonerDetailsToMatchDetails(
                            event.matchId,
                            event.summonerId,
                            event.summonerName
                        )
                        val nav = findNavController()
                        nav.safeNavigate(action)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onMenuIconClick() = SummonerDetailsClickListener(this, 0).onClick(null)

    private fun onBackClick() {
        findNavController().navigateUp()
    }

    private fun onProCaptionClick() = SummonerDetailsClickListener(this, 1).onClick(null)

    private fun onHeaderClick() = SummonerDetailsClickListener(this, 3).onClick(null)

    /**
     * Runs for every state emission, so each Content update rewrites every view it touches.
     */
    private fun handleState(state: SummonerDetailsViewModel.ViewState) {
        binding.progressBarSummonerHeader.setVisible(state is SummonerDetailsViewModel.ViewState.Initial)
        // Final header progress visibility: shown for Initial or Error, gone for all other states.
        binding.progressBarSummonerHeader.setVisibleOrGone(
            state is SummonerDetailsViewModel.ViewState.Initial || state is SummonerDetailsViewModel.ViewState.Error
        )
        binding.matchListSwipe.isRefreshing = state is SummonerDetailsViewModel.ViewState.Initial
        if (state is SummonerDetailsViewModel.ViewState.Content) {
            val data = state.data
            if (navArgs.trigger == Trigger.HOME) {
                // The header becomes clickable only in HOME mode.
                binding.summonerDetailsHeaderContainer.setOnClickListener { onHeaderClick() }
            }
            binding.summonerDetailsCollapsingToolbar.title = state.data.summonerName
            binding.summonerRegion.text = state.data.region.uppercase()
            binding.progressBarMatchList.setVisible(state.matches is SummonerDetailsViewModel.MatchListState.Loading)
            // The empty view needs both zero matches and a Loaded state, so an empty list that is
            // still Loading does not show it.
            binding.matchesEmpty.matchesEmptyContainer.setVisibleOrGone(
                state.matches.matches.isEmpty() && state.matches is SummonerDetailsViewModel.MatchListState.Loaded
            )
            // The polling indicator and the last-updated label are mutually exclusive.
            if (state.isPolling) {
                binding.summonerPollingContainer.show()
                binding.summonerLastUpdated.hide()
            } else {
                binding.summonerPollingContainer.hide()
                binding.summonerLastUpdated.show()
            }
            if (data.lastUpdated.isNotEmpty()) {
                // Relative "last updated" label, falling back to the formatted refresh date
                val lastUpdated = data.lastUpdated
                val context = requireContext()
                require(lastUpdated.isNotEmpty())
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.mmm", Locale.getDefault())
                // Both parsers must accept lastUpdated; SimpleDateFormat throws ParseException and
                // Instant.parse throws on text that is not ISO-8601.
                val refreshTime = sdf.parse(lastUpdated)
                val currentTimeMillis = System.currentTimeMillis()
                val refreshInstant = Instant.parse(lastUpdated)
                val nowInstant = Instant.fromEpochMilliseconds(currentTimeMillis)
                val secondsDif = refreshInstant.until(nowInstant, DateTimeUnit.SECOND)
                val minutesDif = refreshInstant.until(nowInstant, DateTimeUnit.MINUTE)
                val hoursDif = refreshInstant.until(nowInstant, DateTimeUnit.HOUR)
                val daysDif = refreshInstant.daysUntil(nowInstant, TimeZone.UTC)
                val monthsDif = refreshInstant.monthsUntil(nowInstant, TimeZone.UTC)
                val yearsDif = refreshInstant.yearsUntil(nowInstant, TimeZone.UTC)
                // Larger units are checked first, so the largest nonzero unit wins. For example, 3
                // hours ago gives 0 years, months and days, then hoursDif 3 selects
                // TimeIndicator_Hours with 3. At 90 seconds, minutesDif 1 selects
                // TimeIndicator_Minute, and 30 seconds falls through to TimeIndicator_Seconds.
                binding.summonerLastUpdated.text = when {
                    yearsDif in 1 until 2 -> context.getString(R.string.TimeIndicator_Year)
                    yearsDif >= 2 -> context.getString(R.string.TimeIndicator_Years)
                    monthsDif in 1 until 2 -> context.getString(R.string.TimeIndicator_Month)
                    monthsDif >= 2 -> context.getString(R.string.TimeIndicator_Months, monthsDif)
                    daysDif in 1 until 2 -> context.getString(R.string.TimeIndicator_Day)
                    daysDif >= 2 -> context.getString(R.string.TimeIndicator_Days, daysDif)
                    hoursDif in 1L until 2L -> context.getString(R.string.TimeIndicator_Hour)
                    hoursDif >= 2L -> context.getString(R.string.TimeIndicator_Hours, hoursDif)
                    minutesDif in 1L until 2L -> context.getString(R.string.TimeIndicator_Minute)
                    minutesDif >= 2L -> context.getString(R.string.TimeIndicator_Minutes, minutesDif)
                    secondsDif < 60L -> context.getString(R.string.TimeIndicator_Seconds)
                    else -> if (refreshTime != null) sdf.format(refreshTime) else ""
                }
            }
            binding.summonerIcon.loadImageIfManaged(data.iconUrl)
            binding.summonerName.text = data.summonerName
            // The menu is cleared before inflating because this runs on every Content emission;
            // without the clear, the items would be added again each time.
            binding.summonerDetailsToolbar.menu.clear()
            binding.summonerDetailsToolbar.inflateMenu(R.menu.menu_summoner_details)
            // The first menu item shows a selected or unselected star depending on data.favorite.
            binding.summonerDetailsToolbar.menu.getItem(0).setIcon(
                if (data.favorite) R.drawable.ic_starselected else R.drawable.ic_starnotselected
            )
            // When leagues are null or empty, the composable content is left as previously set.
            if (!data.leagues.isNullOrEmpty()) {
                binding.summonerLeagues.setContent { showLeagueList(data.leagues) }
            }
            // The listener is replaced on each emission so it captures the latest data passed to
            // handleFavoriteClick; it returns true for every item.
            binding.summonerDetailsToolbar.setOnMenuItemClickListener {
                viewModel.viewModelScope.launch { viewModel.handleFavoriteClick(data) }
                true
            }
            val adapter = binding.matchList.adapter as MatchesAdapter
            val newItems = state.matches.matches.toList()
            // The diff compares the adapter's current items with a snapshot of the new matches
            // before the list is overwritten; the updates are then dispatched against the replaced
            // contents.
            val diff = DiffUtil.calculateDiff(MatchDiffCallback(adapter.items, newItems))
            adapter.items.clear(); adapter.items.addAll(newItems)
            diff.dispatchUpdatesTo(adapter)
        }
    }

    /**
     * Use only while the view exists; access before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    internal val binding: SummonerDetailsBinding
        get() = _binding!!
}
