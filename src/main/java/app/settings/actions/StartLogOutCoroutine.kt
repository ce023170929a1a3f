/*
 * Reads the current username and sends a LogOut event with it, or with null when the lookup
 * returns Left.
 */
package app.settings.actions

import com.solvirex.tacter.tft.sections.settings.SettingsViewModel

suspend fun startLogOutCoroutine(viewModel: SettingsViewModel) {
    val oldUserId = when (val result = viewModel.username.getUsername()) {
        is arrow.core.Either.Right -> result.value
        is arrow.core.Either.Left -> null
    }
    viewModel.sendEvent(SettingsViewModel.Event.LogOut(oldUserId))
}
