/*
 * Builds the TFT sections screen: onCreate sets a ComposeView whose drawer scaffold embeds the
 * view-based bottom navigation through AndroidViewBinding. The binding factory wires the banner ad
 * and its subscription-driven visibility, picks the opening section from the intent or the saved
 * tab history, opens any deep-link or notification target, and installs the bottom-nav listener.
 * One MutableStateFlow of drawer state is shared under several getter names, is flipped by
 * toggleExpanded and is mapped into the drawer's value. binding stays null until that factory
 * runs, so openTeamDetails and back handling depend on it having run first.
 */
package com.solvirex.tacter.tft.sections

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.lifecycleScope
import com.solvirex.tacter.tft.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ads.AdUnit
import app.composition.ui.ComposeHostBinding
import app.composition.ui.MainNavigationBinding
import app.tft.comp.SelectionDetails
import app.di.ActionGlobalMatchDetailsFragment
import app.di.ActionGlobalMyCompositionDetailsFragment
import app.drawer.navigationDrawer
import app.drawer.GameMenuEntry
import host.EntryPointActivity
import app.compose.ComposeInjector
import host.SectionsGlobalLayoutListener
import app.compose.SectionsNavigator
import links.LinkData
import push.TargetType
import app.settings.ClientInfoFactory
import app.settings.GameSelectionStore
import app.settings.NavSection
import app.settings.OnboardingStore
import purchase.PurchaseManager
import app.guides.ActionToCompositionDetails
import app.theme2.AppColors
import extensions.navigateTo

/**
 * Hosts the TFT sections: a Compose drawer scaffold wrapped around the view-based bottom
 * navigation with one navigation container per section.
 */
class SectionsComposeActivity : EntryPointActivity() {

    /**
     * The component is cast unchecked, so any object that is not a ComposeInjector throws
     * ClassCastException here.
     */
    override fun inject(component: Any) {
        (component as ComposeInjector).injectSectionsComposeActivity(this)
    }

    /**
     * Assigned only inside the AndroidViewBinding factory; onNewIntent and onSaveInstanceState
     * check it for null, while other code asserts it with !!.
     */
    var binding: MainNavigationBinding? = null

    /**
     * These lateinit fields are read in the binding factory, so they must be assigned before it
     * runs; reading one unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var getKeepScreenOn: OnboardingStore
    lateinit var subscriptionStatusStateHolder: PurchaseManager
    lateinit var clientInfoData: ClientInfoFactory
    lateinit var contentBinding: GameSelectionStore

    /**
     * Created on first access with the default synchronized lazy, and then shared by setup, deep
     * links, back handling and state saving.
     */
    val navHolder by lazy {
        SectionsNavigator(this)
    }

    /**
     * Unsynchronized lazy; it is read only in onCreate, on the main thread.
     */
    private val rootBinding by lazy(LazyThreadSafetyMode.NONE) {
        ComposeHostBinding.inflate(layoutInflater)
    }

    // Whether the navigation drawer is open.
    private val bottomTabs = MutableStateFlow(false)

    // The drawer-open state under the names the section screens read it by (ChampionsFragment,
    // GuidesRootFragment, PlayersFragment, SectionsScreenContent, SummonerMenuCollector).
    val menuOpenState: StateFlow<Boolean> get() = bottomTabs
    val menuVisibility: StateFlow<Boolean> get() = bottomTabs
    val isMenuOpen: StateFlow<Boolean> get() = bottomTabs
    // The home's secondary actions (SummonerDetailsFragment runs its pending action on each): taps,
    // not a state, so a collector gets no value until one is emitted.
    val secondaryHomeActions = MutableSharedFlow<Unit>()
    /**
     * These getters also return bottomTabs itself, so one toggleExpanded call reaches every reader
     * under every name at once.
     */
    val logoState: StateFlow<Boolean> get() = bottomTabs
    val collectsMenuAnimation: StateFlow<Boolean> get() = bottomTabs

