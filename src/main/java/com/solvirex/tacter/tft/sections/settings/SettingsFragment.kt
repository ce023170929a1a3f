/*
 * Drives the settings screen. setupUI wires every row, link and button to an action, onViewState
 * copies the view model's Content state into the widgets and the window's keep-screen-on flag, and
 * onViewEvent answers one-off events with a confirmation dialog or an app restart. Most clicks go
 * through navigate, which turns a NavigationTarget into a SettingsClickListener call keyed by its
 * rowId. Pro-offer visibility follows a separate stream from the PurchaseManager held in
 * subscriptionStatusStateHolder, which must be assigned before setupUI runs. Log-out is a round
 * trip: the row asks the view model, the view model replies with Event.LogOut, and the dialog's
 * confirm button calls logout.
 */
package com.solvirex.tacter.tft.sections.settings

import app.settings.actions.DismissListener
import app.settings.actions.HiltSettingsFragment
import android.content.Intent
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.settings.actions.SettingsClickListener
import app.settings.actions.logout
import app.settings.actions.startLogOutCoroutine
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.base.viewbinding.FragmentViewBindingDelegate
import com.solvirex.tacter.tft.databinding.FragmentSettingsBinding
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel.Event
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel.ViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import purchase.PurchaseManager
import app.settings.Language
import app.settings.NavSection

/**
 * The base class receives the layout id and is parameterized by the binding, state, event and view
 * model types, so onViewState and onViewEvent get this screen's own ViewState and Event.
 */
class SettingsFragment : HiltSettingsFragment<FragmentSettingsBinding, ViewState, Event, SettingsViewModel>(R.layout.fragment_settings) {

    val binding: FragmentSettingsBinding by FragmentViewBindingDelegate(this, FragmentBindingFactory)

    private val viewModelDelegate: SettingsViewModel by viewModels()

    /**
     * Because this is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException, and setupUI reads it when it starts the subscription
     * observer.
     */
    lateinit var subscriptionStatusStateHolder: PurchaseManager

