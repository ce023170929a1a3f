/*
 * Hosts the settings screen: it sets Compose content from the view model, passes itself as the
 * actions handler, and passes the injected purchase manager. Screen callbacks come back through
 * the SettingsActions overrides. Those overrides close the screen, open legal pages in custom
 * tabs, start the paywall with its trigger, or turn each row type into an outside intent. A
 * coroutine tied to the activity's lifecycle watches the view model's event channel, and on
 * Dismiss it restarts the app and closes this screen.
 */
package com.solvirex.tacter.tft.sections.settings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import browser.launchCustomTab
import browser.openUrlInBrowser
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.paywall.PayWallActivity
import app.launch.launchIfExported
import m2.j_2
import app.paywall.events.PurchaseTrigger
import purchase.PurchaseManager
import app.settings.actions.HiltSettingsActivity
import app.settings.actions.SettingsActions
import app.settings.actions.SettingsScreen
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SettingsActivity : HiltSettingsActivity(), SettingsActions {

    @Inject
    lateinit var subscriptionStatusStateHolder: PurchaseManager
    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes such as rotation.
     */
    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Passing this as the actions argument routes every screen callback to the overrides
            // below.
            SettingsScreen(viewModel, this, subscriptionStatusStateHolder)
        }
        // Dismiss follows a language change: the app restarts from its launcher on a fresh task,
        // so every screen is drawn in the new language.
        lifecycleScope.launch {
            // receiveAsFlow hands each channel event to one collector only once; events other than
            // Dismiss are dropped here.
            viewModel.events.receiveAsFlow().collect {
                if (it is SettingsViewModel.Event.Dismiss) {
                    // The non-null assertion throws if the package manager returns no launch
                    // intent for this package.
                    startActivity(packageManager.getLaunchIntentForPackage(packageName)!!
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }
            }
        }
    }

    override fun onSettingEvent(purchaseTrigger: PurchaseTrigger) {
        val intent = Intent(this, PayWallActivity::class.java)
        // The putExtra overload that compiles here requires PurchaseTrigger to be Serializable or
        // Parcelable.
        intent.putExtra("PAYWALL_ORIGIN", purchaseTrigger)
        startActivity(intent)
    }

    override fun onBackClick() {
        finish()
    }

    override fun onItemClick(link: SettingsRow.LegalRow.LegalLink) {
        // Only TERMS and PRIVACY open a page; any other link value does nothing.
        when (link) {
            SettingsRow.LegalRow.LegalLink.TERMS -> launchCustomTab(
                this,
                "https://www.site.example/terms.html"
            )
            SettingsRow.LegalRow.LegalLink.PRIVACY -> launchCustomTab(
                this,
                "https://www.site.example/privacy-policy.html"
            )
            else -> Unit
        }
    }

    override fun onOptionSelected(rowItem: SettingsRow.ItemRow) {
        // Each row subtype maps to one outside action, and a row type that is not listed falls
        // through with no effect.
        if (rowItem is SettingsRow.ItemRow.ShareRow) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // The calling package is written under both the androidx and the legacy support keys,
            // so a receiver reading either key finds it.
            sendIntent.putExtra(
                "androidx.core.app.EXTRA_CALLING_PACKAGE",
                packageName
            )
            sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            // Walk the context wrappers to find the hosting activity
            var activity: Activity? = null
            var context: Context = this
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }
            if (activity != null) {
                val callingActivity = activity.componentName
                sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", callingActivity)
                sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", callingActivity)
            }
            sendIntent.type = "text/plain"
            // The cast selects the CharSequence overload, so the text is stored as a CharSequence
            // extra.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://share.example/invite" as CharSequence)
            sendIntent.action = Intent.ACTION_SEND
            // Removing any stream and clearing clip data leaves a text-only share that carries no
            // URI to grant access to.
            sendIntent.removeExtra(Intent.EXTRA_STREAM)
            sendIntent.clipData = null
            // A null title leaves the chooser's heading to the system.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        } else if (rowItem is SettingsRow.ItemRow.FeedbackRow) {
            val url = "https://forms.example/to/feedback"
            // Custom Tabs view intent with a dark gray toolbar
            val customTabsIntent = Intent(Intent.ACTION_VIEW)
            // OR-ing with 0xff000000 forces full alpha; for example, a resource color of
            // 0x80333333 becomes 0xff333333.
            val toolbarColor = n2.a_2.b(this, R.color.darkGray) or 0xff000000.toInt()
            if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val sessionBundle = Bundle()
                j_2.b(sessionBundle, "android.support.customtabs.extra.SESSION", null)
                customTabsIntent.putExtras(sessionBundle)
            }
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            val colorBundle = Bundle()
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
            customTabsIntent.putExtras(colorBundle)
            customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
            customTabsIntent.data = Uri.parse(url)
            n2.a_2.a_3.b(this, customTabsIntent, null)
        } else if (rowItem is SettingsRow.ItemRow.AppStoreRow) {
            // The store row opens the app's store page as a plain view intent.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.solvirex.tacter.tft")
            launchIfExported(intent)
        } else if (rowItem is SettingsRow.ItemRow.YoutubeRow) {
            openUrlInBrowser(this, "https://rebrand.ly/example-settings")
        } else if (rowItem is SettingsRow.ItemRow.MailRow) {
            val intent = Intent(Intent.ACTION_VIEW)
            val locale = Locale.getDefault().language
            // The address's local part ends with the default language code, so a French default
            // yields "...-fr@", and an empty or null code falls back to "en".
            val uriString = "mailto:support+android-5.3.2-" +
                    (if (locale.isNullOrEmpty()) {
                        "en"
                    } else {
                        Locale.getDefault().language
                    }) +
                    "@mail.example"

            intent.data = Uri.parse(uriString)

            launchIfExported(intent)
        } else if (rowItem is SettingsRow.ItemRow.DiscordRow) {
            // Social rows go through openUrlInBrowser instead of the custom-tab path used for the
            // legal pages.
            openUrlInBrowser(this, "http://discord.gg/example")
        } else if (rowItem is SettingsRow.ItemRow.TwitterRow) {
            openUrlInBrowser(this, "https://twitter.com/ExampleApp")
        } else if (rowItem is SettingsRow.ItemRow.InstagramRow) {
            openUrlInBrowser(this, "https://www.instagram.com/exampleapp/")
        }
    }
}
