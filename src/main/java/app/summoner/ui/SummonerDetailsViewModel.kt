/*
 * Backs the summoner details screen: it starts the summoner load and match observation through
 * helper coroutines that receive this view model, and publishes everything through one state flow
 * and one action flow. Filter changes never touch the repositories; they narrow the in-memory
 * matches list by champion, queue and role, then rebuild the day-grouped rows and the aggregate
 * performance from that subset. The three filter handlers only act once state has reached Content.
 * Factory creates it from a component that must also be a RuneComponentHolder.
 */
package app.summoner.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.db.transaction.LOLSummonerRepository
import app.di.RuneComponentHolder
import app.lol.model.LOLChampion
import app.lol.model.QueueType
import app.lol.model.Summoner
import com.solvirex.tacter.tft.lol.data.matchlist.LOLMatchRepository as MatchRepository
import app.summoner.models.RelativeDate
import app.ui.util.roundTo
import app.summoner.ui.observeSummonerMatches as observeSummonerMatchesTask

import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch
import com.solvirex.tacter.tft.lol.model.Role
import com.solvirex.tacter.tft.platform.analytics.events.lol.LOLSummonerDetailsTrigger
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import lol.profile.LOLProfileRepository
import lol.stats.LOLChampionPerformance as ChampionPerformance
import lol.stats.LOLRolePerformance as RolePerformance
import lol.stats.SearchSelection
import lol.stats.SearchSelection.Champion as ChampionSelection
import lol.stats.SearchSelection.Match as MatchSelection
import lol.stats.SearchSelection.Role as RoleSelection
import lol.stats.LOLSummonerDetailPerformance as SummonerDetailPerformance

import logging.Logger

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.roundToInt

/**
 * The suppression covers the unchecked cast to T in Factory.create.
 */
