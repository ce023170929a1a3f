package app.settings.actions

import com.solvirex.tacter.tft.sections.settings.SettingsViewModel

suspend fun startLogOutCoroutine(viewModel: SettingsViewModel) {
    // Only a c_2 result carries an id; a b_2 result gives null.
    val oldUserId = when (val result = viewModel.username.value()) {
        is u4.a_2.c_2 -> result.u
        is u4.a_2.b_2 -> null
    }
    viewModel.sendEvent(SettingsViewModel.Event.LogOut(oldUserId))
}
