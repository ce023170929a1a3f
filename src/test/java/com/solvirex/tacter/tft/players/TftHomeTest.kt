/*
 * Drives the TFT home tab end to end under Robolectric. Each test marks onboarding done, starts
 * the app through AppStart and links summoners straight on the backend. It then launches the
 * sections activity and acts through views, Compose nodes and raw window touches. The helpers read
 * the home view model's UiState for the search state and the shown summoner id, and read the
 * backend profile for the linked list, so assertions cover both the screen and the stored data.
 * The activity and home fragment are kept in lateinit fields, so open must run before any other
 * helper.
 */
package com.solvirex.tacter.tft.players

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.summoner.details.MatchesAdapter
import app.summoner.models.MatchListItem
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.firebase.auth.FirebaseAuth
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.onboarding.AppStart
import com.solvirex.tacter.tft.onboarding.AppStart.await
import com.solvirex.tacter.tft.onboarding.AppStart.awaitTrue
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.Shell
import com.solvirex.tacter.tft.sections.home.HomeFragment
import com.solvirex.tacter.tft.sections.home.HomeViewModel.SearchState
import com.solvirex.tacter.tft.sections.home.HomeViewModel.UiState
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The TFT home from the app's start: the own-summoner search, the summoner screen and its sheet. */
@RunWith(RobolectricTestRunner::class)
class TftHomeTest {
    /**
     * createEmptyComposeRule launches no activity of its own; it finds the Compose hierarchy of
     * whatever activity Shell.start opens, so compose lookups only work after open.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before every test, so each test starts from Shell.startProcess before open touches
     * AppStart.prefs.
     */
    @Before
    fun process() = Shell.startProcess()

    /**
     * Signing out of FirebaseAuth after each test keeps one test's signed-in user from being the
     * user the next test starts with.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Set by open; reading it before open throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: SectionsComposeActivity
    /**
     * The fragment shown in the home tab, taken from the activity by open; helpers read its view
     * model and child fragments.
     */
    private lateinit var home: HomeFragment

    /** Launcher -> splash (anonymous sign-in) -> sections on home, region EUW, [linked] linked first. */
    private fun open(vararg linked: String) {
        // commit, not apply, writes synchronously, so the onboarding flag and the EUW region are
        // stored before AppStart.start runs.
        AppStart.prefs.edit().putBoolean("has_completed_onboarding", true).putString("region", "EUW").commit()
        // The intent AppStart.start returns is the one the sections activity is launched with
        // below.
        val intent = AppStart.start()
        // Each id is PUT to the backend with the session token, in vararg order, after start and
        // before the activity exists; home then loads with them already on the profile, and the
        // tests expect the first to be shown.
        linked.forEach { AppStart.backend("PUT", "tft/v1/users/linked-summoners/$it", AppStart.token()) }
        // Shell.start launches the activity with the splash's intent; the compose rule attaches to
        // it from here on.
        activity = Shell.start(SectionsComposeActivity::class.java, intent)
        // The cast fails the test at once if home_tab shows anything other than the home fragment.
        home = Shell.shown(activity, R.id.home_tab) as HomeFragment
    }

    /**
     * Null unless home is in its EmptySummoners state, so awaitTrue { search() != null } also
     * waits for home to be empty.
     */
    private fun search() = (home.viewModel.uiState.value as? UiState.EmptySummoners)?.torteTecState

    /**
     * Null unless home is in Content; otherwise the id of the selected summoner, e.g. "tft-euw-01"
     * right after open("tft-euw-01", "tft-euw-02").
     */
    private fun shownId() = (home.viewModel.uiState.value as? UiState.Content)?.selectedSummoner?.summoner?.summonerId

    /** The TFT summoners the backend keeps linked to the signed-in user. */
    private fun linked() = JSONObject(AppStart.backendProfile()).getJSONArray("linkedSummoners").let { a -> List(a.length()) { a.getString(it) } }

    /**
     * The change-summoner sheet's container; the tests treat VISIBLE as open and GONE as closed.
     */
    private fun sheet() = home.requireView().findViewById<View>(R.id.compose_change_summoner_container)!!

    /** The summoner screen home shows, once its header is bound (its data has come). */
    private fun details() = await {
        (home.childFragmentManager.findFragmentById(R.id.fragment_container) as? SummonerDetailsFragment)
            ?.takeIf { it.view != null && it.binding.summonerDetailsHeaderContainer.hasOnClickListeners() }
    }

    /** A finger's tap at ([fx], [fy]) of [view]'s size, through the window as Android delivers it. */
    private fun tap(view: View, fx: Float = 0.5f, fy: Float = 0.5f) {
        // Compose settles first so the view is at its final place before its window position is
        // read.
        compose.waitForIdle()
        // The touch point is the view's window origin plus the fractions of its size: a 400x100
        // view at (0, 200) with the defaults is tapped at (200, 250).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // DOWN and UP share one time and one point, a tap with no movement or delay.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Dispatching to the decor view lets the window route the touch as Android does, so a
            // scrim or sheet lying over the point gets it first, unlike performClick on the view.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + view.width * fx, at[1] + view.height * fy, 0))
        // Both Compose and Shell.idle run afterwards so the UI has reacted before the caller
        // asserts.
        compose.waitForIdle()
        Shell.idle()
    }

