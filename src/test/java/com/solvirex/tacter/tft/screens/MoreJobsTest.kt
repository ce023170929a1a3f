/*
 * Drives three user flows end to end from the app's start: liking and unliking a composition
 * guide, choosing the section the app opens on, and finding and linking a summoner through the
 * home sheet's search dialog. Each test begins with open(), which writes the onboarding flag and a
 * region into AppStart.prefs, gets the launch intent from AppStart.start(), can link summoners on
 * the backend, and then starts SectionsComposeActivity through Shell. Results are checked both in
 * the UI and in backend JSON read through AppStart.backend. Shell.startProcess runs before each
 * test, and FirebaseAuth signs out after each one, which ends the splash's anonymous session.
 */
package com.solvirex.tacter.tft.screens

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import app.settings.NavSection
import com.google.firebase.auth.FirebaseAuth
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.onboarding.AppStart
import com.solvirex.tacter.tft.onboarding.AppStart.await
import com.solvirex.tacter.tft.onboarding.AppStart.awaitTrue
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.Shell
import com.solvirex.tacter.tft.sections.Shell.shown
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import com.solvirex.tacter.tft.sections.home.HomeFragment
import com.solvirex.tacter.tft.sections.home.HomeViewModel.UiState
import com.solvirex.tacter.tft.sections.profile.TorteTecFragment
import com.solvirex.tacter.tft.sections.profile.TorteTecViewModel
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import com.solvirex.tacter.tft.sections.settings.SettingsActivity
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** TFT jobs walked from the app's start: a guide's like, the opening section, the home's search dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MoreJobsTest {
    /**
     * The empty rule launches no activity of its own. Activities are started through Shell, and
     * the rule finds whatever Compose content they show.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun process() = Shell.startProcess()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Launcher -> splash (anonymous sign-in) -> sections, after onboarding, with [linked] linked first. */
    private fun open(vararg linked: String): SectionsComposeActivity {
        // commit() writes synchronously, so AppStart.start() on the next line sees both values.
        // The saved region EUW is the one the search dialog is later expected to preselect.
        AppStart.prefs.edit().putBoolean("has_completed_onboarding", true).putString("region", "EUW").commit()
        val intent = AppStart.start()
        // Each id is linked with a PUT carrying the user's token. This happens before the sections
        // activity starts, so home loads with those summoners already linked.
        linked.forEach { AppStart.backend("PUT", "tft/v1/users/linked-summoners/$it", AppStart.token()) }
        return Shell.start(SectionsComposeActivity::class.java, intent)
    }

    /**
     * Scans the guide's "sections" array and returns the data object of the first section whose
     * data has "isLiked". For example, with sections [{data:{title}}, {data:{isLiked:false,
     * likes:12}}] it returns the second data object. first throws if no section carries "isLiked".
     */
    private fun guide() = JSONObject(AppStart.backend("GET", "v3/compositions/guide-lumen-arcanists", AppStart.token()))
        .getJSONArray("sections").let { s -> (0 until s.length()).map { s.getJSONObject(it) }.first { it.getJSONObject("data").has("isLiked") } }.getJSONObject("data")

    @Test
    fun aGuidesDetailsLikeReachesTheBackendAndUnlikingUndoesIt() {
        val activity = open()
        activity.binding!!.sectionsBottomNav.selectedItemId = R.id.section_compositions
        // The guide list loads asynchronously, so this waits up to 20 s for the title. Index 0 is
        // used because the title can match more than one node.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Lumen Arcanists").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Lumen Arcanists")[0].performClick()
        // await retries its block until the result is non-null, here until the compositions tab
        // shows the details fragment.
        val details = await { shown(activity, R.id.compositions_tab) as? DraroDorFragment }
        val icon = await { details.view?.findViewById<View>(R.id.composition_likes_icon) }
        val count = details.requireView().findViewById<TextView>(R.id.composition_likes)!!
        // The baseline comes from the backend, so the test works with any starting count. With 12
        // likes the label expects 12, then 13 after the like and 12 after the unlike.
        val likes = guide().getInt("likes")
        assertEquals(activity.getString(R.string.LikesLabel, likes), count.text.toString())

        icon.performClick()
        // Polls the backend until the like lands, then checks that the count and the same TextView
        // both moved by one.
        awaitTrue { guide().getBoolean("isLiked") }
        assertEquals(likes + 1, guide().getInt("likes"))
        assertEquals(activity.getString(R.string.LikesLabel, likes + 1), count.text.toString())

        // A second tap on the same icon must undo the like on the backend and in the label.
        icon.performClick()
        awaitTrue { !guide().getBoolean("isLiked") }
        assertEquals(likes, guide().getInt("likes"))
        assertEquals(activity.getString(R.string.LikesLabel, likes), count.text.toString())
    }

    @Test
    fun theOpeningSectionPickedInSettingsOpensOnTheNextStart() {
        open()
        // Settings is started directly on top of the sections screen that open() left running.
        Shell.start(SettingsActivity::class.java, Intent(Shell.app, SettingsActivity::class.java))
        compose.onNodeWithText(Shell.app.getString(R.string.EntryPointActionSheetTitle)).performClick()
        // onNode must match exactly one node, so hasClickAction narrows the players text to a
        // clickable row.
        compose.onNode(hasText(Shell.app.getString(R.string.PlayersSectionTitle)) and hasClickAction()).performClick()
        compose.waitForIdle()
        // waitForIdle lets the click's preference write finish before it is read.
        assertEquals("players", AppStart.prefs.getString("default_section", null))

        // A second start reads the saved choice and passes it as the "opening_section" extra. The
        // sections screen then selects the players tab from that extra.
        val next = AppStart.start()
        assertEquals(NavSection.PLAYERS, next.getSerializableExtra("opening_section"))
        val sections = Shell.start(SectionsComposeActivity::class.java, next)
        assertEquals(R.id.section_players, sections.binding!!.sectionsBottomNav.selectedItemId)
    }

    @Test
    fun theHomeSheetsSearchDialogFindsByNameAndRegionAndAddsTheSummoner() {
        val activity = open("tft-euw-01")
        val home = shown(activity, R.id.home_tab) as HomeFragment
        // Returns null unless the home state is Content, so polling it is safe while home is still
        // loading.
        fun shownId() = (home.viewModel.uiState.value as? UiState.Content)?.selectedSummoner?.summoner?.summonerId
        awaitTrue { shownId() == "tft-euw-01" }
        // Waits until the details fragment has a view and its header has a click listener. A tap
        // before the listener is set would do nothing.
        val header = await {
            (home.childFragmentManager.findFragmentById(R.id.fragment_container) as? SummonerDetailsFragment)
                ?.takeIf { it.view != null && it.binding.summonerDetailsHeaderContainer.hasOnClickListeners() }
        }.binding.summonerDetailsHeaderContainer
        header.performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText(activity.getString(R.string.TFTHomeEmptyView_AddAnotherSummonerButton)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(activity.getString(R.string.TFTHomeEmptyView_AddAnotherSummonerButton)) and hasClickAction()).performClick()

        // The search screen is pushed inside the home tab's NavHostFragment, so it is looked up
        // among that host's child fragments.
        val tabs = (activity.supportFragmentManager.findFragmentById(R.id.home_tab) as NavHostFragment).childFragmentManager
        val search = await { tabs.fragments.filterIsInstance<TorteTecFragment>().firstOrNull()?.takeIf { it.binding != null } }
        val binding = search.binding!!
        // The region saved at the start is preselected; Starling plays on EUW and on NA.
        awaitTrue { binding.regionSelector.selectedItem == SummonerRegion.EUW }
        binding.summonerName.setText("Nobody Here")
        // An unknown name must show the not-found view and hide the results list.
        awaitTrue { binding.summonerNotFoundContainer.root.visibility == View.VISIBLE && binding.summonersList.visibility == View.GONE }
        // The spinner position is taken from the enum order, which assumes the selector's items
        // follow SummonerRegion.values().
        binding.regionSelector.setSelection(SummonerRegion.values().indexOf(SummonerRegion.NA))
        binding.summonerName.setText("Starling")
        val found = await { (search.viewModel.state.value as? TorteTecViewModel.UiState.SummonerFound)?.summoner }
        assertEquals("tft-na-21", found.id)
        // Waits for the first row to be bound while the list is visible.
        val row = await { binding.summonersList.findViewHolderForAdapterPosition(0)?.takeIf { binding.summonersList.isShown } }
        assertEquals("Starling", row.itemView.findViewById<TextView>(R.id.summoner_name)!!.text.toString())
        // The region picked in the dialog is kept for the next search.
        awaitTrue { AppStart.prefs.getString("region", null) == "NA" }
        row.itemView.performClick()

        // Tapping the row adds the summoner and switches home to it. The backend profile must then
        // list the new id after the one linked in open().
        awaitTrue { shownId() == "tft-na-21" }
        val linked = JSONObject(AppStart.backendProfile()).getJSONArray("linkedSummoners")
        assertEquals(listOf("tft-euw-01", "tft-na-21"), List(linked.length()) { linked.getString(it) })
    }
}
