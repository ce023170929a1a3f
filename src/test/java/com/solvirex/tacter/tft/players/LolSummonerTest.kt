/*
 * Drives the LoL sections under Robolectric. Each test opens LoLSectionsActivity through Shell and
 * reaches the players tab or the home tab through the NavHostFragments of sectionsNavigator. The
 * screens are worked partly through their view models and partly through Compose nodes.
 * openStarling and findStarling go players tab, then search sheet, then found card, then summoner
 * details, reading the tab's top fragment through the top lambda. lolHome links summoners at the
 * backend with the user's token before starting the activity. Loading is met with awaitTrue and
 * await polls, and texts() gathers rendered text for assertions.
 */
package com.solvirex.tacter.tft.players

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.summoner.ui.SummonerDetailsViewModel
import app.summoner.ui.SummonerOptionsDialog
import app.summoner.ui.SummonerDetailsViewModel.ListItem
import app.summoner.ui.SummonerDetailsViewModel.State
import com.google.firebase.auth.FirebaseAuth
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.LoLSectionsActivity
import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersFragment
import com.solvirex.tacter.tft.lol.sections.players.LOLPlayersViewModel
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecFragment
import com.solvirex.tacter.tft.lol.sections.players.search.LOLTorteTecViewModel
import com.solvirex.tacter.tft.lol.sections.summoner.LOLSummonerDetailsFragment
import com.solvirex.tacter.tft.lol.sections.summoner.filter.LOLChampionFilterDialogFragment
import com.solvirex.tacter.tft.lol.sections.matchdetails.LOLMatchDetailsFragment
import app.ui.match.LolMatchDetailsViewModel
import com.solvirex.tacter.tft.onboarding.AppStart.awaitTrue
import com.solvirex.tacter.tft.sections.Shell
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import com.solvirex.tacter.tft.onboarding.AppStart.await
import com.solvirex.tacter.tft.onboarding.AppStart.backend
import com.solvirex.tacter.tft.onboarding.AppStart.backendProfile
import com.solvirex.tacter.tft.onboarding.AppStart.token
import com.solvirex.tacter.tft.lol.sections.home.LOLHomeFragment
import com.solvirex.tacter.tft.lol.sections.home.LOLHomeViewModel
import com.solvirex.tacter.tft.lol.sections.home.summonerlist.LOLHomeSummonerListFragment
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import app.di.AppComponent
import app.di.AppBaseApplication
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import app.summoner.ui.refresh
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The LoL summoner screen as the players tab's search opens it, the LoL home's linked summoners, LoL favourites. */
@RunWith(RobolectricTestRunner::class)
class LolSummonerTest {
    /**
     * An empty rule: nodes are found in whatever activity Shell starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A new anonymous user each test (the sign-in stand-in and the backend keep theirs for the JVM). */
    @Before
    fun process() {
        Shell.startProcess()
        // Signing out first keeps the anonymous sign-in that follows from reusing the previous
        // test's user.
        FirebaseAuth.getInstance().signOut()
        FirebaseAuth.getInstance().signInAnonymously()
    }

