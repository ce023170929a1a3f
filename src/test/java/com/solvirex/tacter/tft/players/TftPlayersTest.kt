/*
 * Drives the TFT players tab under Robolectric from a sections activity opened by Shell. The
 * search helper selects the tab, waits for the region to be set, opens the search screen and types
 * a name. The tests then click rows of RecyclerViews that clickRow measures and lays out itself.
 * The first test follows one summoner from search to favourite, details, a match and its share
 * link, checking each screen's view model state. The second checks the not-found state, then calls
 * the summoner repository from the app's component directly to count recent searches.
 */
package com.solvirex.tacter.tft.players

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.favoritesearch.SummonerFavoriteSearchViewModel.SearchState
import app.matchdetails.MatchDetailsViewModel
import app.summoner.details.MatchesAdapter
import app.summoner.details.SummonerDetailsViewModel
import app.summoner.models.MatchListItem
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.share.ShareImageFragment
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.solvirex.tacter.tft.onboarding.AppStart.await
import com.solvirex.tacter.tft.onboarding.AppStart.awaitTrue
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.Shell
import com.solvirex.tacter.tft.sections.match.details.MatchDetailsFragment
import com.solvirex.tacter.tft.sections.players.PlayersFragment
import com.solvirex.tacter.tft.sections.players.PlayersViewModel.UiState
import com.solvirex.tacter.tft.sections.players.search.SummonerFavoriteSearchFragment
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The TFT players tab as the sections screen opens it: favourites, search, a summoner, a match. */
@RunWith(RobolectricTestRunner::class)
class TftPlayersTest {
    /**
     * An empty rule: it finds Compose nodes in the activity Shell opens, here only the match
     * screen's top bar.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before each test, before Shell.sections opens the activity.
     */
    @Before
    fun process() = Shell.startProcess()