    /**
     * savedInstanceState is passed down into the Compose tree so that the binding factory can
     * restore the tab history.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tag is built from the class's canonical name with an LF- prefix.
        Log.d("LF-${SectionsComposeActivity::class.java.canonicalName}",
            "onCreate()")

        // The host layout must be the content view before its composeView can receive Compose
        // content.
        setContentView(rootBinding.root)
        rootBinding.composeView.setContent {
            MaterialTheme {
                GamesHome(savedInstanceState)
            }
        }
    }

    @Composable
    fun GamesHome(savedInstanceState: Bundle?) {
        // Maps the Boolean to a drawer value, e.g. toggleExpanded turning false into true yields
        // DrawerValue.Open; Closed is shown before the first collection.
        val drawerValue = bottomTabs
            .map { open -> if (open) DrawerValue.Open else DrawerValue.Closed }
            .collectAsState(DrawerValue.Closed)
        // Remembered across recompositions and starting at the TFT entry; a null value falls back
        // to TftEntry when passed to the drawer.
        val optionState = remember { mutableStateOf<GameMenuEntry?>(GameMenuEntry.GameEntry.TftEntry) }
        Scaffold(
            topBar = {},
            bottomBar = {},
        ) {
            // Three game entries and two menu entries are passed; the drawer's content lambda
            // builds a SectionsOptionContent and invokes it immediately.
            navigationDrawer(
                drawerValue.value,
                listOf(GameMenuEntry.GameEntry.TftEntry, GameMenuEntry.GameEntry.LolEntry, GameMenuEntry.GameEntry.MoreGamesEntry),
                listOf(GameMenuEntry.MenuEntry.SettingsEntry, GameMenuEntry.MenuEntry.ProfileEntry),
                optionState.value ?: GameMenuEntry.GameEntry.TftEntry,
                OptionSelectHandler(this, optionState),
                OpenMenuAction(this),
                { SectionsOptionContent(this, savedInstanceState, optionState)() },
            )
        }
    }

    @Composable
    fun SelectedOptionContent(
        savedInstanceState: Bundle?,
        selectedOption: GameMenuEntry,
        callbackBackTft: () -> Unit,
    ) {
        // Whatever option is passed, the box always fills the space with the tab host.
        Box(modifier = Modifier.fillMaxSize()) {
            TabHostContent(savedInstanceState)
        }
    }

    @Composable
    fun TabHostContent(savedInstanceState: Bundle?) {
        // Read through the delegate only; this function never assigns a new binding to it.
        val tabState by remember { mutableStateOf<MainNavigationBinding?>(null) }

        // The factory runs when the view is created, and update is empty, so ads, section
        // selection, deep links and listeners are set up per view creation, not per recomposition.
        // The banner ad is added and loaded there, and the subscription flow, collected in
        // lifecycleScope, hides its container while status.isActive is true.
        AndroidViewBinding(
            factory = { inflater, viewGroup, attachToParent ->
                val sectionsBinding =
                    if (tabState == null) {
                        // Taken when tabState holds no binding; the new binding is then stored in
                        // the binding field.
                        MainNavigationBinding.inflate(inflater, viewGroup, attachToParent)
                    } else {
                        // Reuses the remembered binding instead of inflating a new one.
                        tabState!!
                    }
                binding = sectionsBinding
                val observer =
                    binding!!.root.getViewTreeObserver()
                observer.addOnGlobalLayoutListener(
                    SectionsGlobalLayoutListener(this),
                )
                val adView = AdView(this)
                adView.setAdSize(AdSize.BANNER)
                adView.setAdUnitId(AdUnit.BANNER_BOTTOM.adId)
                binding!!.sectionsAdview.addView(adView)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                subscriptionStatusStateHolder
                    .observeState()
                    .onEach { status ->
                        binding?.sectionsAdview?.visibility =
                            if (status.isActive) View.GONE else View.VISIBLE
                    }
                    .launchIn(lifecycleScope)
                if (savedInstanceState == null) {
                    // The safe cast turns a missing extra or a non-NavSection value into null,
                    // which opens home.
                    val openingSection =
                        intent.getSerializableExtra("opening_section") as? NavSection
                    // Each case first selects the section in navHolder and then marks the matching
                    // bottom-nav item, e.g. COMPS gives section_compositions; NavSection values
                    // without a case select nothing.
                    when (openingSection) {
                        NavSection.HOME, null -> {
                            navHolder.selectSection(R.id.section_home, false)
                            binding!!.sectionsBottomNav.setSelectedItemId(R.id.section_home)
                        }
                        NavSection.COMPS -> {
                            navHolder.selectSection(R.id.section_compositions, false)
                            binding!!.sectionsBottomNav.setSelectedItemId(
                                R.id.section_compositions,
                            )
                        }
                        NavSection.TFT_WIKI -> {
                            navHolder.selectSection(R.id.section_champions, false)
                            binding!!.sectionsBottomNav.setSelectedItemId(R.id.section_champions)
                        }
                        NavSection.PLAYERS -> {
                            navHolder.selectSection(R.id.section_players, false)
                            binding!!.sectionsBottomNav.setSelectedItemId(R.id.section_players)
                        }
                        else -> Unit
                    }
                } else {
                    // On recreation no opening section is read; the tab history and the selected
                    // item come from the bundle instead.
                    val tabNavHolder = navHolder
                    if (savedInstanceState.getSerializable("key_tab_history") != null) {
                        tabNavHolder.tabHistory =
                            savedInstanceState.getSerializable("key_tab_history") as TabHistory

                        // -1 stands for no saved item, so a history saved without a selection
                        // leaves the section unselected here.
                        val restoredItem = savedInstanceState.getInt("selected_item", -1)
                        if (restoredItem != -1) {
                            // The same key is read again and passed to selectSection, then the
                            // restored id is marked in the bottom nav.
                            tabNavHolder.selectSection(savedInstanceState.getInt("selected_item"), false)
                            binding!!.sectionsBottomNav.setSelectedItemId(restoredItem)
                        }
                    }
                }
                val linkData = LinkData.current.latestParams()
                val compType = linkData.stringOrNull("target_type")
                val target: SelectionDetails? =
                    when (compType) {
                        "meta_comp_details" -> {
                            // The key is the literal text $og_title; the escape keeps Kotlin from
                            // treating it as a template.
                            val compName = linkData.stringOrNull("\$og_title")
                            val compPk = linkData.stringOrNull("meta_comp_pk")
                            // Both the pk and the title must be present; if either is missing
                            // there is no target and nothing opens.
                            if (compPk != null && compName != null) {
                                SelectionDetails.MetaCompDetails(compPk, compName)
                            } else {
                                null
                            }
                        }
                        "tft_match_detail" -> {
                            // A match target needs all three values; if any one is missing, target
                            // is null.
                            val matchId = linkData.stringOrNull("tft_match_id")
                            val summonerId = linkData.stringOrNull("tft_match_summoner_id")
                            val summonerName = linkData.stringOrNull("tft_match_summoner_name")
                            if (matchId != null && summonerId != null && summonerName != null) {
                                SelectionDetails.MatchDetails(matchId, summonerId, summonerName)
                            } else {
                                null
                            }
                        }
                        "custom_comp_details" -> {
                            // Same keys as the meta comp case, but it builds a CustomCompDetails,
                            // which leads to a different destination.
                            val compName = linkData.stringOrNull("\$og_title")
                            val compPk = linkData.stringOrNull("meta_comp_pk")
                            if (compPk != null && compName != null) {
                                SelectionDetails.CustomCompDetails(compPk, compName)
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                when (target) {
                    is SelectionDetails.MetaCompDetails -> {
                        // Meta comps take the same path as notifications, through openTeamDetails.
                        openTeamDetails(target.compositionPk, target.compName)
                    }
                    is SelectionDetails.CustomCompDetails -> {
                        // The compositions section is selected before navHolder is asked for its
                        // current controller.
                        navHolder.selectSection(R.id.section_compositions, false)
                        binding!!.sectionsBottomNav.setSelectedItemId(
                            R.id.section_compositions,
                        )
                        val controller =
                            navHolder.currentController
                        // With no current controller, the safe call skips navigation silently.
                        controller?.navigateTo(
                            ActionGlobalMyCompositionDetailsFragment(
                                target.compositionPk,
                                target.compName,
                            ),
                        )
                    }
                    is SelectionDetails.MatchDetails -> {
                        // Match details are also opened from inside the compositions section.
                        navHolder.selectSection(R.id.section_compositions, false)
                        binding!!.sectionsBottomNav.setSelectedItemId(
                            R.id.section_compositions,
                        )
                        val controller =
                            navHolder.currentController
                        controller?.navigateTo(
                            ActionGlobalMatchDetailsFragment(
                                target.matchId,
                                target.summonerId,
                                target.summonerName,
                            ),
                        )
                    }
                    else -> Unit
                }
                binding!!.sectionsBottomNav.setOnNavigationItemSelectedListener { item ->
                    setTabDisplay(item)
                }
                handleNotificationIntent(intent)
                if (getKeepScreenOn.sharedPreferencesManager.prefs.getBoolean("keep_screen_on", false)) {
                    // The flag is added only when the keep_screen_on preference is true; it
                    // defaults to false.
                    window.addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    )
                }
                sectionsBinding
            },
            modifier = Modifier.fillMaxSize().background(AppColors.background),
            update = {},
        )
    }

    /**
     * Switches to the compositions section and navigates to the composition details; binding!!
     * makes this throw if called before the binding factory has run.
     */
    fun openTeamDetails(
        compPk: String,
        compName: String,
    ) {
        // The section must be selected first, so that the navigation below uses that section's
        // current controller.
        navHolder.selectSection(
            R.id.section_compositions,
            false,
        )
        binding!!.sectionsBottomNav.setSelectedItemId(R.id.section_compositions)
        val action =
            ActionToCompositionDetails(compPk, compName)
        val navController = navHolder.currentController
        // If no controller is current, the navigation is skipped.
        navController?.navigateTo(action)
    }