    /**
     * Also leaves no signed-in user for the next test class.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * fetchSemanticsNodes(false) reads the unmerged tree, so text merged into a clickable row or
     * card is still listed. all() takes a node's own Text values before those of its children,
     * depth first. A card holding Starling and EUW yields both strings, in tree order, and the
     * lists of all roots are concatenated.
     */
    private fun texts() = compose.onAllNodes(isRoot()).fetchSemanticsNodes(false).flatMap { root ->
        fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<String> =
            (n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }) + n.children.flatMap(::all)
        all(root)
    }

    /**
     * Set by openStarling and read by findStarling and the tests, so openStarling must run before
     * either.
     */
    private lateinit var top: () -> Fragment

    /** LoL players -> search "Starling" in EUW -> the found card: the summoner's screen. */
    private fun openStarling(): LOLSummonerDetailsFragment {
        val activity = Shell.start(LoLSectionsActivity::class.java, Intent(Shell.app, LoLSectionsActivity::class.java))
        val host = activity.sectionsNavigator
        host.binding!!.sectionsBottomNav.selectedItemId = R.id.section_players_lol
        // Idling after selecting the players item lets the tab's nav host create its start
        // fragment before top is read.
        Shell.idle()
        // Re-evaluated on each call, so it follows navigation: last() is the fragment most
        // recently added to the tab's nav host.
        top = { (host.childFragmentManager.findFragmentById(R.id.players_tab_lol) as NavHostFragment).childFragmentManager.fragments.last() }
        return findStarling()
    }

    /** From the players tab: its search, "Starling" in EUW, [beforeTap], the found card. */
    private fun findStarling(beforeTap: () -> Unit = {}): LOLSummonerDetailsFragment {
        // Calls the players view model's navigation to the search sheet directly instead of
        // tapping the search field.
        runBlocking { ViewModelProvider(top())[LOLPlayersViewModel::class.java].goToTorteTecCoroutine() }
        search(top, "Starling")
        // Runs after the search has found the summoner and before its card is tapped, so a test
        // can change stored data in between.
        beforeTap()
        compose.onNodeWithText("Starling").performClick()
        // The details screen is pushed on the same nav host, so it becomes the top fragment.
        awaitTrue { top() is LOLSummonerDetailsFragment }
        return top() as LOLSummonerDetailsFragment
    }

    /**
     * Null until the state is Content. matchIds keeps only Match items in list order, and days
     * counts the Date headers between them.
     */
    private fun content(vm: SummonerDetailsViewModel) = vm.state.value as? State.Content
    private fun matchIds(vm: SummonerDetailsViewModel) = content(vm)?.matchListState?.matchList?.filterIsInstance<ListItem.Match>()?.map { it.data.id }
    private fun days(vm: SummonerDetailsViewModel) = content(vm)?.matchListState?.matchList?.filterIsInstance<ListItem.Date>()?.size
    /**
     * The five match ids in the order the list shows them. The first test expects five Date
     * headers for them, one per match.
     */
    private val all = listOf("EUW1_6100", "EUW1_6101", "EUW1_6102", "EUW1_6103", "EUW1_6104")

    @Test
    fun searchedSummonerShowsLeagueFiltersPerformanceAndMatchesByDay() {
        val vm = openStarling().viewModel
        awaitTrue { matchIds(vm) == all }
        assertEquals(5, days(vm))
        val state = content(vm)!!
        // Stored for the screen, not made a favourite by being viewed.
        assertEquals(SummonerRegion.EUW to false, state.summoner.summoner!!.let { it.region to it.isFavorite })
        // Cinder, played twice, heads the champions' performance.
        assertEquals(2, state.matchListState.performance.championPerformances.first().let { it.wins + it.losses })
        // Performance covers every listed match: wins plus losses equals 5.
        assertEquals(5, state.matchListState.performance.let { it.wins + it.losses })
        // The name, region and league, plus the default labels of the champion, queue and role
        // chips.
        assertTrue(texts().containsAll(listOf("Starling", "EUW", "Iron IV", "All champions", "All matches", "All roles")))
    }

    @Test
    fun aSummonerOpenedAgainShowsTheStoredMatchesThatComeBeforeItsProfile() {
        val first = openStarling()
        awaitTrue { matchIds(first.viewModel) == all }
        first.requireActivity().onBackPressed()
        // Back from the details returns to the players fragment, not to the search sheet.
        awaitTrue { top() is LOLPlayersFragment }
        // Its stored profile gone, the new screen has the stored matches before the summoner.
        val again = findStarling {
            ((Shell.app as AppBaseApplication).generatedComponent() as AppComponent).databaseProvider.get().openHelper.writableDatabase.execSQL("DELETE FROM LOLSummonerDbo")
        }.viewModel
        // The matches still load from storage although the summoner's row was deleted before the
        // tap.
        awaitTrue { matchIds(again) == all }
    }

    /** Taps the chip [chip] and picks item [index] of the options dialog it opens. */
    private fun pick(chip: String, index: Int) {
        compose.onNodeWithText(chip).performClick()
        // The chip opens the dialog asynchronously, so the test waits until the latest AlertDialog
        // is showing before clicking item index on it.
        val dialog = await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        shadowOf(dialog).clickOnItem(index)
        Shell.idle(2)
    }

    @Test
    fun queueRoleAndChampionFiltersNarrowTheMatchesAndPerformance() {
        val fragment = openStarling()
        val vm = fragment.viewModel
        awaitTrue { matchIds(vm) == all }
        pick("All matches", 3) // Normal Draft
        // Three of the five matches are in the picked queue.
        awaitTrue { matchIds(vm) == listOf("EUW1_6100", "EUW1_6102", "EUW1_6104") }
        pick("All roles", 1) // Jungle
        // Filters stack: the role pick narrows the queue result from three matches to two.
        awaitTrue { matchIds(vm) == listOf("EUW1_6100", "EUW1_6102") }
        compose.onNodeWithText("All champions").performClick()
        // The test waits for the details fragment to hold no child fragments and for Frost to be
        // rendered before picking.
        awaitTrue { fragment.childFragmentManager.fragments.isEmpty() && texts().contains("Frost") }
        // [0] takes the first Frost node, since the text may appear more than once.
        compose.onAllNodesWithText("Frost")[0].performClick()
        awaitTrue { matchIds(vm) == listOf("EUW1_6100") }
        assertEquals(1, content(vm)!!.matchListState.performance.let { it.wins + it.losses })
        // With queue, role and Frost picked, one match is left, so performance counts 1 and the
        // header reads Last 1 games.
        awaitTrue { texts().contains("Last 1 games") }
        // The chip's X clears the pick; the view shown back from a match does not pick it again.
        compose.onNode(hasClickAction() and hasParent(hasText("Frost") and hasClickAction())).performClick()
        awaitTrue { matchIds(vm) == listOf("EUW1_6100", "EUW1_6102") }
        // Scrolling the first scrollable list to index 2 brings a Victory row into composition so
        // it can be clicked.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(2)
        compose.onAllNodesWithText("Victory")[0].performClick()
        awaitTrue { top() is LOLMatchDetailsFragment }
        top().requireActivity().onBackPressed()
        // After back, the details view is recreated. The test waits for it, idles, and checks that
        // the Frost pick stayed cleared.
        awaitTrue { top() is LOLSummonerDetailsFragment && top().view != null }
        Shell.idle(2)
        assertEquals(listOf("EUW1_6100", "EUW1_6102"), matchIds(vm))
    }

    @Test
    fun refreshFetchesTheMatchesTheScreenLacks() {
        val vm = openStarling().viewModel
        awaitTrue { matchIds(vm) == all }
        val db = ((Shell.app as AppBaseApplication).generatedComponent() as AppComponent).databaseProvider.get()
        db.openHelper.writableDatabase.execSQL("DELETE FROM LOLSummonerMatchDbo")
        // The rows were deleted with raw SQL, which Room's invalidation tracker does not notice by
        // itself. refreshVersionsAsync makes the observing query emit the empty list.
        db.invalidationTracker.refreshVersionsAsync()
        awaitTrue { matchIds(vm) == emptyList<String>() }
        // With the local table empty, all five matches can only come back through the fetch
        // refresh starts.
        vm.refresh()
        awaitTrue { matchIds(vm) == all }
    }

    @Test
    fun aMatchRowOpensTheMatchDetailsWithBothTeams() {
        val fragment = openStarling()
        awaitTrue { matchIds(fragment.viewModel) == all }
        // Picks the scrollable list holding the All roles chip, the match list, so its third item
        // is composed.
        compose.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("All roles"))).onFirst().performScrollToIndex(2)
        compose.onAllNodesWithText("Victory")[0].performClick()
        awaitTrue { top() is LOLMatchDetailsFragment }
        val details = ViewModelProvider(top())[LolMatchDetailsViewModel::class.java]
        // Five match-ups once both teams are stored.
        val content = await { (details.state.value as? LolMatchDetailsViewModel.MatchDetailsState.Content)?.takeIf { it.matchUps.size == 5 } }
        // The first match-up: the blue side's card names the summoner, the red side's card the champion.
        val (blue, red) = content.matchUps[0].let { it.bluePlayer.summoner.name to it.redPlayer.champion.name }
        // The blue player's card may be off screen, so the list holding Bans is scrolled to it
        // before the texts are read.
        compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("Bans"))).onFirst().performScrollToNode(hasText(blue))
        assertTrue(texts().containsAll(listOf(blue, red)))
    }

    /** The LoL home with [linked] linked at the backend: its tab's fragments and the home. */
    private fun lolHome(vararg linked: String): Pair<androidx.fragment.app.FragmentManager, LOLHomeFragment> {
        // Each id is linked with a PUT under the user's token before the activity starts. The
        // first id becomes the selected one: lolHome("lol-euw-02", "lol-euw-01") opens on
        // Moonwell.
        linked.forEach { backend("PUT", "lol/v1/users/linked-summoners/$it", token()) }
        val host = Shell.start(LoLSectionsActivity::class.java, Intent(Shell.app, LoLSectionsActivity::class.java)).sectionsNavigator
        val nav = (host.childFragmentManager.findFragmentById(R.id.home_tab_lol) as NavHostFragment).childFragmentManager
        // first() is the tab's start fragment, which stays beneath anything pushed later.
        return nav to nav.fragments.first() as LOLHomeFragment
    }

    /**
     * Null unless the home's state is Content.
     */
    private fun selectedOf(home: LOLHomeFragment) = (home.viewModel.uiState.value as? LOLHomeViewModel.UiState.Content)?.selectedSummoner

    /** Once the home shows [id]'s matches, taps the row [result] of the first one, then back once: the home again. */
    private fun openAMatchAndGoBack(nav: androidx.fragment.app.FragmentManager, home: LOLHomeFragment, id: String, result: String) {
        // Each summoner's SummonerDetailsViewModel is keyed by its id in the home fragment's
        // store. Using that key reaches the one for the shown summoner.
        awaitTrue { matchIds(ViewModelProvider(home)[id, SummonerDetailsViewModel::class.java])?.isNotEmpty() == true }
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(2)
        compose.onAllNodesWithText(result)[0].performClick()
        awaitTrue { nav.fragments.last() is LOLMatchDetailsFragment }
        nav.fragments.last().requireActivity().onBackPressed()
        // One back must remove the match details entirely, leaving no second copy beneath.
        awaitTrue { nav.fragments.none { it is LOLMatchDetailsFragment } }
    }

    /** The header's arrow, then [name] in the linked-summoner sheet: the home shows [id]. */
    private fun switchTo(nav: androidx.fragment.app.FragmentManager, home: LOLHomeFragment, name: String, id: String) {
        // Calls the view model directly instead of tapping the header arrow. The sheet is pushed
        // as the last fragment of the tab.
        home.viewModel.changeSummoner()
        awaitTrue { nav.fragments.last() is LOLHomeSummonerListFragment && name in texts() }
        compose.onNodeWithText(name).performClick()
        // Waits until the sheet is gone, the selection has changed and the picked name is
        // rendered.
        awaitTrue { selectedOf(home) == id && nav.fragments.last() is LOLHomeFragment && name in texts() }
    }

    @Test
    fun onTheHomeAChipTapOpensOneDialogSupportListsTheSupportMatchAndARowTapNeedsOneBack() {
        val (nav, home) = lolHome("lol-euw-02", "lol-euw-01")
        awaitTrue { texts().containsAll(listOf("Moonwell", "All roles")) }
        // Starling, then Moonwell's screen again.
        switchTo(nav, home, "Starling", "lol-euw-01")
        // Frost picked on Starling, once its matches are there, narrows them.
        awaitTrue { matchIds(ViewModelProvider(home)["lol-euw-01", SummonerDetailsViewModel::class.java]) == all }
        compose.onNodeWithText("All champions").performClick()
        awaitTrue { nav.fragments.last() is LOLChampionFilterDialogFragment && "Frost" in texts() }
        compose.onAllNodesWithText("Frost")[0].performClick()
        // Frost leaves only Starling's first match.
        awaitTrue { matchIds(ViewModelProvider(home)["lol-euw-01", SummonerDetailsViewModel::class.java]) == listOf("EUW1_6100") }
        switchTo(nav, home, "Moonwell", "lol-euw-02")
        val vm = ViewModelProvider(home)["lol-euw-02", SummonerDetailsViewModel::class.java]
        // Each switch shows the new summoner's own view model, here with its five matches.
        awaitTrue { matchIds(vm)?.size == 5 }
        pick("All roles", 4) // Support
        // One dialog opened, and the pick closed it.
        assertTrue(nav.fragments.none { it is SummonerOptionsDialog })
        // Moonwell played support once.
        awaitTrue { matchIds(vm) == listOf("EUW1_6104") }
        // 8/0/11: with no deaths the KDA is kills plus assists.
        assertEquals(19.0, content(vm)!!.matchListState.performance.avgKda, 0.0)
        // The champion filter opened and left without a pick hands Moonwell no champion.
        compose.onNodeWithText("All champions").performClick()
        awaitTrue { nav.fragments.last() is LOLChampionFilterDialogFragment }
        (nav.fragments.last() as DialogFragment).dialog!!.onBackPressed()
        // Back on the dialog closes it with no champion chosen. After idling, only the Support
        // filter's single match must remain.
        awaitTrue { nav.fragments.last() is LOLHomeFragment }
        Shell.idle(2)
        assertEquals(listOf("EUW1_6104"), matchIds(vm))
        // Moonwell's remaining match is a Defeat row.
        openAMatchAndGoBack(nav, home, "lol-euw-02", "Defeat")
    }

    @Test
    fun theHomeSheetSwitchesAndUnlinksLinkedSummoners() {
        val (nav, home) = lolHome("lol-euw-01", "lol-euw-02")
        fun selected() = selectedOf(home)
        // The first linked id is selected, and its league text is rendered.
        awaitTrue { selected() == "lol-euw-01" && texts().contains("Iron IV") }
        // The header's arrow: the linked-summoner sheet; picking the other one switches to it.
        home.viewModel.changeSummoner()
        // The sheet lists both linked summoners, including the one not shown.
        awaitTrue { nav.fragments.last() is LOLHomeSummonerListFragment && texts().contains("Moonwell") }
        compose.onNodeWithText("Moonwell").performClick()
        awaitTrue { selected() == "lol-euw-02" }
        // Its trash icon unlinks Starling at the backend.
        home.viewModel.changeSummoner()
        awaitTrue { nav.fragments.last() is LOLHomeSummonerListFragment && texts().contains("Starling") }
        // The clickable node inside Starling's row in the sheet.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Starling"))).performClick()
        // The view model keeps only the remaining id.
        awaitTrue { home.viewModel.summoners == listOf("lol-euw-02") }
        // The backend profile JSON lists only lol-euw-02 as linked.
        assertTrue(backendProfile().contains("\"linkedLolSummoners\":[\"lol-euw-02\"]"))
        // The analytics event names the removed summoner by its id and its name.
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("event didRemoveOwnLOLSummoner") && "\"summoner_id\":\"lol-euw-01\"" in it.msg && "\"summoner_name\":\"Starling\"" in it.msg })
    }

    private fun search(top: () -> Fragment, name: String) {
        // Sets EUW before typing, so the search runs in that region. The caller taps the found
        // card.
        awaitTrue { top() is LOLTorteTecFragment }
        val search = ViewModelProvider(top())[LOLTorteTecViewModel::class.java]
        search.changeRegion(SummonerRegion.EUW)
        search.onTextInputChange(name)
        awaitTrue { search.state.value is LOLTorteTecViewModel.ViewState.SummonerFound }
    }

    @Test
    fun theHomeSheetAddsASearchedSummonerWhichIsLinkedAndShown() {
        val (nav, home) = lolHome("lol-euw-01")
        fun selected() = selectedOf(home)
        // Starts on the only linked summoner.
        awaitTrue { selected() == "lol-euw-01" }
        home.viewModel.changeSummoner()
        awaitTrue { nav.fragments.last() is LOLHomeSummonerListFragment && "Add another summoner" in texts() }
        compose.onNodeWithText("Add another summoner").performClick()
        // Here the search sheet is pushed on the home tab's nav host, so its top is the last
        // fragment there, not the players tab's.
        search({ nav.fragments.last() }, "Moonwell")
        compose.onNodeWithText("Moonwell").performClick()
        awaitTrue { selected() == "lol-euw-02" && "Moonwell" in texts() }
        assertTrue(home.viewModel.summoners == listOf("lol-euw-01", "lol-euw-02"))
        // The added id is appended after the existing one, in the view model and in the backend
        // profile.
        assertTrue(backendProfile().contains("\"linkedLolSummoners\":[\"lol-euw-01\",\"lol-euw-02\"]"))
        // A match and back: the search sheet does not open again.
        openAMatchAndGoBack(nav, home, "lol-euw-02", "Defeat")
        Shell.idle()
        // A back from a match must not reopen the search sheet the summoner was added through.
        assertTrue(nav.fragments.none { it is LOLTorteTecFragment })
        // Switched back to Starling, a match and back: the home stays on Starling, Moonwell is not added again.
        switchTo(nav, home, "Starling", "lol-euw-01")
        openAMatchAndGoBack(nav, home, "lol-euw-01", "Victory")
        Shell.idle()
        assertEquals("lol-euw-01", selected())
        // One ownLOLSummonerAdded event over the whole test: the later backs and switches did not
        // add Moonwell again.
        assertEquals(1, ShadowLog.getLogs().count { it.tag == "Amplitude" && it.msg.startsWith("event ownLOLSummonerAdded") })
    }

    /**
     * Holds the current activity so playersTab can tear it down before building the next one.
     */
    private var screen: ActivityController<LoLSectionsActivity>? = null

    /** The LoL players tab of a newly started LoLSectionsActivity (the previous one is closed), and its top fragment. */
    private fun playersTab(): Pair<LOLPlayersViewModel, () -> Fragment> {
        // Runs pause, stop and destroy in lifecycle order. On the first call the null skips it.
        screen?.pause()?.stop()?.destroy()
        // setup() takes the new activity through create, start and resume.
        screen = Robolectric.buildActivity(LoLSectionsActivity::class.java, Intent(Shell.app, LoLSectionsActivity::class.java)).setup()
        Shell.idle()
        val host = screen!!.get().sectionsNavigator
        host.binding!!.sectionsBottomNav.selectedItemId = R.id.section_players_lol
        Shell.idle()
        val top = { (host.childFragmentManager.findFragmentById(R.id.players_tab_lol) as NavHostFragment).childFragmentManager.fragments.last() }
        // The players view model is scoped to the tab's current top fragment, its start screen at
        // this point.
        return ViewModelProvider(top())[LOLPlayersViewModel::class.java] to top
    }

    /**
     * Null unless the state is Content. Otherwise the favourites' ids in list order.
     */
    private fun favourites(players: LOLPlayersViewModel) = (players.state.value as? LOLPlayersViewModel.ViewState.Content)?.summoners?.map { it.id }

    @Test
    fun aFavouriteIsListedAfterARestartAndItsStarUnfavouritesIt() {
        val (first, top) = playersTab()
        runBlocking { first.goToTorteTecCoroutine() }
        search(top, "Starling")
        // The star is the clickable node inside Starling's found card.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Starling"))).performClick()
        awaitTrue { favourites(first) == listOf("lol-euw-01") }
        // A new screen lists it from storage; the star on its card unfavourites it.
        val (players, _) = playersTab()
        // The second activity is new, and it lists the favourite stored by the first.
        awaitTrue { favourites(players) == listOf("lol-euw-01") }
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Starling"))).performClick()
        // Unfavouriting the only favourite leaves the Empty state.
        awaitTrue { players.state.value is LOLPlayersViewModel.ViewState.Empty }
    }
}
