/*
 * Opens the TFT screens inside the sections tabs and checks where each tap leads: home following a
 * search result, guide details and sharing, the tabbed "see more" lists, the composition builder
 * for anonymous and signed-up users, the champions list with its details and filters, and the
 * settings toggles. open() builds SectionsComposeActivity with Robolectric and keeps its
 * controller in sectionsScreen, so a later test can drive the activity's lifecycle. settle()
 * follows each UI action so that Compose and queued work finish before fragments are looked up.
 * at() reads the current navigation destination, which the back-arrow checks compare against.
 * FirebaseAuth signs out after every test.
 */
package com.solvirex.tacter.tft.screens

import android.content.DialogInterface
import androidx.lifecycle.SavedStateHandle
import app.auth2.SignInResult
import app.di.AppBaseApplication
import app.di.AppComponent
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.composition.analytics.CompositionBuilderTrigger
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel
import android.view.WindowManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import app.composition.builder.ChampionClickHandler
import app.paywall.events.PurchaseTrigger
import com.google.firebase.auth.FirebaseAuth
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.commons.share.ShareImageFragment
import com.solvirex.tacter.tft.onboarding.AppStart
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.Shell
import com.solvirex.tacter.tft.sections.Shell.shown
import com.solvirex.tacter.tft.sections.champions.briraFen.BriraFenFragment
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListFragment
import com.solvirex.tacter.tft.sections.champions.championList.ChampionListViewModel
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderActivity
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderLoginActivity
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsFragment
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListFragment
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorViewModel
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment
import com.solvirex.tacter.tft.sections.home.HomeFragment
import com.solvirex.tacter.tft.sections.home.HomeViewModel.UiState
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import com.solvirex.tacter.tft.sections.settings.SettingsActivity
import com.solvirex.tacter.tft.sections.summoner.details.SummonerDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The TFT screens inside the sections tabs, opened from the app's start as a user opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TftScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun process() = Shell.startProcess()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Set by open(). Reading it before open() throws UninitializedPropertyAccessException. Only
     * the saved-composition test drives its lifecycle.
     */
    private lateinit var sectionsScreen: ActivityController<SectionsComposeActivity>

    /** Launcher -> splash (anonymous sign-in) -> sections, on a start after onboarding, on [tab]. */
    private fun open(tab: Int = R.id.section_home): SectionsComposeActivity {
        // Only the onboarding flag is written here, so no region is preset.
        AppStart.prefs.edit().putBoolean("has_completed_onboarding", true).commit()
        sectionsScreen = Robolectric.buildActivity(SectionsComposeActivity::class.java, AppStart.start()).setup()
        // The first settle lets the start finish before the tab is switched. The second lets the
        // tab's navigation complete before callers look up its fragments.
        return sectionsScreen.get().also { settle(); it.binding!!.sectionsBottomNav.selectedItemId = tab; settle() }
    }

    private fun settle() {
        // The screens mix Compose content with fragments and views, so the Compose wait is
        // followed by Shell.idle.
        compose.waitForIdle()
        Shell.idle(20)
    }

    /**
     * The id of the current destination in the active tab's controller. The !! throws if no
     * destination is set yet.
     */
    private fun SectionsComposeActivity.at() = navHolder.currentController.currentDestination!!.id

    @Test
    fun homeFollowsTheSummonerTheSearchReturns() {
        val activity = open()
        val home = shown(activity, R.id.home_tab) as HomeFragment
        // open() linked no summoner, so home starts in the empty state.
        assertTrue(home.viewModel.uiState.value is UiState.EmptySummoners)
        // The search dialog hands its pick back under "searchResultKey".
        home.parentFragmentManager.setFragmentResult("searchResultKey", bundleOf("summonerName" to "Starling", "summonerId" to "tft-euw-01"))
        AppStart.awaitTrue { home.viewModel.uiState.value is UiState.Content }
        // Runs the queued fragment transaction so the details fragment is attached before
        // findFragmentById.
        home.childFragmentManager.executePendingTransactions()
        val details = home.childFragmentManager.findFragmentById(R.id.fragment_container) as SummonerDetailsFragment
        assertEquals("tft-euw-01", details.requireArguments().getString("summonerId"))
    }

    @Test
    fun aGuideOpensItsDetailsWhichShareIt() {
        val activity = open(R.id.section_compositions)
        compose.onAllNodesWithText("Lumen Arcanists")[0].performClick()
        settle()
        val details = shown(activity, R.id.compositions_tab) as DraroDorFragment
        // The details load asynchronously, so the state is polled before its compositionPk is
        // read.
        AppStart.awaitTrue { details.viewModel.state is DraroDorViewModel.UiState.Content }
        assertEquals("guide-lumen-arcanists", (details.viewModel.state as DraroDorViewModel.UiState.Content).draroDor.compositionPk)
        // performIdentifierAction triggers the share item as if it were tapped in the toolbar
        // menu.
        details.binding.compositionDetailsToolbar.menu.performIdentifierAction(R.id.share_composition, 0)
        settle()
        // The share screen replaces the details inside the compositions tab, and the two back taps
        // below unwind it.
        assertTrue(shown(activity, R.id.compositions_tab) is ShareImageFragment)
        // The back arrows: the share screen's to the details, the details' to the guides.
        Shell.tapBack(shown(activity, R.id.compositions_tab)!!.requireView().findViewById(R.id.toolbar)!!)
        settle()
        Shell.tapBack((shown(activity, R.id.compositions_tab) as DraroDorFragment).binding.compositionDetailsToolbar)
        settle()
        assertEquals(R.id.compositionsFragment, activity.at())
    }

    @Test
    fun seeMoreOpensTheTabbedListsWhichSearchByFilter() {
        val activity = open(R.id.section_compositions)
        compose.onAllNodesWithText(activity.getString(R.string.GuidesLanding_SeeMoreButton))[0].performClick()
        settle()
        val tabs = shown(activity, R.id.compositions_tab) as CompositionsTabsFragment
        // The tabbed screen's pager must hold three pages.
        assertEquals(3, tabs.binding.compositionsFragmentContainer.adapter!!.count)
        assertEquals(R.id.guidesTabsFragment, activity.at())
        Shell.tapBack(tabs.binding.compositionsToolbar)
        settle()
        assertEquals(R.id.compositionsFragment, activity.at())
    }

    /** The builder as the app starts it (the profile's add button), with one champion picked. */
    private fun builderWithAChampion(from: SectionsComposeActivity): CompositionBuilderActivity {
        // start() only fires an intent from the sections activity. AppStart.next takes that intent
        // and Shell.start launches the builder with it.
        CompositionBuilderActivity.start(from, CompositionBuilderTrigger.FAB_PROFILE)
        val builder = Shell.start(CompositionBuilderActivity::class.java, AppStart.next(from))
        AppStart.awaitTrue { builder.viewModel.state is ViewState.Content }
        // Invokes the click handler with the champion named Hilde, the same path a tap in the
        // champion list takes.
        ChampionClickHandler(builder)((builder.viewModel.state as ViewState.Content).championList.first { it.name == "Hilde" })
        settle()
        // Saving shows a sign-up prompt for an anonymous user or a naming dialog for a signed-up
        // one. Callers read whichever dialog appears.
        shadowOf(builder).clickMenuItem(R.id.save_composition_menu_option)
        settle()
        return builder
    }

    /** Signs up through the app's AuthRepository, as the sign-up screen does. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun signUp(email: String, username: String) {
        // Builds a ViewModel component by hand from the application's generated component, so the
        // repository comes from the same graph the app uses.
        val c = (Shell.app as AppBaseApplication).generatedComponent() as AppComponent
        val retained = c.retainedComponentBuilder().build() as AppComponent.ActivityRetainedCImpl
        val vm = AppComponent.ViewModelComponentBuilder(c, retained).savedStateHandle(SavedStateHandle()).build() as AppComponent.ViewModelCImpl
        // The call runs on IO without blocking the test thread and is polled until done.
        // getCompleted is only valid once the Deferred has completed, and the experimental opt-in
        // is required for it.
        val call = GlobalScope.async(Dispatchers.IO) { vm.createUserRepository().createUserWithEmailAndPassword(email, "secret123", username) }
        AppStart.awaitTrue { call.isCompleted }
        // A successful sign-up must report UserUpdated, which the saving test depends on.
        assertTrue(call.getCompleted() is SignInResult.SignInEvent.UserUpdated)
    }

    @Test
    fun theBuilderAsksAnonymousUsersToSignUpBeforeSaving() {
        val builder = builderWithAChampion(open(R.id.section_compositions))
        // As an anonymous user, saving shows an AlertDialog prompting a sign-up, and its positive
        // button must lead to the builder's login activity.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(CompositionBuilderLoginActivity::class.java.name, AppStart.next(builder).component!!.className)
        // Back from the builder's toolbar must finish the builder.
        Shell.tapBack(builder.binding.compositionBuilderToolbar)
        assertTrue(builder.isFinishing)
    }

    @Test
    fun aSavedCompositionShowsInMyCompositionsWhichOpenItAndEditItInTheBuilder() {
        val activity = open(R.id.section_compositions)
        // Signing up first means the save menu shows the naming dialog instead of the sign-up
        // prompt.
        signUp("maker@example.com", "Maker_1")
        val builder = builderWithAChampion(activity)
        // The naming dialog is found by its fragment tag. Its name field and save button then
        // complete the save.
        val save = builder.supportFragmentManager.findFragmentByTag("SaveCompositionConfirmationDialog").let { it as androidx.fragment.app.DialogFragment }.requireDialog()
        save.findViewById<EditText>(R.id.confirmation_edit_text)!!.setText("Hilde carry")
        save.findViewById<View>(R.id.confirmation_save)!!.performClick()
        AppStart.awaitTrue { builder.isFinishing }
        // Moving the sections activity through stop and restart sends it through onStart again, as
        // when returning from the builder.
        sectionsScreen.pause().stop().restart().resume() // back under the builder: onStart again

        val root = shown(activity, R.id.compositions_tab)!!
        // Page 1 of the compositions pager holds the user's own list.
        root.requireView().findViewById<ViewPager>(R.id.compositions_fragment_container)!!.currentItem = 1
        settle()
        // single() throws unless exactly one such fragment exists in the pager.
        val mine = root.childFragmentManager.fragments.filterIsInstance<MyCompositionListFragment>().single()
        val list = AppStart.await { (mine.getViewModel().state as? MyCompositionListViewModel.ViewState.DataLoaded)?.compositions }
        // Only the composition named in the dialog must be listed.
        assertEquals(listOf("Hilde carry"), list.map { it.name })
        settle()
        mine.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val details = shown(activity, R.id.compositions_tab) as MyDraroDorFragment
        AppStart.awaitTrue { details.viewModel.state is MyDraroDorViewModel.ViewState.Content }
        settle()
        // Edit fires an intent for the builder carrying the composition's pk as "COMP_ID", and the
        // test checks both.
        details.binding.compositionDetailsToolbar.menu.performIdentifierAction(R.id.edit_composition, 0)
        val edit = AppStart.next(activity)
        assertEquals(CompositionBuilderActivity::class.java.name, edit.component!!.className)
        assertEquals(list.single().compositionPk, edit.getStringExtra("COMP_ID"))
        // Back from the details must return to the compositions landing destination.
        Shell.tapBack(details.binding.compositionDetailsToolbar)
        settle()
        assertEquals(R.id.compositionsFragment, activity.at())
    }

    @Test
    fun championsListOpensAChampionsDetailsAndTheOtherPages() {
        val activity = open(R.id.section_champions)
        val root = shown(activity, R.id.champions_tab)!!
        val list = root.childFragmentManager.fragments.filterIsInstance<ChampionListFragment>().single()
        AppStart.awaitTrue { list.viewModel.state is ChampionListViewModel.ViewState.Loaded }
        // The list initially groups by name. The champion models are unwrapped to find Hilde.
        val hilde = (list.viewModel.state as ChampionListViewModel.ViewState.Loaded).filter.let { it as ChampionListViewModel.Filter.ByName }.champions.map { it.champion }.first { it.name == "Hilde" }
        // Selecting a champion opens its panel, whose "see details" button navigates to the
        // details screen with the champion's pk as an argument.
        list.handleChampionClicked(hilde)
        settle()
        list.binding.championsListSelectedChampionContainer.seeDetails.performClick()
        settle()
        val details = shown(activity, R.id.champions_tab) as BriraFenFragment
        assertEquals(R.id.briraFenFragment, activity.at())
        assertEquals("set3-hilde", details.requireArguments().getString("championPk"))
        // The details toolbar's back arrow must return to the champions list destination.
        Shell.tapBack(details.requireView().findViewById(R.id.brira_fen_toolbar)!!)
        settle()
        assertEquals(R.id.championsFragment, activity.at())
    }

    @Test
    fun championFiltersGroupByCostOrTierAndCloseTheOpenChampion() {
        val activity = open(R.id.section_champions)
        val list = shown(activity, R.id.champions_tab)!!.childFragmentManager.fragments.filterIsInstance<ChampionListFragment>().single()
        AppStart.awaitTrue { list.viewModel.state is ChampionListViewModel.ViewState.Loaded }
        // Re-reads the state on each call, since every filter change replaces the Loaded state.
        fun loaded() = list.viewModel.state as ChampionListViewModel.ViewState.Loaded
        val all = (loaded().filter as ChampionListViewModel.Filter.ByName).champions.map { it.champion }
        list.handleChampionClicked(all.first { it.name == "Hilde" })
        settle()
        // Before any filter change, the champion picked above must be open.
        assertTrue(loaded().briraFenState is ChampionListViewModel.DetailsState.ChampionSelected)

        list.binding.championsListCostFilterButton.performClick()
        settle()
        val byCost = (loaded().filter as ChampionListViewModel.Filter.ByCost).champions
        // The groups' keys must be the sorted distinct costs. Costs 1, 3, 1, 2 give keys [1, 2,
        // 3], and every group may only hold its own cost.
        assertEquals(all.map { it.cost }.distinct().sorted(), byCost.map { it.first })
        byCost.forEach { (cost, group) -> assertTrue(group.all { it.champion.cost == cost }) }
        // A new grouping closes the champion that was open.
        assertTrue(loaded().briraFenState is ChampionListViewModel.DetailsState.Closed)
        // No champion may stay marked selected after regrouping.
        assertTrue(byCost.flatMap { it.second }.none { it.isSelected })

        list.binding.championsListTierFilterButton.performClick()
        settle()
        val byTier = (loaded().filter as ChampionListViewModel.Filter.ByTier).champions
        // Tier groups must together hold every champion, so their sizes sum to the full count.
        // Members are matched to their group by tier name.
        assertEquals(all.size, byTier.sumOf { it.second.size })
        byTier.forEach { (tier, group) -> assertTrue(group.all { it.champion.tier.name == tier.name }) }
    }

    @Test
    fun settingsKeepTheScreenOn() {
        // Settings is started on its own, without open(), so no sections screen or sign-in is
        // involved.
        val settings = Shell.start(SettingsActivity::class.java, Intent(Shell.app, SettingsActivity::class.java))
        compose.onNodeWithText(settings.getString(R.string.AutoLockSettingTitle)).performClick()
        compose.waitForIdle()
        // Tapping the auto-lock setting must store keep_screen_on as true.
        assertTrue(AppStart.prefs.getBoolean("keep_screen_on", false))
        // The top bar: the screen's title, and the PRO caption opens the paywall.
        compose.onNodeWithText(settings.getString(R.string.SettingsSectionTitle)).assertExists()
        compose.onNodeWithText(settings.getString(R.string.TacterPROCaption)).performClick()
        // The PRO caption's tap fires an intent for the paywall activity.
        assertEquals(PayWallActivity::class.java.name, AppStart.next(settings).component?.className)
    }
}