    /**
     * Pops one entry from the current section's back stack and does nothing when there is no
     * controller; the intent itself is not read.
     */
    override fun onNavigationIntent(intent: Intent?) {
        navHolder.currentController?.popBackStack()
    }

    /**
     * Returning true lets the bottom nav mark the tapped item as selected once the section has
     * been switched.
     */
    private fun setTabDisplay(item: MenuItem): Boolean {
        val id = item.getItemId()
        navHolder.selectSection(id, false)
        return true
    }

    /**
     * Flips the shared drawer flag; GamesHome maps the new value to Open or Closed.
     */
    fun toggleExpanded() {
        bottomTabs.value = !bottomTabs.value
    }

    fun handleNotificationIntent(intent: Intent?) {
        val bundle = intent?.extras
        // Intents with no extras or empty extras are ignored.
        if (bundle == null || bundle.isEmpty) {
            return
        }
        val notificationTypeStr = bundle.getString("notificationType")
        if (notificationTypeStr == null) {
            return
        }
        // valueOf needs an exact TargetType name; any other string throws
        // IllegalArgumentException.
        val notificationType = TargetType.valueOf(notificationTypeStr)
        when (notificationType) {
            TargetType.TFT_META_COMP -> {
                // Missing keys fall back to the given defaults instead of null, so openTeamDetails
                // always receives non-null strings.
                val compPk = bundle.getString("composition", "")
                val compName = bundle.getString("notificationTitle", "")
                openTeamDetails(compPk, compName)
            }
            else -> Unit
        }
    }

