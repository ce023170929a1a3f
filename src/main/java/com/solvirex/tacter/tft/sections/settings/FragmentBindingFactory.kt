/*
 * Turns the inflated settings layout's root view into a FragmentSettingsBinding by looking up each
 * named child by id and handing them all, plus the root, to the binding constructor. Because the
 * factory is a function object, it can be passed wherever a (View) -> FragmentSettingsBinding is
 * expected, as SettingsFragment does with its view-binding delegate. Every lookup must succeed. A
 * missing id stops construction at the first absent view with a NullPointerException naming that
 * id, and the root must be a CoordinatorLayout. No state is kept between calls, so each call does
 * a fresh set of lookups.
 */
package com.solvirex.tacter.tft.sections.settings

import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentSettingsBinding
import com.google.android.material.button.MaterialButton

/**
 * As an object with no fields, one shared instance serves every caller, and invoke depends only on
 * its argument.
 */
object FragmentBindingFactory  : (View) -> FragmentSettingsBinding {
    override fun invoke(view: View): FragmentSettingsBinding {
        // Lookups run in declaration order, so when several ids are absent the exception names the
        // first one reached, here autolock_setting_label before any other. findChildViewById
        // searches below the given view rather than the view itself, so the root is never matched
        // by these ids.
        val `autolockSettingLabel` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.autolock_setting_label) ?: view.missingView(R.id.autolock_setting_label)
        val `autolockSettingSwitch` = ViewBindings.findChildViewById<Switch>(view, R.id.autolock_setting_switch) ?: view.missingView(R.id.autolock_setting_switch)
        val `emailUs` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.email_us) ?: view.missingView(R.id.email_us)
        val `entrypointSetting` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.entrypoint_setting) ?: view.missingView(R.id.entrypoint_setting)
        val `entrypointSettingLabel` = ViewBindings.findChildViewById<TextView>(view, R.id.entrypoint_setting_label) ?: view.missingView(R.id.entrypoint_setting_label)
        val `entrypointSettingValue` = ViewBindings.findChildViewById<TextView>(view, R.id.entrypoint_setting_value) ?: view.missingView(R.id.entrypoint_setting_value)
        val `followInstagram` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.follow_instagram) ?: view.missingView(R.id.follow_instagram)
        val `followTwitter` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.follow_twitter) ?: view.missingView(R.id.follow_twitter)
        val `getTacterProButton` = ViewBindings.findChildViewById<MaterialButton>(view, R.id.get_tacter_pro_button) ?: view.missingView(R.id.get_tacter_pro_button)
        val `joinDiscord` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.join_discord) ?: view.missingView(R.id.join_discord)
        val `languageSetting` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.language_setting) ?: view.missingView(R.id.language_setting)
        val `languageSettingLabel` = ViewBindings.findChildViewById<TextView>(view, R.id.language_setting_label) ?: view.missingView(R.id.language_setting_label)
        val `languageSettingValue` = ViewBindings.findChildViewById<TextView>(view, R.id.language_setting_value) ?: view.missingView(R.id.language_setting_value)
        val `logout` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.logout) ?: view.missingView(R.id.logout)
        val `onboardingSettingLabel` = ViewBindings.findChildViewById<TextView>(view, R.id.onboarding_setting_label) ?: view.missingView(R.id.onboarding_setting_label)
        val `privacyLink` = ViewBindings.findChildViewById<TextView>(view, R.id.privacy_link) ?: view.missingView(R.id.privacy_link)
        val `rateApp` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rate_app) ?: view.missingView(R.id.rate_app)
        val `requestFeature` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.request_feature) ?: view.missingView(R.id.request_feature)
        val `settingsToolbar` = ViewBindings.findChildViewById<Toolbar>(view, R.id.settings_toolbar) ?: view.missingView(R.id.settings_toolbar)
        val `shareApp` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.share_app) ?: view.missingView(R.id.share_app)
        val `tacterProContainer` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tacter_pro_container) ?: view.missingView(R.id.tacter_pro_container)
        val `tacterProToolbarCaption` = ViewBindings.findChildViewById<TextView>(view, R.id.tacter_pro_toolbar_caption) ?: view.missingView(R.id.tacter_pro_toolbar_caption)
        val `tacterVersionLabel` = ViewBindings.findChildViewById<TextView>(view, R.id.tacter_version_label) ?: view.missingView(R.id.tacter_version_label)
        val `termsLink` = ViewBindings.findChildViewById<TextView>(view, R.id.terms_link) ?: view.missingView(R.id.terms_link)
        val `yt` = ViewBindings.findChildViewById<LinearLayout>(view, R.id.yt) ?: view.missingView(R.id.yt)
        // Arguments are positional, so their order must follow the constructor's parameters. Two
        // views of the same type, such as the TextViews languageSettingLabel and
        // languageSettingValue, would still compile if swapped and would bind the wrong widget.
        // The cast of the root throws ClassCastException unless the layout's top element is a
        // CoordinatorLayout.
        return FragmentSettingsBinding(
            view as CoordinatorLayout,
            `autolockSettingLabel`,
            `autolockSettingSwitch`,
            `emailUs`,
            `entrypointSetting`,
            `entrypointSettingLabel`,
            `entrypointSettingValue`,
            `followInstagram`,
            `followTwitter`,
            `getTacterProButton`,
            `joinDiscord`,
            `languageSetting`,
            `languageSettingLabel`,
            `languageSettingValue`,
            `logout`,
            `onboardingSettingLabel`,
            `privacyLink`,
            `rateApp`,
            `requestFeature`,
            `settingsToolbar`,
            `shareApp`,
            `tacterProContainer`,
            `tacterProToolbarCaption`,
            `tacterVersionLabel`,
            `termsLink`,
            `yt`
        )
    }

    /**
     * Returning Nothing lets this sit on the right of ?: and keeps each val non-null. The message
     * names the id in package:type/entry form, for example "com.solvirex.tacter.tft:id/logout".
     */
    private fun View.missingView(id: Int): Nothing {
        // getResourceName runs only on this failure path, so a successful bind does no
        // resource-name lookups.
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}