    /**
     * Two linked summoners, so the header has a sheet to open.
     */
    @Test
    fun oneTapOutsideTheSheetClosesItAndTheNextTapOpensTheDrawer() {
        open("tft-euw-01", "tft-euw-02")
        awaitTrue { shownId() == "tft-euw-01" }
        // tap rather than performClick, so this touch and the outside tap below both travel
        // through the window.
        tap(details().binding.summonerDetailsHeaderContainer)
        awaitTrue { sheet().visibility == View.VISIBLE }
        // Above the sheet, on Material's scrim.
        tap(sheet(), fy = 0.05f)
        // The scrim tap closes the sheet without selecting anything.
        awaitTrue { sheet().visibility == View.GONE }
        // The menu tap only reaches the icon if the scrim is gone; a true menu state shows one tap
        // closed the sheet and the next opened the drawer.
        tap(details().binding.menuIcon)
        assertEquals(true, activity.menuOpenState.value)
    }

    /**
     * Paging: the first page of matches, then the Load more row.
     */
    @Test
    fun loadMoreAddsTheNextPageOfMatches() {
        open("tft-euw-01")
        val list = details().binding.matchList
        // Taken from the adapter that the details screen binds to its match list.
        val items = (list.adapter as MatchesAdapter).items
        // Only MatchInfoItem rows count; headers and the Load more row are skipped.
        fun matchIds() = items.filterIsInstance<MatchListItem.MatchInfoItem>().map { it.key }
        // The first page holds ten matches.
        awaitTrue { matchIds().size == 10 }
        // The last row, "Load more", below the first page.
        list.scrollToPosition(items.lastIndex)
        compose.waitForIdle()
        list.findViewHolderForAdapterPosition(items.lastIndex)!!.itemView.performClick()
        // Twelve ids, EUW1_4000 through EUW1_4011 in order: the first page's ten plus the next
        // page's two.
        awaitTrue { matchIds() == (4000..4011).map { "EUW1_$it" } }
    }

    @Test
    fun homeSearchSaysNotFoundThenFindsAndAddsASummoner() {
        // Nothing linked, so home opens on its empty state with the search.
        open()
        awaitTrue { search() != null }
        // onNode fails if more than one node can take text, so this also checks the search field
        // is the only one.
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("Nobody Here")
        // SummonerNotFound carries the query, so the equality checks it is this name that was not
        // found.
        awaitTrue { search() == SearchState.SummonerNotFound("Nobody Here") }
        // Cleared first so the second name replaces the first rather than being added to it.
        field.performTextClearance()
        field.performTextInput("Starling")
        awaitTrue { search() is SearchState.SummonerFound }
        // The found card (name and region) adds the summoner to the profile; home then shows it.
        compose.onNode(hasText("Starling") and hasText("EUW")).performClick()
        // Adding the summoner switches home to Content showing it.
        awaitTrue { shownId() == "tft-euw-01" }
        // The backend profile now holds exactly the one added summoner.
        assertEquals(listOf("tft-euw-01"), linked())
    }

    /**
     * Menu, Pro caption and header in turn, then the sheet's switch, remove and add actions.
     */
    @Test
    fun menuOpensTheDrawerProThePaywallAndOnlyTheHeaderTheSheetWhichSwitchesRemovesAndAdds() {
        open("tft-euw-01", "tft-euw-02")
        awaitTrue { shownId() == "tft-euw-01" }
        // The header's league card names its queue as the match rows do.
        awaitTrue { compose.onAllNodes(hasText("LP", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("RANKED_TFT")).assertDoesNotExist()
        // performClick here, not tap: the menu icon is reached directly, not through the window.
        details().binding.menuIcon.performClick()
        Shell.idle()
        // Drawer open and sheet still closed: the menu does not open the sheet.
        assertEquals(true to View.GONE, activity.menuOpenState.value to sheet().visibility)
        // The second click leaves the menu closed again, as the assertion after the paywall check
        // shows.
        details().binding.menuIcon.performClick()
        details().binding.tacterProToolbarCaption.performClick()
        // nextStarted gives the intent the activity started; its component must be the paywall
        // activity.
        assertEquals(PayWallActivity::class.java.name, Shell.nextStarted(activity)!!.component!!.className)
        // Starting the paywall leaves the menu closed and the sheet untouched.
        assertEquals(false to View.GONE, activity.menuOpenState.value to sheet().visibility)

        // The header opens the sheet; a row switches to that summoner.
        details().binding.summonerDetailsHeaderContainer.performClick()
        awaitTrue { sheet().visibility == View.VISIBLE }
        // The clickable node naming Nimbus is that summoner's row in the sheet.
        compose.onNode(hasText("Nimbus") and hasClickAction()).performClick()
        // Switching shows tft-euw-02 and closes the sheet in the same step.
        awaitTrue { shownId() == "tft-euw-02" && sheet().visibility == View.GONE }

        // The trash icon unlinks its summoner; home follows the one still linked.
        details().binding.summonerDetailsHeaderContainer.performClick()
        awaitTrue { sheet().visibility == View.VISIBLE }
        // A clickable node inside Starling's clickable row is its trash icon; Starling is
        // tft-euw-01, not the one now shown.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Starling") and hasClickAction())).performClick()
        // Home's own list and the sheet's closing are checked together; linked() below checks the
        // backend agrees.
        awaitTrue { home.viewModel.linkedSummonerIds == listOf("tft-euw-02") && sheet().visibility == View.GONE }
        assertEquals(listOf("tft-euw-02"), linked())

        // Its last row opens the summoner search.
        details().binding.summonerDetailsHeaderContainer.performClick()
        awaitTrue { sheet().visibility == View.VISIBLE }
        // The row labelled with the add-another-summoner string is the sheet's last row.
        compose.onNode(hasText(activity.getString(R.string.TFTHomeEmptyView_AddAnotherSummonerButton)) and hasClickAction()).performClick()
        // The navigation controller that navHolder currently holds must have moved to the search
        // destination.
        awaitTrue { activity.navHolder.currentController.currentDestination!!.id == R.id.torteTecFragment }
    }
}