@Suppress("UNCHECKED_CAST")
class SummonerDetailsViewModel(
    internal val profileRepository: LOLSummonerRepository,
    internal val summonerRepository: MatchRepository,
    internal val matchRepository: LOLProfileRepository,
    internal val analyticsTracker: Logger,
    internal val summonerId: String,
    internal val summonerName: String,
    internal val region: SummonerRegion,
    internal val trigger: LOLSummonerDetailsTrigger,
) : ViewModel() {

    internal var matchCount = 0
    internal var job: Job? = null

    /**
     * The full match set that filterMatches narrows, so each filter change starts from every match
     * rather than from the rows already shown.
     */
    internal var matches = listOf<LOLSummonerMatch>()

    /**
     * Starts as Initial; preparedFlow suspends on it and the filter handlers ignore input until it
     * holds Content.
     */
    val state = MutableStateFlow<State>(State.Initial)
    /**
     * With no replay or buffer, an action emitted while nothing collects is dropped, and emit
     * waits for the collectors that are present.
     */
    val actions: MutableSharedFlow<Action> = MutableSharedFlow()

    /**
     * Both coroutines run concurrently, so match emissions can arrive before the summoner is
     * ready; preparedFlow holds them until state becomes Content.
     */
    init {
        viewModelScope.launch { loadSummonerData() }
        viewModelScope.launch { observeSummonerMatches() }
    }

    fun reloadMatches(showSkeleton: Boolean) {
        viewModelScope.launch { loadNewMatchList() }
    }

    /**
     * Delegates to newMatchListCoroutine with this view model as its argument.
     */
    private suspend fun loadNewMatchList() = newMatchListCoroutine(this)

    /**
     * Each call launches another collection of the match stream, in addition to the one started in
     * init.
     */
    fun loadSummoner() {
        viewModelScope.launch { observeSummonerMatches() }
    }

    private suspend fun observeSummonerMatches() = observeSummonerMatchesTask()

    /** Holds each emission until the screen has content, so matches that come before the summoner are not lost. */
    internal fun <T> Flow<T>.preparedFlow(): Flow<T> = onEach { state.first { it is State.Content } }

    internal suspend fun loadSummonerData() = summonerDataCoroutine(this)

    /**
     * A null selection lets every match through; the three filters are ANDed, so their order does
     * not change the result. The champion check compares strings, so championId 103 matches a pk
     * of "103".
     */
    private fun filterMatches(
        champFilter: ChampionSelection, matchFilter: MatchSelection, roleFilter: RoleSelection
    ): List<LOLSummonerMatch> {
        return matches
            .filter { match -> champFilter.selected?.let { match.champion.pk == it.championId.toString() } ?: true }
            .filter { match -> matchFilter.selected?.let { match.type == it } ?: true }
            .filter { match -> roleFilter.selected?.let { match.role == it } ?: true }
    }

    /**
     * groupBy keeps first-appearance order, so days appear in the order their first match appears
     * in items, each header followed by that day's matches.
     */
    internal fun buildMatchListItems(items: List<LOLSummonerMatch>): List<ListItem> {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val grouped = items.groupBy { match ->
            val formattedDate = sdf.parse(match.playedAtString)
            formattedDate
        }
        // Keeps insertion order; an item equal to one already present, by data class equality, is
        // not added a second time.
        val daysGroup = linkedSetOf<ListItem>()

        val today = Calendar.getInstance()
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        for ((date, matches) in grouped) {
            // Besides building the fallback label, format moves sdf2's internal calendar to this
            // date, which the dayOfYear and year reads below depend on.
            val day = sdf2.format(date)
            // Days between one week ago and the day before yesterday
            val daysDiff = (today.get(Calendar.DAY_OF_YEAR) - 7)..(today.get(Calendar.DAY_OF_YEAR) - 2)
            val dayOfYear = sdf2.calendar.get(Calendar.DAY_OF_YEAR)
            val sameDay = today.get(Calendar.DAY_OF_YEAR) == dayOfYear && today.get(Calendar.YEAR) == sdf2.calendar.get(Calendar.YEAR)
            val label = when {
                sameDay -> RelativeDate.TodayLabel
                dayOfYear == today.get(Calendar.DAY_OF_YEAR).minus(1) && today.get(Calendar.YEAR) == sdf2.calendar.get(Calendar.YEAR) -> RelativeDate.YesterdayLabel
                dayOfYear in daysDiff && today.get(Calendar.YEAR) == sdf2.calendar.get(Calendar.YEAR) ->  RelativeDate.NDaysAgo(today.get(Calendar.DAY_OF_YEAR) - sdf2.calendar.get(Calendar.DAY_OF_YEAR))
                else -> RelativeDate.Older(day)
            }
            val wins = matches.count { it.victory }
            val losses = matches.count { it.isDefeat() }
            // Matches that are neither a victory nor a defeat count toward neither side. For
            // example, 3 wins and 1 loss give 3 / 4 * 100 = 75.
            val winRate = ((wins.toDouble() / (wins + losses)) * 100).roundTo(0).toInt()
            daysGroup.add(ListItem.Date(label, winRate, "${wins}W", "${losses}L"))
            matches.forEach { daysGroup.add(ListItem.Match(it)) }
        }
        return daysGroup.toList()
    }

    /**
     * The sums are Doubles, so the averages below divide by items.size without integer truncation;
     * that size is 0 when the filters leave no match.
     */
    internal fun computePerformance(items: List<LOLSummonerMatch>): SummonerDetailPerformance {
        val kills = items.sumOf { it.performance.kills }
        val assists = items.sumOf { it.performance.assists }
        val deaths = items.sumOf { it.performance.deaths }
        // The top two roles are taken before NO_ROLE is dropped, so if NO_ROLE is one of them only
        // a single role remains and no third role takes its place.
        val roles = items.groupingBy { it.role }.eachCount().toList().sortedByDescending { it.second }.take(2)
            .filter { it.first != Role.NO_ROLE }.toMap().keys
        val rolePerformance = roles.map {
            val matches = items.filter { match -> match.role == it }
            RolePerformance(role = it, wins = matches.count { it.victory }, losses = matches.count { it.isDefeat() })
        }
        // Picks the three most-played champions by pk; sortedByDescending is stable, so tied
        // counts keep their first-appearance order.
        val champions = items.groupingBy { it.champion.pk }.eachCount().toList().sortedByDescending { it.second }.take(3).toMap().keys
        val champPerformance = champions.map {
            // The icon is taken from the first match played on that champion.
            val iconUrl = items.first { item -> item.champion.pk == it }.champion.iconUrl
            val matches = items.filter { match -> match.champion.pk == it }
            val wins = matches.count { it.victory }
            val losses = matches.count { it.isDefeat() }
            val kills = matches.sumOf { it.performance.kills }
            val deaths = matches.sumOf { it.performance.deaths }
            val assists = matches.sumOf { it.performance.assists }
            // Unlike the day headers, this rate divides by every match on the champion, including
            // those that are neither won nor lost.
            val winRate = (wins.toDouble() / matches.size) * 100
            ChampionPerformance(
                championIcon = iconUrl,
                winRate = "${winRate.roundToInt()}%",
                wins = wins,
                losses = losses,
                avgKda = ((kills + assists) / deaths.coerceAtLeast(1.0)).roundTo(2)
            )
        }
        val wins = items.count { it.victory }
        val losses = items.count { it.isDefeat() }
        val avgKills = (kills / items.size).roundTo(1)
        val avgAssists = (assists / items.size).roundTo(1)
        val avgDeaths = (deaths / items.size).roundTo(1)
        // Same KDA formula as the per-champion one, but rounded to one decimal instead of two.
        val avgKda = ((kills + assists) / deaths.coerceAtLeast(1.0)).roundTo(decimals = 1)
        return SummonerDetailPerformance(wins, losses, avgKills, avgAssists, avgDeaths, avgKda, rolePerformance, champPerformance)
    }

    /**
     * Keeps the champion option list, replaces only the selection, and recomputes rows and
     * performance with the current queue and role filters. copyWith keeps the Loading or Content
     * subtype, and the update writes a copy of the snapshot read on entry.
     */
    fun onChampionFilterChanged(champion: LOLChampion?) {
        when (val current = state.value) {
            State.Initial -> {}
            is State.Content -> {
                val matchFilter = current.matchListState.matchFilter
                val roleFilter = current.matchListState.champFilter.options
                val newChampFilter = ChampionSelection(champion, roleFilter)
                val newMatches = filterMatches(newChampFilter, matchFilter, current.matchListState.roleFilter)
                val newItems = buildMatchListItems(newMatches)
                val newPerformance = computePerformance(newMatches)
                state.update {
                    current.copy(
                        matchListState = current.matchListState.copyWith(
                            champFilter = newChampFilter, filteredMatchList = newItems, performance = newPerformance
                        )
                    )
                }
            }
        }
    }

    /**
     * Same flow as onChampionFilterChanged, but it swaps the queue selection and keeps the queue
     * filter's options.
     */
    fun onMatchFilterChanged(queue: QueueType?) {
        when (val current = state.value) {
            State.Initial -> {}
            is State.Content -> {
                val roleFilter = current.matchListState.matchFilter.options
                val newMatchFilter = MatchSelection(queue, roleFilter)
                val newMatches = filterMatches(current.matchListState.champFilter, newMatchFilter, current.matchListState.roleFilter)
                val newItems = buildMatchListItems(newMatches)
                val newPerformance = computePerformance(newMatches)
                state.update {
                    current.copy(
                        matchListState = current.matchListState.copyWith(
                            matchFilter = newMatchFilter, filteredMatchList = newItems, performance = newPerformance
                        )
                    )
                }
            }
        }
    }
    /**
     * Same flow, swapping the role selection while reusing the current champion and queue filters.
     */
    fun onRoleFilterChanged(role: Role?) {
        when (val current = state.value) {
            State.Initial -> {}
            is State.Content -> {
                val matchFilter = current.matchListState.matchFilter
                val champFilter = current.matchListState.champFilter
                val roleFilter = current.matchListState.roleFilter.options
                val newRoleFilter = RoleSelection(role, roleFilter)
                val newMatches = filterMatches(champFilter, matchFilter, newRoleFilter)
                val newItems = buildMatchListItems(newMatches)
                val newPerformance = computePerformance(newMatches)
                state.update {
                    current.copy(
                        matchListState = current.matchListState.copyWith(roleFilter = newRoleFilter, filteredMatchList = newItems, performance = newPerformance)
                    )
                }
            }
        }
    }

    /**
     * Factory casts it to RuneComponentHolder, so a component that does not implement it throws
     * ClassCastException in create.
     */
    interface SummonerComponent

    sealed class Action {
        data class OpenFilter(val filter: SearchSelection) : Action()
        data class GoToMatchDetails(val summonerId: String, val matchId: String) : Action()
        object Idle : Action()
    }

    /**
     * Initial carries nothing; Content pairs the summoner part with the match list part.
     */
    sealed class State {
        object Initial : State()
        data class Content(
            val summoner: SummonerState,
            val matchListState: MatchListState,
        ) : State() {
            /**
             * Set when the object is built; since the states are immutable and copies are new
             * objects, the flag follows whatever parts the copy holds.
             */
            val isLoading = summoner is SummonerState.Loading || matchListState is MatchListState.Loading
        }
    }

    /**
     * The list shown to the screen, where each Date header comes before the Match rows of its day.
     */
    sealed class ListItem {
        data class Date(val data: RelativeDate, val winRate: Int, val wins: String, val losses: String) : ListItem()
        data class Match(val data: LOLSummonerMatch) : ListItem()
    }

    /**
     * Loading allows a null summoner so a previously loaded one can stay visible; Content requires
     * one.
     */
    sealed class SummonerState(open val summoner: Summoner?) {
        data class Loading(override val summoner: Summoner?) : SummonerState(summoner)
        data class Content(override val summoner: Summoner) : SummonerState(summoner)
    }

    sealed class MatchListState {
        abstract val champFilter: ChampionSelection
        abstract val matchFilter: MatchSelection
        abstract val roleFilter: RoleSelection
        abstract val matchList: List<ListItem>
        abstract val performance: SummonerDetailPerformance
        /**
         * The filters default to their current values, but filteredMatchList and performance have
         * no defaults, so every caller has to supply both. That lets the handlers update filters
         * without knowing whether the list is Loading or Content.
         */
        abstract fun copyWith(
            champFilter: ChampionSelection = this.champFilter,
            matchFilter: MatchSelection = this.matchFilter,
            roleFilter: RoleSelection = this.roleFilter,
            filteredMatchList: List<ListItem>,
            performance: SummonerDetailPerformance,
        ): MatchListState

        data class Loading(
            override val champFilter: ChampionSelection,
            override val matchFilter: MatchSelection,
            override val roleFilter: RoleSelection,
            override val matchList: List<ListItem>,
            override val performance: SummonerDetailPerformance,
        ) : MatchListState() {
            override fun copyWith(
                champFilter: ChampionSelection,
                matchFilter: MatchSelection,
                roleFilter: RoleSelection,
                filteredMatchList: List<ListItem>,
                performance: SummonerDetailPerformance,
            ) = Loading(champFilter, matchFilter, roleFilter, filteredMatchList, performance)
        }

        data class Content(
            override val champFilter: ChampionSelection,
            override val matchFilter: MatchSelection,
            override val roleFilter: RoleSelection,
            override val matchList: List<ListItem>,
            override val performance: SummonerDetailPerformance,
        ) : MatchListState() {
            override fun copyWith(
                champFilter: ChampionSelection,
                matchFilter: MatchSelection,
                roleFilter: RoleSelection,
                filteredMatchList: List<ListItem>,
                performance: SummonerDetailPerformance,
            ) = Content(champFilter, matchFilter, roleFilter, filteredMatchList, performance)
        }
    }

    /**
     * Captures the navigation arguments so create can pass them to the view model's constructor.
     */
    class Factory(
        private val component: SummonerComponent,
        private val summonerId: String,
        private val summonerName: String,
        private val region: SummonerRegion,
        private val trigger: LOLSummonerDetailsTrigger,
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds a SummonerDetailsViewModel, taking the repositories
         * and the analytics tracker from the app component.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component =
                (component as RuneComponentHolder).appComponent
            return SummonerDetailsViewModel(
                profileRepository = component.createLolSummonerRepository(),
                summonerRepository = component.createMatchRepository(),
                matchRepository = component.createLolHomeRepository(),
                analyticsTracker = component.appComponent.analyticsTrackerProvider.get(),
                summonerId = summonerId,
                summonerName = summonerName,
                region = region,
                trigger = trigger
            ) as T
        }

    }
}
