/*
 * A closed set of row kinds for the settings list: grouping rows, a legal row with its link
 * choices, configurable rows, account and footer rows, info rows, and outgoing-link rows that
 * carry their own icon and title. The list is built from these objects, and each row type maps to
 * one kind of view. Because the hierarchy is sealed, an exhaustive `when` over SettingsRow stops
 * compiling until a new row kind is handled there.
 */
package com.solvirex.tacter.tft.sections.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solvirex.tacter.tft.R

/**
 * Every subtype is a stateless singleton, so rows compare by identity and the same instance can
 * appear in many lists.
 */
sealed class SettingsRow {

    /**
     * These rows only structure the list and carry no setting or action.
     */
    sealed class SettingsGroup : SettingsRow() {
        object Header : SettingsGroup()
        object Divider : SettingsGroup()
        object Spacer : SettingsGroup()
    }

    object LegalRow : SettingsRow() {
        /**
         * The legal row has no fields of its own, so the enum is how a caller picks which document
         * to open.
         */
        enum class LegalLink {
            TERMS,
            PRIVACY
        }
    }

    /**
     * The rows of the settings list (SettingsScreen) that change a setting, open the paywall, log
     * out, or show the app version.
     */
    sealed class Config : SettingsRow() {
        object AutoLock : Config()
        object Language : Config()
        object EntryPoint : Config()
    }

    object Subscription : SettingsRow()
    object Logout : SettingsRow()
    object Footer : SettingsRow()

    object AboutRow : SettingsRow()
    object LicenseRow : SettingsRow()
    object HelpRow : SettingsRow()

    /**
     * Each link row fixes its icon and title at declaration, so a single row layout can render all
     * of them from these two resource ids.
     */
    sealed class ItemRow(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) : SettingsRow() {
        object MailRow: ItemRow(R.drawable.ic_email, R.string.OutgoingSettingTitleMail)
        object DiscordRow : ItemRow(R.drawable.ic_discord, R.string.OutgoingSettingTitleDiscord)
        object YoutubeRow: ItemRow(R.drawable.ic_youtube, R.string.OutgoingSettingTitleYoutube)
        object InstagramRow: ItemRow(R.drawable.ic_instagram, R.string.OutgoingSettingTitleInstagram)
        object AppStoreRow: ItemRow(R.drawable.ic_star, R.string.OutgoingSettingTitleAppStore)
        object FeedbackRow : ItemRow(R.drawable.ic_bulb, R.string.FeedbackSurveySettingTitle)
        object ShareRow : ItemRow(R.drawable.ic_share, R.string.ShareSettingTitle)
        object TwitterRow: ItemRow(R.drawable.ic_twitter, R.string.OutgoingSettingTwitter)
    }
}
