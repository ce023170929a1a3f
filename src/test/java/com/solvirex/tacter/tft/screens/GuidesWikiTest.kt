/*
 * Drives the guides and the champions and items tabs under Robolectric on a 411 by 891 dp screen.
 * Each test opens the sections activity after onboarding and picks a bottom-nav tab. The local
 * await wraps AppStart.await so each poll also runs Compose. page() finds a ViewPager page
 * fragment once it has a view, and filter() drives the champion filter screen query by query.
 * Tests compare view model states with backend data, view positions and drawn pixels, two of them
 * in native graphics. The builder tests register a user, build in CompositionBuilderActivity and
 * read the saved composition back from the backend.
 */
package com.solvirex.tacter.tft.screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.brirafen.BriraFenPagerAdapter
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import app.composition.analytics.CompositionBuilderTrigger
import app.composition.filter.CompositionSearchTabsViewModel
import app.composition.search.CompositionSearchChampionsFragment
import app.itembuilder.ui.ItemBuilderFragment
import app.itembuilder.ui.ItemClickHandler
import com.google.android.material.tabs.TabLayout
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
import com.solvirex.tacter.tft.sections.compositions.compositionBuilder.CompositionBuilderViewModel.ViewState
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsFragment
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.compositionList.search.CompositionSearchTabsFragment
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListFragment
import com.solvirex.tacter.tft.sections.compositions.draroDor.DraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorFragment
import com.solvirex.tacter.tft.sections.compositions.myDraroDor.MyDraroDorViewModel
import com.solvirex.tacter.tft.sections.items.ItemsFragment
import com.solvirex.tacter.tft.sections.items.builder.ItemBuilderViewModel
import compositionlist.BaseCompositionListFragment
import compositionlist.CompositionListFragment
import compositionlist.CompositionListFragment2
import compositionlist.CompositionListFragment3
import items.combinations.view.ItemCombinationsFragment
import compositionlist.CompositionListViewModel.CompositionListState
import dorrario.ChampionSearchFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsViewPagerAdapter.CompositionTabsType
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList.MyCompositionListViewModel
import dorrario.ItemSearchFragment
import com.solvirex.tacter.tft.sections.items.combinations.ItemCombinationsViewModel
import org.json.JSONArray
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Guides (filters, tiers, details), own compositions (builder, share) and the wiki, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GuidesWikiTest {
    /**
     * An empty rule: it only finds Compose nodes in the activity that open builds, so no compose
     * call can come before open.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before each test, before open writes the onboarding flag.
     */
    @Before
    fun process() = Shell.startProcess()

    /**
     * Signs out of FirebaseAuth after each test, so a user registered in one test is not signed in
     * when the next one starts.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Launcher -> splash -> sections, after onboarding, on [tab]. */
    private fun open(tab: Int): SectionsComposeActivity {
        // commit writes synchronously, so the flag is stored before AppStart.start reads it;
        // unlike the home tests, no region is set.
        AppStart.prefs.edit().putBoolean("has_completed_onboarding", true).commit()
        // setup() takes the activity through create, start, resume and visible with the intent
        // AppStart.start returns.
        val activity = Robolectric.buildActivity(SectionsComposeActivity::class.java, AppStart.start()).setup().get()
        // Compose settles before the tab switch.
        compose.waitForIdle()
        // Setting selectedItemId switches to [tab] as a bottom-nav tap would.
        activity.binding!!.sectionsBottomNav.selectedItemId = tab
        // Compose settles again so the tab's views are laid out before the caller looks for them.
        compose.waitForIdle()
        // The same activity instance is handed back, for shown, nextStarted and getString.
        return activity
    }

    /** Waits for [value], letting the main looper and Compose (which lays out the tabs' views) run. */
    private fun <T> await(value: () -> T?): T = AppStart.await { compose.waitForIdle(); value() }

    /**
     * A false condition becomes null, which await keeps polling on; true ends it.
     */
    private fun awaitTrue(cond: () -> Boolean) = await { if (cond()) true else null }

    /** Taps the first node showing [text] once the screen shows it. */
    private fun tap(text: String) {
        // Waits up to 20 s for the text to appear in any node.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        // Only the first match is clicked, so a text shown in several places still taps one node.
        compose.onAllNodesWithText(text)[0].performClick()
    }

    /**
     * A page counts only once its view exists, so callers can call requireView on it at once.
     */
    private fun <T> page(fragment: androidx.fragment.app.Fragment, cls: Class<T>): T =
        await { fragment.childFragmentManager.fragments.filterIsInstance(cls).firstOrNull { (it as androidx.fragment.app.Fragment).view != null } }

    /**
     * Reads the name text of the attached rows, top to bottom; rows without an R.id.name view,
     * like the empty row, drop out.
     */
    private fun RecyclerView.names() = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString() }

    /**
     * A champion filter narrows the guides to those holding her.
     */
    @Test
    fun filtersFindAChampionWhoseChipListsOnlyTheGuidesHoldingHer() {
        val activity = open(R.id.section_compositions)
        // Several landing rows have this button; tap takes the first one.
        tap(activity.getString(R.string.GuidesLanding_SeeMoreButton))
        val list = page(await { shown(activity, R.id.compositions_tab) as? CompositionsTabsFragment }, CompositionListFragment::class.java)
        // The unfiltered guides, kept for the comparison at the end.
        val all = await { list.getViewModel().state as? CompositionListState.DataLoaded }.data
        // The filter layout opens the filter search screen on the same tab.
        list.requireView().findViewById<View>(R.id.filter_layout)!!.performClick()
        val search = await { shown(activity, R.id.compositions_tab) as? CompositionSearchTabsFragment }
        val tabs = search.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        // Exactly three tabs, in this order.
        assertEquals(listOf("Champions", "Items", "Traits"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The champions page's list, once that page has a view.
        val rows = page(search, CompositionSearchChampionsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.champions_list)!!
        // The query field shared by the search screen.
        val filter = search.requireView().findViewById<EditText>(R.id.filter)!!
        // The first load (every champion) comes in before a query, as the loads run independently.
        awaitTrue { rows.adapter!!.itemCount > 1 }
        // No match shows the list's empty row.
        filter.setText("Zzz")
        // itemCount 1 alone could be one champion, so the only item's view type must also be the
        // empty row's layout.
        awaitTrue { rows.adapter!!.itemCount == 1 && rows.adapter!!.getItemViewType(0) == R.layout.list_item_composition_search_empty }
        // "Hil" narrows the list.
        filter.setText("Hil")
        // Hilde alone remains.
        awaitTrue { rows.names() == listOf("Hilde") }
        // Clicking the row picks her as a filter.
        rows.getChildAt(0).performClick()
        // The chip list above the search results.
        val chips = search.requireView().findViewById<RecyclerView>(R.id.filter_list)!!
        // One chip and a Count chip state mean the pick is applied and its count is in.
        awaitTrue { chips.adapter!!.itemCount == 1 && (search.viewModel.uiState.value as CompositionSearchTabsViewModel.UiState.Content).chipState is CompositionSearchTabsViewModel.ChipState.Count }
        // Show compositions returns to the guide tabs.
        search.requireView().findViewById<View>(R.id.show_comps_button)!!.performClick()
        val tabsAgain = await { shown(activity, R.id.compositions_tab) as? CompositionsTabsFragment }
        // The earlier DataLoaded had no filters, so waiting for non-empty filters skips it and
        // catches the filtered load.
        val filtered = await { (page(tabsAgain, CompositionListFragment::class.java).getViewModel().state as? CompositionListState.DataLoaded)?.takeIf { it.filters.isNotEmpty() } }
        // Hilde is the one filter applied.
        assertEquals(listOf("Hilde"), filtered.filters.map { it.name })
        // Expected: every unfiltered guide having a champion with pk set3-hilde, in the unfiltered
        // order.
        assertEquals(all.filter { g -> g.champions.any { it.championPk == "set3-hilde" } }.map { it.compositionPk }, filtered.data.map { it.compositionPk })
        // Strictly between 1 and all: the filter kept some guides and dropped others.
        assertTrue(filtered.data.size in 1 until all.size)
    }

    /**
     * The landing's guide cards: tier, likes and the champions that do not fit.
     */
    @Test
    fun landingCardsShowTheTierAndATappableLikeAndMoreChampionsInABox() {
        open(R.id.section_compositions)
        // Waits up to 20 s for a Tier S card, which shows the landing has data.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Tier S").fetchSemanticsNodes().isNotEmpty() }
        // Lumen Arcanists (tier S, 120 likes): the like row keeps its width beside the pill.
        assertTrue(compose.onAllNodesWithText("120")[0].fetchSemanticsNode().size.width > 0)
        // Gearwright Rush has 10 champions: seven cards and a "+3" box.
        assertTrue(compose.onAllNodesWithText("+3").fetchSemanticsNodes().isNotEmpty())
    }

    /**
     * Opens the Lumen Arcanists guide from the landing and returns its details screen.
     */
    private fun lumenDetails(activity: SectionsComposeActivity): DraroDorFragment {
        tap("Lumen Arcanists")
        // The details come up on the compositions tab.
        val details = await { shown(activity, R.id.compositions_tab) as? DraroDorFragment }
        // The video link view existing is taken as the details being bound.
        awaitTrue { details.view?.findViewById<View>(R.id.composition_video_link) != null }
        // Callers read the bound view at once.
        return details
    }

    /**
     * Guide details: layout order, the video link and the author.
     */
    @Test
    fun guideDetailsOpenTheVideoAndTheAuthorTapOpensNoVideo() {
        val activity = open(R.id.section_compositions)
        // Top positions are compared in window coordinates.
        val view = lumenDetails(activity).requireView()
        // The header starts below the toolbar, and the author below the strategy pill beside the patch.
        fun top(id: Int) = IntArray(2).also { view.findViewById<View>(id)!!.getLocationInWindow(it) }[1]
        fun bottom(id: Int) = top(id) + view.findViewById<View>(id)!!.height
        // The tier header starts at or below the toolbar's bottom edge, so they don't overlap.
        assertTrue(top(R.id.composition_tier) >= bottom(R.id.composition_details_toolbar))
        // The author starts at or below the strategy pill's bottom edge.
        assertTrue(top(R.id.composition_author) >= bottom(R.id.composition_rolling_strategy))
        // The author is tapped first; nextStarted below must then hold only the video's intent.
        view.findViewById<View>(R.id.composition_author)!!.performClick()
        // The video link is tapped.
        view.findViewById<View>(R.id.composition_video_link)!!.performClick()
        // Awaited, since the start is not immediate.
        val opened = await { Shell.nextStarted(activity) }
        // The intent carries the guide's video address.
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=lumen-arcanists"), opened.data)
        // No second start: the author tap started nothing.
        assertNull(Shell.nextStarted(activity))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCountersSectionDrawsItsChampions() {
        // The compositions tab leads to the guide's details.
        val activity = open(R.id.section_compositions)
        // The counters section is a ComposeView inside the details.
        val counters = lumenDetails(activity).requireView().findViewById<ComposeView>(R.id.composition_counters_content)!!
        // Compose settles so the view has its size and content before drawing.
        compose.waitForIdle()
        // ARGB_8888 bitmap the size of the laid-out view.
        val bitmap = Bitmap.createBitmap(counters.width, counters.height, Bitmap.Config.ARGB_8888)
        // draw renders the view into the bitmap.
        counters.draw(Canvas(bitmap))
        // Juna (a counter, cost 5) has a #FFB93B border.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // 0xFFFFB93B is a Long literal in Kotlin; toInt keeps its low 32 bits, the opaque ARGB
        // colour as getPixels returns it, so at least one pixel must match exactly.
        assertTrue(pixels.count { it == 0xFFFFB93B.toInt() } > 0)
    }


    /**
     * Whatever fragment the builder shows in its bottom sheet container, or null.
     */
    private fun sheet(builder: CompositionBuilderActivity) = builder.supportFragmentManager.findFragmentById(R.id.bottom_sheet_fragment_container)

    /** In the builder: the mode button opens the champions sheet, then switches between champions and items. */
    private fun give(builder: CompositionBuilderActivity, champion: String, item: String) {
        // The one mode button opens the sheet and then toggles it.
        val mode = builder.binding.compositionBuilderContent.compositionBuilderModeButton
        // First press: the champions sheet.
        mode.performClick()
        // Waits for the sheet to hold the champion search.
        val champions = await { sheet(builder) as? ChampionSearchFragment }
        // The champion is found by name in the builder view model's list and passed to the sheet's
        // own click handler.
        champions.handleChampionClicked((builder.viewModel.state as ViewState.Content).championList.first { it.name == champion })
        // Second press turns the sheet to items for the champion just placed.
        mode.performClick()
        // Each render of the items list puts up a new sheet: the pick goes to the one shown.
        val items = await { (sheet(builder) as? ItemSearchFragment)?.takeIf { it.view != null && it.viewModel.state is ItemCombinationsViewModel.State.Success } }
        // The items sheet belongs to the champion picked before.
        assertEquals(champion, items.selectedChampion!!.name)
        // The item is found by name in the Success list and selected.
        items.onItemSelected((items.viewModel.state as ItemCombinationsViewModel.State.Success).items.first { it.item.name == item }.item, 0)
    }

    /** Saves the builder's composition under [name]; the builder then closes. */
    private fun save(builder: CompositionBuilderActivity, name: String) {
        // shadowOf clicks the save option of the options menu as a user would.
        shadowOf(builder).clickMenuItem(R.id.save_composition_menu_option)
        // The dialog is found by tag and taken once its Dialog exists.
        val save = await { (builder.supportFragmentManager.findFragmentByTag("SaveCompositionConfirmationDialog") as? DialogFragment)?.dialog }
        // The name typed into the dialog.
        save.findViewById<EditText>(R.id.confirmation_edit_text)!!.setText(name)
        // Confirms the save.
        save.findViewById<View>(R.id.confirmation_save)!!.performClick()
        // isFinishing marks the save done; callers read the backend after this.
        awaitTrue { builder.isFinishing }
    }

    /**
     * Two champions, each given one item, saved and read back.
     */
    @Test
    fun theBuilderKeepsEachChampionWithTheItemsGivenToIt() {
        // The builder is launched from the compositions tab.
        val from = open(R.id.section_compositions)
        // registeredUser is called before the builder starts, so the save and the backend read use
        // the same session token.
        AppStart.registeredUser("maker2@example.com", "Maker_2")
        // start fires the builder intent from the sections activity.
        CompositionBuilderActivity.start(from, CompositionBuilderTrigger.FAB_PROFILE)
        // AppStart.next(from) takes the intent just started, and Shell.start opens the builder
        // with it.
        val builder = Shell.start(CompositionBuilderActivity::class.java, AppStart.next(from))
        // The builder's view model must reach Content before its champion list is read.
        awaitTrue { builder.viewModel.state is ViewState.Content }
        // Hilde gets Storm Edge.
        give(builder, "Hilde", "Storm Edge")
        // Garrick gets Warden Mail.
        give(builder, "Garrick", "Warden Mail")
        save(builder, "Two carries")
        // Reads the first custom composition back from the backend.
        val saved = JSONArray(AppStart.backend("GET", "v3/compositions/custom", AppStart.token())).getJSONObject(0).getJSONArray("champions")
        // Each champion pk paired with its item pks, in order: set3-hilde with item-storm-edge,
        // set3-garrick with item-warden-mail.
        assertEquals(listOf("set3-hilde" to listOf("item-storm-edge"), "set3-garrick" to listOf("item-warden-mail")), (0 until saved.length()).map { i ->
            saved.getJSONObject(i).let { c -> c.getString("championPk") to c.getJSONArray("items").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("itemPk") } } }
        })
    }

    /**
     * A shared custom composition's link carries its name.
     */
    @Test
    fun aSharedCustomCompositionCarriesItsName() {
        val activity = open(R.id.section_compositions)
        // The composition is posted with this user's token below.
        AppStart.registeredUser("sharer@example.com", "Sharer_1")
        // Posted straight to the backend, not through the UI.
        AppStart.backend("POST", "v3/compositions/custom", AppStart.token(),
            """{"patchId":"10.5","name":"Night Shift","composition":[{"championPk":"set3-hilde","items":[]}]}""")
        // myCompositions switches the tab's pager to My compositions.
        val mine = myCompositions(activity)
        // Refreshed so the list picks up the composition posted outside the UI.
        mine.getViewModel().refreshMyCompositions()
        // Waits until the first row has a view holder before clicking it.
        awaitTrue { mine.binding.listView.findViewHolderForAdapterPosition(0) != null }
        mine.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row opens the details on the compositions tab.
        val details = await { shown(activity, R.id.compositions_tab) as? MyDraroDorFragment }
        // The details must reach Content before sharing.
        awaitTrue { details.viewModel.state is MyDraroDorViewModel.ViewState.Content }
        // Triggers the toolbar's share item as if it were tapped.
        details.binding.compositionDetailsToolbar.menu.performIdentifierAction(R.id.share_composition, 0)
        val share = await { shown(activity, R.id.compositions_tab) as? ShareImageFragment }
        // ifEmpty turns an empty link into null, so the wait lasts until a link is there.
        val link = await { share.viewModel.deepLink.ifEmpty { null } }
        // The query parameter key starts with a dollar sign, escaped in the Kotlin string.
        assertEquals("Night Shift", Uri.parse(link).getQueryParameter("\$og_title"))
    }

    /**
     * The Items tab's two pages, and a combination made from two base items.
     */
    @Test
    fun theItemsTabReachesCombinationsAndTheBuilderCombinesTwoPicks() {
        // The champions section opens on its own tab, and itemsTab moves its pager to Items.
        val items = itemsTab(open(R.id.section_champions))
        val pager = items.requireView().findViewById<ViewPager>(R.id.items_fragment_container)!!
        // Page titles, in pager order.
        assertEquals(listOf("Builder", "Combinations"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        // The Builder page, once it has a view.
        val builder = page(items, ItemBuilderFragment::class.java)
        // Waits for the builder's Loaded state.
        val loaded = await { builder.viewModel.state as? ItemBuilderViewModel.State.Loaded }
        // Each pick reads the current Loaded state afresh and hands the named base item to a new
        // ItemClickHandler.
        fun pick(name: String) = ItemClickHandler(builder)((builder.viewModel.state as ItemBuilderViewModel.State.Loaded).baseItems.first { it.item.name == name })
        // Names of the combined items in the current state.
        fun combined() = (builder.viewModel.state as ItemBuilderViewModel.State.Loaded).combinedItems.map { it.item.name }
        // Every combined item lists the items it is built from.
        assertTrue(loaded.combinedItems.all { it.item.from.isNotEmpty() })
        pick("Long Blade")
        pick("Recurve Bow")
        // Long Blade and Recurve Bow give Storm Edge alone.
        assertEquals(listOf("Storm Edge"), combined())
        // Page 1 is Combinations.
        pager.currentItem = 1
        // Passes only once the Combinations page has a view.
        page(items, ItemCombinationsFragment::class.java)
    }

    /**
     * The ability text, then the guides on the champion's details.
     */
    @Test
    fun aChampionsAbilityTextShowsNoRawVariables() {
        val activity = open(R.id.section_champions)
        // The champion list page of the champions tab.
        val list = page(shown(activity, R.id.champions_tab)!!, ChampionListFragment::class.java)
        // Waits for Loaded before reading the filter.
        val loaded = await { list.viewModel.state as? ChampionListViewModel.ViewState.Loaded }
        // The champion is found among those of the ByName filter and handed to the list's click
        // handler.
        list.handleChampionClicked((loaded.filter as ChampionListViewModel.Filter.ByName).champions.map { it.champion }.first { it.name == "Hilde" })
        // Waits until the see-details button of the selected champion shows.
        awaitTrue { list.binding.championsListSelectedChampionContainer.seeDetails.isShown }
        list.binding.championsListSelectedChampionContainer.seeDetails.performClick()
        // The details come up on the champions tab.
        val details = await { shown(activity, R.id.champions_tab) as? BriraFenFragment }
        // Awaited until the text is non-empty, as it is set after the screen opens.
        val text = await { details.view?.findViewById<TextView>(R.id.champion_ability_description)?.text?.toString()?.ifEmpty { null } }
        // The full sentence, with nothing left unfilled.
        assertEquals("Hilde deals magic damage to the target and nearby enemies.", text)
        // Her compositions tab keeps the guides, authors included, in arguments that are saved as Serializable.
        val pager = details.requireView().findViewById<ViewPager>(R.id.champions_details_viewpager)!!
        // The pager adapter holds the guides the compositions page gets.
        val compositions = (pager.adapter as BriraFenPagerAdapter).compositions
        // At least one guide has an author, so an author is in the list that gets serialized.
        assertTrue(compositions.any { it.author != null })
        // writeObject throws NotSerializableException if a guide or its author is not
        // Serializable; the ArrayList wrapper is Serializable itself.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(ArrayList(compositions))
    }

    /** Champions -> the Items tab (Builder, Combinations). */
    private fun itemsTab(activity: SectionsComposeActivity): ItemsFragment {
        // The fragment the champions tab shows.
        val champions = shown(activity, R.id.champions_tab)!!
        // Page index 2 of the tab's pager is Items.
        champions.requireView().findViewById<ViewPager>(R.id.champions_fragment_container)!!.currentItem = 2
        // The Items page, once it has a view.
        return page(champions, ItemsFragment::class.java)
    }

    /** Comps -> My compositions. */
    private fun myCompositions(activity: SectionsComposeActivity): MyCompositionListFragment {
        // The fragment the compositions tab shows.
        val root = shown(activity, R.id.compositions_tab)!!
        // The pager is used only once its adapter is set; page 1 is My compositions.
        await { root.requireView().findViewById<ViewPager>(R.id.compositions_fragment_container)!!.takeIf { it.adapter != null } }.currentItem = 1
        // The My compositions page, once it has a view.
        return page(root, MyCompositionListFragment::class.java)
    }

    /** Taps "See more" on the landing's row [row] (0 Featured, 1 Meta, 2 For fun): the guide tabs. */
    private fun seeMore(activity: SectionsComposeActivity, row: Int): CompositionsTabsFragment {
        // The label all three landing rows share.
        val label = activity.getString(R.string.GuidesLanding_SeeMoreButton)
        // Waits up to 20 s until all three rows' buttons exist, so [row] picks a known one.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(label).fetchSemanticsNodes().size == 3 }
        // Scrolled to first, since a lower row may be off screen.
        compose.onAllNodesWithText(label)[row].performScrollTo().performClick()
        // The guide tabs on the compositions tab.
        return await { shown(activity, R.id.compositions_tab) as? CompositionsTabsFragment }
    }

    /**
     * Null unless the list's state is DataLoaded.
     */
    private fun BaseCompositionListFragment.loaded() = getViewModel().state as? CompositionListState.DataLoaded

    /** From [list]'s Filters: picks the champions [names], taps "Show compositions" and returns what it read. */
    private fun filter(activity: SectionsComposeActivity, list: BaseCompositionListFragment, vararg names: String): String {
        // Waits for the list's first load before opening its filters.
        await { list.loaded() }
        // The filter layout opens the filter search screen.
        list.requireView().findViewById<View>(R.id.filter_layout)!!.performClick()
        // The search screen on the compositions tab.
        val search = await { shown(activity, R.id.compositions_tab) as? CompositionSearchTabsFragment }
        // The champions page's list.
        val rows = page(search, CompositionSearchChampionsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.champions_list)!!
        // The first load (every champion) comes in before a query, as the loads run independently.
        awaitTrue { rows.adapter!!.itemCount > 1 }
        // One query and one pick per name, in the given order.
        names.forEachIndexed { i, name ->
            search.requireView().findViewById<EditText>(R.id.filter)!!.setText(name)
            // Champions picked before stay listed whatever the query; the pick waits for the query's load to end.
            fun content() = search.viewModel.uiState.value as CompositionSearchTabsViewModel.UiState.Content
            // Picked champions stay listed, so after query i the rows are exactly the first i+1
            // names in some order: after "Brisa" then "Hilde", both Brisa and Hilde show.
            awaitTrue { rows.names().sorted() == names.take(i + 1).sorted() && content().chipState is CompositionSearchTabsViewModel.ChipState.Count }
            // Clicks the row of the name just typed, wherever it is among the rows.
            rows.getChildAt(rows.names().indexOf(name)).performClick()
            // selectedFilters keep pick order, and the count must be in again before the next
            // query.
            awaitTrue { content().selectedFilters.map { it.name } == names.take(i + 1) && content().chipState is CompositionSearchTabsViewModel.ChipState.Count }
        }
        // The button's label is read before the tap, while the search screen still shows it.
        val shown = search.requireView().findViewById<TextView>(R.id.show_comps_text)!!.text.toString()
        // Show compositions goes back to the list.
        search.requireView().findViewById<View>(R.id.show_comps_button)!!.performClick()
        // The caller compares the label with what the list then shows.
        return shown
    }

    /**
     * A filter picked from For fun applies to For fun alone.
     */
    @Test
    fun filtersPickedFromForFunNarrowForFunOnly() {
        val activity = open(R.id.section_compositions)
        // Featured's "See more", then the For fun tab: Try-harding's page stands before For fun's among the tabs' pages.
        val tabs = seeMore(activity, 0)
        // Selects For fun by that type's tab position.
        tabs.binding.compositionsFragmentTablayout.getTabAt(CompositionTabsType.FOR_FUN.tabPosition)!!.select()
        // CompositionListFragment2 is the page that For fun shows.
        val forFun = page(tabs, CompositionListFragment2::class.java)
        // Filters For fun by Brisa.
        filter(activity, forFun, "Brisa")
        // Waits for a load with filters on the For fun list.
        val filtered = await { forFun.loaded()?.takeIf { it.filters.isNotEmpty() } }
        assertEquals(listOf("Brisa"), filtered.filters.map { it.name })
        // Sorted so the ids compare whatever the list order.
        assertEquals(listOf("guide-gearwright-rush", "guide-reroll-brisa"), filtered.data.map { it.compositionPk }.sorted())
        // Every other list page in the tabs is unfiltered or not loaded.
        assertTrue(tabs.childFragmentManager.fragments.filterIsInstance<BaseCompositionListFragment>().filter { it !== forFun }.all { it.loaded()?.filters.isNullOrEmpty() })
    }

    /**
     * Removing a chip's filter widens the list, and the empty state's buttons are bound.
     */
    @Test
    fun theXOnAChipRemovesItsFilterAndTheEmptyStateBindsEachOfItsButtons() {
        val activity = open(R.id.section_compositions)
        // Row 2 of the landing is For fun.
        val forFun = page(seeMore(activity, 2), CompositionListFragment2::class.java)
        // No For fun guide holds both Brisa and Hilde.
        filter(activity, forFun, "Brisa", "Hilde")
        // Two filters and no data give the empty state.
        await { forFun.loaded()?.takeIf { it.filters.size == 2 && it.data.isEmpty() } }
        // The empty-state view of the list.
        val empty = forFun.requireView().findViewById<ViewGroup>(R.id.composition_list_empty)!!
        // Waits until the empty state is on screen.
        awaitTrue { empty.isShown }
        // Each LinearLayout child of the empty view has a click listener.
        assertTrue((0 until empty.childCount).map { empty.getChildAt(it) }.filterIsInstance<LinearLayout>().all { it.hasOnClickListeners() })
        // The chips of the applied filters.
        val chips = forFun.requireView().findViewById<RecyclerView>(R.id.filter_list)!!
        // One chip per filter.
        awaitTrue { chips.childCount == 2 }
        // Chip 1 is Hilde's, the second pick; its cancel view removes that filter.
        chips.getChildAt(1).findViewById<View>(R.id.cancel)!!.performClick()
        // Waits for a load with one filter left.
        val widened = await { forFun.loaded()?.takeIf { it.filters.size == 1 } }
        // Brisa's filter stays.
        assertEquals(listOf("Brisa"), widened.filters.map { it.name })
        // Brisa alone gives two For fun guides.
        assertEquals(2, widened.data.size)
    }

    /**
     * The button's count matches what the Try-harding list then shows.
     */
    @Test
    fun showCompositionsReadsTheCountThatTheTryHardingListThenShows() {
        val activity = open(R.id.section_compositions)
        // Row 1 of the landing is Meta, whose tab shows CompositionListFragment3.
        val tryHarding = page(seeMore(activity, 1), CompositionListFragment3::class.java)
        // Filters by Hilde and keeps the button's label.
        val button = filter(activity, tryHarding, "Hilde")
        // Waits for a load with filters.
        val filtered = await { tryHarding.loaded()?.takeIf { it.filters.isNotEmpty() } }
        // Lumen Arcanists and Arcanist Stack, both Meta.
        assertEquals(listOf("guide-arcanist-stack", "guide-lumen-arcanists"), filtered.data.map { it.compositionPk }.sorted())
        // The label read before leaving the search states the two guides the list then shows.
        assertEquals("Show 2 compositions", button)
    }

    /**
     * Each landing row's See more opens the tab of its own type.
     */
    @Test
    fun seeMoreOnEachLandingRowOpensItsOwnTab() {
        val activity = open(R.id.section_compositions)
        // The row index follows the landing's order of types.
        listOf(CompositionTabsType.FEATURED, CompositionTabsType.TRY_HARDING, CompositionTabsType.FOR_FUN).forEachIndexed { row, type ->
            val tabs = seeMore(activity, row)
            // The pager is read once it has an adapter; its current page is the type's tab
            // position.
            assertEquals(type.tabPosition, await { tabs.view?.findViewById<ViewPager>(R.id.compositions_fragment_container)?.takeIf { it.adapter != null } }.currentItem)
            // navigateUp returns to the landing for the next row.
            tabs.findNavController().navigateUp()
        }
    }

    /**
     * Champion cost groups and their headers.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun costGroupsReadCostNAboveTheirPortraits() {
        // The champions section opens on its own tab.
        val activity = open(R.id.section_champions)
        // The champion list page of the champions tab.
        val list = page(shown(activity, R.id.champions_tab)!!, ChampionListFragment::class.java)
        // Waits for Loaded before sorting.
        await { list.viewModel.state as? ChampionListViewModel.ViewState.Loaded }
        // The cost filter button groups the champions by cost.
        list.binding.championsListCostFilterButton.performClick()
        // The header of the first row, once it has text and a height.
        val header = await { list.binding.championsList.getChildAt(0)?.findViewById<TextView>(R.id.category_name)?.takeIf { it.text.isNotEmpty() && it.height > 0 } }
        // The first group reads Cost 1.
        assertEquals("Cost 1", header.text.toString())
        // The header's bottom is at or above the top of the champions_list found in its parent, so
        // it sits above the portraits.
        assertTrue(header.bottom <= (header.parent as View).findViewById<View>(R.id.champions_list)!!.top)
    }

    /**
     * A champion picked in a guide opens an opaque panel with its cost.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aChampionPickedInAGuideShowsItsCostOnAPanelThatCoversThePage() {
        // The Lumen Arcanists guide's details.
        val details = lumenDetails(open(R.id.section_compositions))
        // tree lists a view and every view under it, parent first.
        fun tree(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())
        // Of the clickable views holding an "Arlen" text, the one with the fewest views under it
        // is clicked: the champion's own cell, not a container.
        tree(details.requireView()).filter { v -> v.hasOnClickListeners() && tree(v).any { (it as? TextView)?.text?.toString() == "Arlen" } }.minBy { tree(it).size }.performClick()
        // Waits for the panel to show with a height.
        val panel = await { details.binding.compositionDetailsBriraFen.root.takeIf { it.isShown && it.height > 0 } }
        // Arlen's panel reads Cost 1.
        assertEquals("Cost 1", details.binding.compositionDetailsBriraFen.costText.text.toString())
        // "Unlock Pro sections" stays in sight below the panel.
        assertTrue(details.binding.unlockProSectionsButton.let { it.isShown && it.top >= panel.bottom })
        // The page under the panel doesn't show through it.
        val bitmap = Bitmap.createBitmap(panel.width, panel.height, Bitmap.Config.ARGB_8888)
        // Only the panel is drawn, not the page under it.
        panel.draw(Canvas(bitmap))
        // ushr 24 keeps the alpha byte; 0xFF at the panel's centre means fully opaque.
        assertEquals(0xFF, bitmap.getPixel(panel.width / 2, panel.height / 2) ushr 24)
    }

    /**
     * The shadow switch on the Combinations page lists the shadow items.
     */
    @Test
    fun combinationsOfferTheShadowSwitchWhichListsTheShadowItems() {
        // The Items tab from the champions section.
        val items = itemsTab(open(R.id.section_champions))
        // Page 1 is Combinations.
        items.requireView().findViewById<ViewPager>(R.id.items_fragment_container)!!.currentItem = 1
        // The Combinations page, once it has a view.
        val combinations = page(items, ItemCombinationsFragment::class.java)
        // Waits for Success before looking for the switch.
        await { combinations.viewModel.state as? ItemCombinationsViewModel.State.Success }
        // The shadow switch of the page.
        val switch = combinations.requireView().findViewById<View>(R.id.items_combinations_shadow_switch)!!
        // Waits until the switch shows.
        awaitTrue { switch.isShown }
        // Turns the switch on.
        switch.performClick()
        // Waits for a Success state holding Dusk Edge, the first state after the switch that holds
        // a shadow item.
        val shadow = await { (combinations.viewModel.state as? ItemCombinationsViewModel.State.Success)?.takeIf { s -> s.items.any { it.item.name == "Dusk Edge" } } }
        // Every listed item is a shadow item.
        assertTrue(shadow.items.all { it.item.isShadow })
    }

    /**
     * A new composition built from My compositions is then listed there.
     */
    @Test
    fun createMyCompositionBuildsANewCompositionThatIsThenListed() {
        val activity = open(R.id.section_compositions)
        // A registered user with no compositions yet.
        AppStart.registeredUser("creator@example.com", "Creator_1")
        // The My compositions page.
        val mine = myCompositions(activity)
        // Refreshed for the user just registered.
        mine.getViewModel().refreshMyCompositions()
        // EmptyState for a user with no compositions.
        awaitTrue { mine.getViewModel().state == MyCompositionListViewModel.ViewState.EmptyState }
        // The action button starts the builder.
        mine.binding.actionButton.performClick()
        // The builder's intent, taken before launching it.
        val intent = AppStart.next(activity)
        // No COMP_NAME extra: a composition with no name yet.
        assertNull(intent.getStringExtra("COMP_NAME"))
        // Shell.start opens the builder with that intent.
        val builder = Shell.start(CompositionBuilderActivity::class.java, intent)
        // The builder's view model must reach Content before picks.
        awaitTrue { builder.viewModel.state is ViewState.Content }
        // Brisa gets Storm Edge.
        give(builder, "Brisa", "Storm Edge")
        // Saved as "First build"; the builder then finishes.
        save(builder, "First build")
        // Refreshed to read the saved composition back.
        mine.getViewModel().refreshMyCompositions()
        // Waits for DataLoaded and takes its compositions.
        val listed = await { (mine.getViewModel().state as? MyCompositionListViewModel.ViewState.DataLoaded)?.compositions }
        // The list holds just the new composition.
        assertEquals(listOf("First build"), listed.map { it.name })
    }
}