    /**
     * Only handles notifications once the binding exists; before that, the binding factory handles
     * the activity's intent itself.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (binding != null) {
            handleNotificationIntent(intent)
        }
    }

    /**
     * Saves only once the binding exists, under the same keys the binding factory reads back on
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (binding != null) {
            val saveNavHolder = navHolder
            // The tab history is stored as a Serializable, so back handling can walk the earlier
            // sections after recreation.
            outState.putSerializable("key_tab_history", saveNavHolder.tabHistory)

            val bottomNavigationSaveState = binding!!.sectionsBottomNav
            outState.putInt("selected_item", bottomNavigationSaveState.getSelectedItemId())
        }

        // The base class saves its own state after the keys above have been written.
        super.onSaveInstanceState(outState)
    }

    /**
     * No options item is handled here, so every one is reported as unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = false

    /**
     * Back first checks whether the current destination is a section root or the username
     * fragment, and only otherwise navigates up inside the section.
     */
    override fun onBackPressed() {
        val navigator = navHolder
        val controller = navigator.currentController
        val handled: Boolean? =
            if (controller == null) {
                null
            } else {
                // A null destination is treated the same way as a section root.
                val destination = controller.currentDestination
                // At a section's root, go back through the tab history instead of the nav stack.
                if (destination == null ||
                    destination.id == navigator.sectionFragments.getValue(navigator.selectedSection) ||
                    destination.id == navigator.usernameFragmentId
                ) {
                    // Back at a section root pops to the previous section while more than one is
                    // in the tab history; with one or none left, the activity finishes.
                    if (navigator.tabHistory.stack.size > 1) {
                        // popPrevious supplies the section id to return to, and that section is
                        // then reselected without a bottom-nav event.
                        val previousSection = navigator.tabHistory.popPrevious()
                        navigator.selectSection(previousSection, false)
                        // Only checks the menu item directly, so the highlight follows the
                        // restored section without calling setSelectedItemId.
                        binding!!.sectionsBottomNav.menu.findItem(previousSection).isChecked = true
                    } else {
                        finish()
                    }
                    true
                } else {
                    // navigateUp's result becomes handled; even false is not null, so the activity
                    // stays open.
                    controller.navigateUp()
                }
            }
        // handled is null only when there is no current controller; otherwise this finish is
        // skipped.
        if (handled == null) {
            // Reached only when no controller exists.
            finish()
        }
    }
}
