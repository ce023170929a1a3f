/*
 * Handles taps on settings rows by a fixed integer id given at construction. Depending on the id,
 * a tap navigates back, opens the paywall, shows a picker dialog, opens a fixed web, store, mail
 * or share target, toggles keep-screen-on, or starts logout in the view model's scope. The
 * fragment supplies the context, the view model, the titles and the string resources at tap time.
 * Most branches call requireContext, which throws if the fragment is detached.
 */
package app.settings.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import browser.launchCustomTab
import browser.openUrlInBrowser
import app.launch.ActivityLauncher
import app.paywall.events.PurchaseTrigger
import app.settings.Language
import app.settings.NavSection
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import com.solvirex.tacter.tft.sections.settings.SettingsFragment
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Click listener for the rows of the settings screen; [id] selects the action.
 */
class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Ids 0 to 16 have their own branches; any other value, negative ones included, falls
        // through to the last branch.
        when (id) {
            0 -> {
                // Pops one destination from the fragment's navigation back stack.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            1 -> {
                // Ids 1 and 2 both open the paywall and differ only in the purchase trigger they
                // pass.
                PayWallActivity.start(fragment.requireContext(), PurchaseTrigger.PaywallTrigger)
            }
            2 -> {
                PayWallActivity.start(fragment.requireContext(), PurchaseTrigger.ProSectionTrigger)
            }
            3 -> {
                // pick the section the app opens with
                val entryPoints = NavSection.values()
                // Titles are built in NavSection declaration order, and the same array goes to
                // ItemSelectListener, so the tapped index maps back to its section.
                val titles = entryPoints.map { fragment.getSectionTitle(it) }.toTypedArray()
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(fragment.getString(R.string.EntryPointActionSheetMessage))
                    .setItems(titles, ItemSelectListener(fragment, entryPoints))
                    .show()
            }
            4 -> {
                // Ids 4 and 5 open fixed pages through openUrlInBrowser, while ids 6 and 7 use
                // launchCustomTab.
                openUrlInBrowser(fragment.requireContext(), "https://www.instagram.com/demoapp/")
            }
            5 -> {
                openUrlInBrowser(fragment.requireContext(), "https://rebrand.ly/demoapp-settings")
            }
            6 -> {
                launchCustomTab(fragment.requireContext(), "https://www.demoapp.example/terms.html")
            }
            7 -> {
                launchCustomTab(fragment.requireContext(), "https://www.demoapp.example/privacy-policy.html")
            }
            8 -> {
                val viewModel = fragment.getViewModel()
                viewModel.viewModelScope.launch {
                    // Because this runs in viewModelScope, the logout work is cancelled when the
                    // view model is cleared rather than when the click returns.
                    startLogOutCoroutine(viewModel)
                }
            }
            9 -> {
                // pick the app language
                val languages = listOf(Language.EnglishLanguage, Language.GermanLanguage, Language.FrenchLanguage, Language.SpanishLanguage, Language.TurkishLanguage)
                // This list fixes the dialog order, and LocaleSelectListener receives the same
                // list, so tapping the third title picks French.
                val titles = languages.map { fragment.getLanguageName(it) }.toTypedArray()
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(fragment.getString(R.string.LanguageActionSheetTitle))
                    .setItems(titles, LocaleSelectListener(fragment, languages))
                    .show()
            }
            10 -> {
                // Ids 10 and 11 both flip keep-screen-on through the view model.
                fragment.getViewModel().toggleKeepScreenOn()
            }
            11 -> {
                fragment.getViewModel().toggleKeepScreenOn()
            }
            12 -> {
                // share
                val activity: Activity? = fragment.activity
                // A detached fragment has no activity, and in that case the tap shares nothing.
                if (activity != null) {
                    ShareCompat.IntentBuilder.from(activity)
                        .setType("text/plain")
                        .setText("https://get.demoapp.example/invite")
                        .startChooser()
                }
            }
            13 -> {
                // store page
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.demoapp")
                // The view intent targets the app's store page and is started through
                // ActivityLauncher.
                ActivityLauncher.start(fragment.requireContext(), intent)
            }
            14 -> {
                // feedback form
                val uri = Uri.parse("https://demoapp.typeform.com/to/DEMO_FORM")
                // Opens the feedback form in a custom tab whose toolbar uses the darkGray color
                // resource.
                CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(fragment.requireContext(), R.color.darkGray))
                    .build()
                    .launchUrl(fragment.requireContext(), uri)
            }
            15 -> {
                // email
                val intent = Intent(Intent.ACTION_VIEW)
                // The mail address embeds the device language: a German default locale gives de,
                // and an empty language falls back to en.
                val lang = Locale.getDefault().language
                intent.data = Uri.parse(
                    "mailto:demoapp+android-5.3.2-" +
                        (if (lang.isNullOrEmpty()) "en" else Locale.getDefault().language) +
                        "@mail.example"
                )
                ActivityLauncher.start(fragment.requireContext(), intent)
            }
            16 -> {
                openUrlInBrowser(fragment.requireContext(), "http://discord.gg/demoinvite")
            }
            else -> {
                // This branch catches every unmatched id, so a wrong id opens this social page
                // instead of failing.
                openUrlInBrowser(fragment.requireContext(), "https://twitter.com/DemoApp")
            }
        }
    }
}
