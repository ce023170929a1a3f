/*
 * Draws one row of a lazy settings list. The row at the given index is matched on its subtype and
 * shown with its own composable, and that composable's click goes back to onItemClick along with
 * the row. Language, checked state, visibility, enabled state and title all come from the
 * constructor, so every index is drawn from the same snapshot. Legal rows instead pass the chosen
 * link to onValueChange.
 */
package app.settings.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solvirex.tacter.tft.sections.settings.SettingsRow
import app.settings.Language
import app.settings.NavSection

class SettingsItemsRenderer(
    private val items: List<SettingsRow?>,
    private val section: NavSection,
    private val onItemClick: (SettingsRow?) -> Unit,
    private val changedFlags: Int,
    private val language: Language,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onValueChange: (SettingsRow.LegalRow.LegalLink) -> Unit,
    private val title: String
) {
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ) {
        // Throws if index is outside items; a null entry falls through to the empty else branch.
        val item = items[index]
        when (item) {
            is SettingsRow.SettingsGroup.Header -> {
                EntryPointSheet(
                    selectedSection = section,
                    onClick = {
                        onItemClick(item)
                    }
                )
            }

            is SettingsRow.SettingsGroup.Spacer -> {
                LanguageSettingRow(
                    selectedLanguage = language,
                    onClick = {
                        onItemClick(item)
                    }
                )
            }

            is SettingsRow.SettingsGroup.Divider -> {
                AutoLockSetting(
                    checked = checked,
                    onCheckedChange = {
                        onItemClick(item)
                    }
                )
            }

            is SettingsRow.HelpRow -> {
                // Help rows draw nothing while enabled is true.
                if (!enabled) {
                    SubscriptionBanner(
                        onClickAction = remember(onItemClick, item) {
                            SettingsButtonClickAction(onItemClick, item)
                        }
                    )
                }

            }

            is SettingsRow.ItemRow -> {
                SettingsItemRow(
                    iconRes = item.iconRes,
                    titleRes = item.titleRes,
                    onClick = remember(onItemClick, item) {
                        SettingsRowClickAction(onItemClick, item)
                    }
                )
            }

            is SettingsRow.AboutRow -> {
                LogoutItem(
                    visible = visible,
                    callback = remember(onItemClick, item) {
                        SettingsToggleClickAction(onItemClick, item)
                    }
                )
            }

            is SettingsRow.LegalRow -> {

                TermsAndPrivacyLinks(
                    callback = remember(onValueChange) {
                        SettingsSelectionHandler(
                            onSelect = onValueChange
                        )
                    }
                )
            }

            // Footer is matched by equality as a single object and shows title as the version
            // text.
            SettingsRow.Footer -> {
                AppFooter(appVersion = title)
            }

            else -> {}
        }
    }
}
