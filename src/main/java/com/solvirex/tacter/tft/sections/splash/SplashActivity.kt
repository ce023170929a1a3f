/*
 * Shows the splash layout, starts the ViewModel's bootstrap once per ViewModel instance, and turns
 * the ViewModel's navigation events into a move to onboarding or to the sections screen. onCreate
 * launches bootstrap in the ViewModel's scope. A companion map guards that launch so a retained
 * ViewModel is not bootstrapped twice. onStart sets up the session with a SessionInitCallback each
 * time the activity becomes visible. handleViewEvent reads the saved game choice before opening
 * sections. Both destinations finish this activity with a fade, so the splash leaves the back
 * stack.
 */
package com.solvirex.tacter.tft.sections.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.composition.ui.RootConstraintBinding
import app.drawer.GameMenuEntry
import app.session.SessionInitCallback
import app.settings.ConsentStore
import app.settings.NavSection
import app.splash.BaseActivity
import app.splash.bootstrap
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import com.solvirex.tacter.tft.sections.onboarding.OnboardingActivity
import java.util.Objects
import java.util.WeakHashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import mj.c_2
import mj.m_2

class SplashActivity : BaseActivity<RootConstraintBinding, SplashViewModel.ViewEvent, SplashViewModel>() {

    @Inject
    lateinit var tracker: Logger

    /**
     * Used only for its preferences, to read the saved "selected_game" value.
     */
    @Inject
    lateinit var getGameSelected: ConsentStore

    /**
     * Inflated on first access from createViewBinding; the unsynchronized lazy mode relies on that
     * access happening on the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        Objects.requireNonNull(view, "rootView")
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        RootConstraintBinding(view as ConstraintLayout)
    }

    private val splashViewModel: SplashViewModel by viewModels()

    override fun onInitialize() {}

    override fun createViewBinding() = binding

    override fun createViewModel() = splashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = splashViewModel
        // Bound to the ViewModel scope, so this survives configuration changes. A fresh ViewModel
        // starts bootstrap again; a retained one does not.
        if (bootstrappedViewModels.put(viewModel, true) == null) {
            // The map's put returns the previous value, so null means this ViewModel instance is
            // seen for the first time.
            viewModel.viewModelScope.launch {
                viewModel.bootstrap()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Initializes the session and registers its result callback.
        val callback = SessionInitCallback(this)
        // Because this runs in onStart, the session setup repeats each time the activity returns
        // to the foreground, not only on first creation.
        val sessionBuilder = c_2.h_2(null, null)
        sessionBuilder.a = m_2(callback)
        sessionBuilder.a()
    }

    override fun handleViewEvent(event: SplashViewModel.ViewEvent) {
        when (event) {
            SplashViewModel.ViewEvent.NavigateToOnboarding -> {
                startActivity(Intent(this, OnboardingActivity::class.java))
                @Suppress("DEPRECATION")
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }

            is SplashViewModel.ViewEvent.NavigateToSection -> {
                // A missing key reads as the default, and the Elvis operator covers a null stored
                // value. For example, "league" maps to LolEntry, while "tft" or any unrecognised
                // value maps to TftEntry.
                val savedGame = getGameSelected.sharedPreferencesManager.prefs
                    .getString("selected_game", "") ?: ""
                
                val gameEntry: GameMenuEntry.GameEntry = when (savedGame) {
                    "league" -> GameMenuEntry.GameEntry.LolEntry
                    "tft" -> GameMenuEntry.GameEntry.TftEntry
                    else -> GameMenuEntry.GameEntry.TftEntry
                }
                
                // Every game opens the same sections screen.
                when (gameEntry) {
                    is GameMenuEntry.GameEntry.TftEntry -> openSections(event.openingSection)
                    is GameMenuEntry.GameEntry.LolEntry -> openSections(event.openingSection)
                    else -> openSections(event.openingSection)
                }
            }
        }
    }

    /**
     * Passes the chosen NavSection under "opening_section" and finishes the splash so Back does
     * not return to it.
     */
    fun openSections(openingSection: NavSection) {
        val intent = Intent(this, SectionsComposeActivity::class.java)
        intent.putExtra("opening_section", openingSection)
        startActivity(intent)
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    /**
     * Kept in the companion so the bootstrap guard outlives activity recreation; weak keys let
     * cleared ViewModels be garbage-collected.
     */
    companion object {
        const val DEFAULT_FLAGS = 0

        // ViewModels whose bootstrap has already been launched; accessed on the main thread only.
        private val bootstrappedViewModels = WeakHashMap<SplashViewModel, Boolean>()
    }
}
