/*
 * Forwards a tapped legal link to SettingsActions.onItemClick and serves as the legal-row
 * callback.
 */
package app.settings.actions

import com.solvirex.tacter.tft.sections.settings.SettingsRow.LegalRow.LegalLink

internal class SettingsItemClickHandler(
    val actions: SettingsActions,
) : (LegalLink) -> Unit {
    override fun invoke(legalLink: LegalLink) = actions.onItemClick(legalLink)
}
