/*
 * Adapts SettingsActions.onBackClick into a no-argument function for click handlers.
 */
package app.settings.actions

internal class BackClickHandler(
    val actions: SettingsActions,
) : () -> Unit {
    override fun invoke() = actions.onBackClick()
}
