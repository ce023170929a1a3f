/*
 * Hosts the League of Legends sections screen: onCreate sets Compose content whose drawer state
 * comes from the injected toggle's flow, and the drawer wraps an AndroidView that places
 * sectionsNavigator into a FragmentContainerView. Drawer item clicks flip the toggle, then either
 * open another screen, a link or a custom-tab form filled with client info, or switch to the TFT
 * sections screen. Back presses and new intents both act through the nav controller held by
 * sectionsNavigator's viewModel. The three lateinit fields are set by inject() and throw if the
 * drawer or its callbacks read them before that.
 */
package com.solvirex.tacter.tft.lol

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import browser.launchCustomTab
import app.drawer.GameMenuEntry
import app.drawer.navigationDrawer
import app.region.ToggleState
import app.settings.ClientInfoFactory
import app.settings.GameSelectionStore
import app.settings.NavSection
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.profile.ProfileActivity
import com.solvirex.tacter.tft.sections.settings.SettingsActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import host.EntryPointActivity
import sections2.SectionsInjector
import sections2.SectionsFragment

class LoLSectionsActivity : EntryPointActivity() {

    /**
     * Any component that is not a SectionsInjector throws ClassCastException here, so the injected
     * fields stay unset.
     */
    override fun inject(component: Any) {
        (component as SectionsInjector).injectLoLSectionsActivity(this)
    }

    /**
     * A single instance exists for the activity's life: the container factory adds it, and
     * handleNewIntent and onBackPressed reach the navigation state through its viewModel.
     */
    val sectionsNavigator = SectionsFragment()

    @Inject
    lateinit var getUserData: ClientInfoFactory

    @Inject
    lateinit var tacterMenuStateHandler: ToggleState

    @Inject
    lateinit var changeGameSelected: GameSelectionStore

    override fun handleNewIntent(intent: Intent?) {
        // The intent itself is ignored; when no controller is set yet, the safe call skips the
        // pop.
        sectionsNavigator.viewModel.currentController?.popBackStack()
    }

    @Composable
    fun showSectionsContainer() {
        // AndroidView calls the factory to build the container view, which is shown as the
        // drawer's main content.
        AndroidView(
            factory = ComposeContainerFactory(supportFragmentManager, this),
            modifier = Modifier.fillMaxSize(),
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun drawerContent(drawerState: DrawerValue) {
        // The current game is passed as the selected item and left out of the games list; every
        // click first flips the toggle, and the flow collected in onCreate turns that into the
        // drawer value.
        navigationDrawer(
            drawerState = drawerState,
            games = listOf(GameMenuEntry.GameEntry.TftEntry, GameMenuEntry.GameEntry.AxieEntry, GameMenuEntry.GameEntry.MoreGamesEntry),
            sections = listOf(GameMenuEntry.MenuEntry.SettingsEntry, GameMenuEntry.MenuEntry.ProfileEntry),
            selectedMenuItem = GameMenuEntry.GameEntry.LolEntry,
            callback = {
                tacterMenuStateHandler.toggle()
                when(it) {
                    is GameMenuEntry.MenuEntry.SettingsEntry -> {
                        startActivity(Intent(this, SettingsActivity::class.java))
                    }
                    is GameMenuEntry.MenuEntry.ProfileEntry -> {
                        startActivity(Intent(this, ProfileActivity::class.java))
                    }
                    is GameMenuEntry.GameEntry.MoreGamesEntry -> {
                        // Each client info field is appended as a key=value pair after the '#' of
                        // the form link, so the values travel in the link's fragment.
                        val clientInfo = getUserData.createClientInfo()
                        val typeFormLink = "https://forms.example/to/form-id" +
                                "#platform=${clientInfo.platform}" +
                                "&os=${clientInfo.os}" +
                                "&app_version=${clientInfo.appVersion}" +
                                "&language=${clientInfo.language}" +
                                "&country=${clientInfo.country}" +
                                "&device_id=${clientInfo.deviceId}" +
                                "&is_paid=${clientInfo.isPaid}"
                        launchCustomTab(this, typeFormLink)
                    }
                    is GameMenuEntry.GameEntry.LolEntry -> {
                        // Do nothing because we are already on that game
                    }
                    is GameMenuEntry.GameEntry.TftEntry -> {
                        // The game choice is saved before the switch, and finish() removes this
                        // screen so Back does not return to it.
                        changeGameSelected.saveSelectedGame(GameMenuEntry.GameEntry.TftEntry)
                        startActivity(Intent(this, SectionsComposeActivity::class.java).apply {
                            putExtra("opening_section", NavSection.HOME)
                        })
                        finish()
                    }
                    is GameMenuEntry.GameEntry.AxieEntry -> {
                        // ACTION_VIEW with only a URI leaves the choice of handling app to the
                        // system.
                        var i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse("https://link.example/axie")
                        startActivity(i)
                    }
                    else -> { /* Nothing to do */ }
                }
            },
            closeMenuCallback = {
                tacterMenuStateHandler.toggle()
            },
            mainContent = {
                showSectionsContainer()
            },
        )
    }

    override fun onBackPressed() {
        // handled is null only when there is no current controller; otherwise the let block
        // returns a non-null value, and that case is resolved inside it.
        val navigationManager = sectionsNavigator.viewModel
        val handled = navigationManager.currentController?.let { navController ->
            // At a tab root: go back through the tab history, or close the screen when there is none
            if (navController.currentDestination == null ||
                navController.currentDestination?.id == navigationManager.sectionFragments.getValue(navigationManager.selectedSectionId) ||
                navController.currentDestination?.id == navigationManager.usernameFragmentId
            ) {
                // With tab history [A, B] at B's root the size is 2, so a previous tab is popped
                // and selected; with one entry left the activity finishes instead.
                if (navigationManager.tabHistory.stack.size > 1) {
                    val tabId = navigationManager.tabHistory.popPrevious()
                    navigationManager.selectSection(tabId, false)
                    // The bottom nav check mark is set by hand so it matches the restored tab, and
                    // this line needs the host fragment's binding to be non-null.
                    navigationManager.hostFragment.binding!!.sectionsBottomNav.menu.findItem(tabId).isChecked = true
                } else {
                    navigationManager.hostFragment.requireActivity().finish()
                }
            } else {
                // Runs only when the current destination is below a tab root.
                navController.navigateUp()
            }
        }
        // No controller means there is nothing to navigate back through, so the screen closes.
        if (handled == null) {
            navigationManager.hostFragment.requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Before the flow emits, the drawer starts Closed; each later true or false emission
            // recomposes drawerContent with Open or Closed.
            val drawerValue by tacterMenuStateHandler.flow
                .map { isOpen -> if (isOpen) DrawerValue.Open else DrawerValue.Closed }
                .collectAsState(initial = DrawerValue.Closed)
            drawerContent(drawerValue)
        }
    }

    /**
     * Acts as the factory function that AndroidView calls with a Context to get the view that
     * holds the sections fragment.
     */
    class ComposeContainerFactory(
        private val manager: FragmentManager,
        private val activity: LoLSectionsActivity,
    ): (Context) -> View {
        override fun invoke(context: Context): View {
            val fragmentContainer = FragmentContainerView(context).apply {
                // A fixed id lets the fragment transaction below find this container and target
                // it.
                setId(R.id.compose_lol_container)
            }
            // replace swaps out any fragment already in the container, and commit schedules the
            // transaction instead of running it at once.
            manager.beginTransaction().also {
                it.replace(fragmentContainer.id, activity.sectionsNavigator)
            }.commit()
            return fragmentContainer
        }
    }
}