    override fun setupUI() {
        // The label reads the app_name string, a space, then the literal 5.3.2, which stays fixed
        // until this line changes.
        binding.tacterVersionLabel.text = "${getString(R.string.app_name)} 5.3.2"
        binding.settingsToolbar.setNavigationOnClickListener { navigate(NavigationTarget.Back) }
        binding.entrypointSetting.setOnClickListener { navigate(NavigationTarget.Entrypoint) }
        binding.languageSetting.setOnClickListener { navigate(NavigationTarget.Languages) }
        // Both the label row and the switch toggle the same setting. The switch's checked state is
        // then set again from the view model in onViewState, so the stored value, not the click,
        // decides what it shows.
        binding.autolockSettingLabel.setOnClickListener { getViewModel().toggleKeepScreenOn() }
        binding.autolockSettingSwitch.setOnClickListener { getViewModel().toggleKeepScreenOn() }

        binding.logout.setOnClickListener { showLogoutDialog() }
        binding.rateApp.setOnClickListener { openRating() }

        // The toolbar caption and the Get Pro button both lead to PurchaseLink, and the
        // subscription observer below hides both together.
        binding.tacterProToolbarCaption.setOnClickListener {
            navigate(NavigationTarget.PurchaseLink)
        }

        binding.requestFeature.setOnClickListener {
            navigate(NavigationTarget.FeatureRequest)
        }

        binding.getTacterProButton.setOnClickListener {
            navigate(NavigationTarget.PurchaseLink)
        }
        binding.termsLink.setOnClickListener { navigate(NavigationTarget.TermsAndConditions) }

        binding.privacyLink.setOnClickListener { navigate(NavigationTarget.Privacy) }

        binding.emailUs.setOnClickListener { navigate(NavigationTarget.Email) }
        binding.yt.setOnClickListener { navigate(NavigationTarget.YT) }
        binding.joinDiscord.setOnClickListener { navigate(NavigationTarget.Discord) }
        binding.followTwitter.setOnClickListener { navigate(NavigationTarget.Twitter) }
        binding.followInstagram.setOnClickListener { navigate(NavigationTarget.Instagram) }
        binding.shareApp.setOnClickListener { navigate(NavigationTarget.Share) }

        // Hide the Pro offer while a subscription is active
        subscriptionStatusStateHolder.observeState()
            .onEach { state ->
                binding.tacterProToolbarCaption.isVisible = !state.isActive
                // Collection runs in the view lifecycle scope, so it stops when the view is
                // destroyed instead of touching an old binding. Each emission sets both widgets;
                // for example, isActive true hides both.
                binding.tacterProContainer.isVisible = !state.isActive
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewEvent(viewEvent: Event) {
        when (viewEvent) {
            is Event.LogOut -> {
                // A null username gives the title "Log out account", and a username such as
                // player1 gives "Log out of player1".
                val message = viewEvent.username?.let { "Log out of $it" } ?: "Log out account"
                // The confirm button passes the same username back to logout, so the title and the
                // account logged out come from one event.
                AlertDialog.Builder(requireContext())
                    .setTitle(message)
                    .setPositiveButton(R.string.SettingsLogout) { _, _ -> getViewModel().logout(viewEvent.username) }
                    .setNegativeButton(R.string.CancelButton, DismissListener.INSTANCE)
                    .show()
            }

            // The !! makes a null result from getLaunchIntentForPackage throw NullPointerException
            // instead of starting anything.
            Event.Dismiss -> {
                // Restart the app from its launch activity on a fresh task
                val intent: Intent = requireActivity().baseContext.packageManager
                    .getLaunchIntentForPackage(requireActivity().baseContext.packageName)!!
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                // finish ends the hosting activity directly after the launch intent is sent.
                requireActivity().finish()
            }
        }
    }

    override fun onViewState(viewState: ViewState) {
        // States other than Content leave every widget and the window flag as they were.
        if (viewState is ViewState.Content) {
            binding.languageSettingValue.text = getLanguageName(viewState.language)
            binding.entrypointSettingValue.text = getSectionTitle(viewState.initialAppSection)
            binding.autolockSettingSwitch.isChecked = viewState.shouldKeepScreenOn
            when {
                // The flag lives on the activity window, so keeping the screen on outlasts this
                // fragment until a later Content state with shouldKeepScreenOn false clears it.
                viewState.shouldKeepScreenOn -> {
                    val window = requireActivity().window
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                else -> {
                    val window = requireActivity().window
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            // isVisible false sets the row to GONE, so unregistered users see no Log out row and
            // it takes no space.
            binding.logout.isVisible = viewState.userRegistered
        }
    }

    fun getLanguageName(update: Language): String {
        // This when is an expression with no else branch, so adding a Language value fails
        // compilation until it is mapped here. getSectionTitle works the same way for NavSection.
        val remoteResource = when (update) {
            Language.EnglishLanguage -> R.string.EnglishLanguage
            Language.SpanishLanguage -> R.string.SpanishLanguage
            Language.GermanLanguage -> R.string.GermanLanguage
            Language.FrenchLanguage -> R.string.FrenchLanguage
            Language.TurkishLanguage -> R.string.TurkishLanguage
        }
        return getString(remoteResource)
    }

    fun getSectionTitle(update: NavSection): String {
        val remoteResource = when (update) {
            NavSection.HOME -> R.string.TFTHomeTitle
            NavSection.COMPS -> R.string.CompositionsTitle
            NavSection.TFT_WIKI -> R.string.TFTNavBar_TFTWiki
            NavSection.PLAYERS -> R.string.PlayersSectionTitle
        }
        return getString(remoteResource)
    }

    /**
     * The rows and links of the screen; each is handled by SettingsClickListener under its row id.
     */
    enum class NavigationTarget(val rowId: Int) {
        /**
         * rowId values skip 2, 8, 10 and 11 and do not follow the ordinal. navigate passes rowId,
         * not the enum constant, to SettingsClickListener.
         */
        Back(0),
        PurchaseLink(1),
        Entrypoint(3),
        Instagram(4),
        YT(5),
        TermsAndConditions(6),
        Privacy(7),
        Languages(9),
        Share(12),
        Rating(13),
        FeatureRequest(14),
        Email(15),
        Discord(16),
        Twitter(17),
    }

    fun navigate(target: NavigationTarget) {
        // A new listener is built for each call and invoked at once with the fragment's root view.
        // requireView throws IllegalStateException if the fragment has no view.
        SettingsClickListener(this, target.rowId).onClick(requireView())
    }

    /**
     * The rateApp row is the only caller wired in setupUI for the Rating target.
     */
    fun openRating() = navigate(NavigationTarget.Rating)

    /**
     * Asks the view model for the log-out confirmation; it answers with Event.LogOut and the
     * current username.
     */
    fun showLogoutDialog() {
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch { startLogOutCoroutine(getViewModel()) }
    }

    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment, so
     * every getViewModel call returns the same instance.
     */
    override fun getViewModel() = viewModelDelegate
}