    /**
     * The last fragment of the players nav host's child manager is taken as the screen on top, so
     * each new destination is found as the newest.
     */
    private fun SectionsComposeActivity.top(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.players_tab) as NavHostFragment).childFragmentManager.fragments.last()

    /**
     * Clicks the row at [position], or its child with [id] when given.
     */
    private fun RecyclerView.clickRow(position: Int, id: Int? = null) {
        // 1000 px, exactly, for both width and height.
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        // Measures and lays the list out at 1000 by 1000 px so rows in that area get view holders;
        // a row outside it would make the !! below fail.
        measure(spec, spec); layout(0, 0, 1000, 1000)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById(id)!!).performClick()
        // Idles so the click's navigation or state change has happened before the caller checks.
        Shell.idle()
    }

    /** Opens the players tab, searches [name] from its search field and returns the search sheet. */
    private fun search(activity: SectionsComposeActivity, name: String): SummonerFavoriteSearchFragment {
        // Setting selectedItemId switches to the players tab as a tap on the bottom nav would.
        activity.binding!!.sectionsBottomNav.selectedItemId = R.id.section_players
        // The search takes the region the spinner shows, once the tab's state (loaded in the
        // background) has selected it.
        val players = await { activity.top() as? PlayersFragment }
        // A null region, or one differing from the spinner's selected item, keeps the wait going.
        awaitTrue { (players.viewModel.state.value as? UiState.Empty)?.region.let { it != null && it == players.binding.regionSelector.selectedItem } }
        // Tapping the name field on the players screen opens the search screen, found next as the
        // top fragment.
        players.binding.summonerName.performClick()
        val search = await { activity.top() as? SummonerFavoriteSearchFragment }
        // Setting the text starts the search.
        search.requireView().findViewById<EditText>(R.id.summoner_name)!!.setText(name)
        // Only a final result ends the wait, found or not found; any other state keeps polling.
        awaitTrue { search.viewModel._state.value.let { it is SearchState.SummonerFound || it is SearchState.SummonerNotFound } }
        Shell.idle(3)
        return search
    }

    @Test
    fun searchFavouriteOpenSummonerThenAMatchAndShareIt() {
        // Shell.sections gives the sections activity; this test uses no onboarding or sign-in
        // setup of its own.
        val activity = Shell.sections()
        // "Starling" is searched with the region the players tab selected.
        val search = search(activity, "Starling")
        // first() is the tab's start screen, the players list, which stays under the search
        // screen.
        val players = (activity.supportFragmentManager.findFragmentById(R.id.players_tab) as NavHostFragment)
            .childFragmentManager.fragments.first() as PlayersFragment
        // Finding a summoner alone adds no favourite; the players tab is still Empty.
        assertTrue(players.viewModel.state.value is UiState.Empty)
        val found = (search.viewModel._state.value as SearchState.SummonerFound).summoner
        // The found summoner is tft-na-21 and not yet a favourite.
        assertEquals("tft-na-21" to false, found.summonerId to found.isFavorite)

        // The star adds the summoner to the favourites, which the players tab then lists.
        val list = search.requireView().findViewById<RecyclerView>(R.id.summoners_list)!!
        // Row 0 is the found summoner; its star is clicked, not the row.
        list.clickRow(0, R.id.summoner_favorite_star)
        // The players tab moves to Content with that one favourite.
        awaitTrue { (players.viewModel.state.value as? UiState.Content)?.favorites?.map { it.summonerId } == listOf("tft-na-21") }

        // The row opens the summoner (once the backend answers): profile, rank and the match list.
        list.clickRow(0)
        val details = await { activity.top() as? SummonerDetailsFragment }
        // ViewModelProvider with the fragment as owner returns the view model that fragment
        // already holds, so its state is the screen's.
        val vm = ViewModelProvider(details)[SummonerDetailsViewModel::class.java]
        // Waits for Content whose match list is Loaded; the state is then read once and held.
        awaitTrue { (vm.state.value as? SummonerDetailsViewModel.ViewState.Content)?.matches is SummonerDetailsViewModel.MatchListState.Loaded }
        val content = vm.state.value as SummonerDetailsViewModel.ViewState.Content
        // One rank entry, GOLD III.
        assertEquals("GOLD III", content.data.tftRankInfo!!.single().rankTier)
        // The favourite set from the search shows in the details too.
        assertTrue(content.data.favorite)
        assertEquals("Starling", details.binding.summonerName.text.toString())
        // The last-updated label shows the TimeIndicator_Years string.
        assertEquals(details.getString(R.string.TimeIndicator_Years), details.binding.summonerLastUpdated.text.toString())

        // A match row opens that match with all its participants.
        val items = (details.binding.matchList.adapter as MatchesAdapter).items
        // The first match row, skipping any items listed before the matches.
        val row = items.indexOfFirst { it is MatchListItem.MatchInfoItem }
        details.binding.matchList.clickRow(row)
        val match = await { activity.top() as? MatchDetailsFragment }
        val mvm = ViewModelProvider(match)[MatchDetailsViewModel::class.java]
        // loadingCount 0: nothing on the match screen is still loading.
        awaitTrue { (mvm.uiState.value as? MatchDetailsViewModel.UiState.Content)?.loadingCount == 0 }
        val owner = (mvm.uiState.value as MatchDetailsViewModel.UiState.Content).content
        // The opened match is the one behind the clicked row.
        assertEquals((items[row] as MatchListItem.MatchInfoItem).key, owner.owner.participant.matchId)

        // The top bar's share icon hands the match to the share screen, which makes its link.
        compose.onNode(hasContentDescription("") and hasClickAction()).performClick()
        // The share screen is the next destination on top.
        val share = await { activity.top() as? ShareImageFragment }
        // The deep link is built after the screen opens, so it is awaited until it holds the
        // match's id parameter.
        awaitTrue { "tft_match_id=${owner.owner.participant.matchId}" in share.viewModel.deepLink }
    }

    @Test
    fun anUnknownNameShowsNotFoundAndRecentSearchesKeepTheLastTen() {
        val activity = Shell.sections()
        val search = search(activity, "Nobody Here")
        // SummonerNotFound keeps the query it failed on.
        assertEquals(SearchState.SummonerNotFound("Nobody Here"), search.viewModel._state.value)
        // The not-found container is shown in the search screen's view.
        assertEquals(View.VISIBLE, search.requireView().findViewById<View>(R.id.summoner_not_found_container)!!.visibility)

        // Each found summoner goes to the recent searches; the 11th drops the oldest, leaving 10.
        val c = (Shell.app as app.di.AppBaseApplication).generatedComponent() as app.di.AppComponent
        // Provider.get yields the repository whose recent searches are checked.
        val repo = c.summonerRepositoryProvider.get()
        // runBlocking runs the repository's suspend calls on the test thread.
        runBlocking {
            // Empty although "Nobody Here" was just searched: a not-found search is not recorded.
            assertTrue(repo.favoritesLocal.getRecentSearches().isEmpty())
            val euw = listOf("Starling", "Nimbus", "Rook Harbor", "Velvet Owl", "Pine Ledger", "Copper Kite", "Mist Ranger", "Quill")
            // Eight EUW names, found one by one.
            euw.forEach { repo.findSummonerByName(SummonerRegion.EUW, it) }
            // Three NA names make eleven found summoners in all.
            listOf("Jade Comet", "Ember Fawn", "Grey Harbor").forEach { repo.findSummonerByName(SummonerRegion.NA, it) }
            // Eleven found searches keep ten.
            assertEquals(10, repo.favoritesLocal.getRecentSearches().size)
        }
    }
}
