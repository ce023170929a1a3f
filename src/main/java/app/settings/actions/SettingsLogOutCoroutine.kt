package app.settings.actions

import analytics.AuthEvent
import androidx.lifecycle.viewModelScope
import com.solvirex.tacter.tft.sections.settings.SettingsViewModel
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.launch
import tracking.UserProperty

suspend fun settingsLogOutCoroutine(
    viewModel: SettingsViewModel,
    oldUserId: String?
) {
    // The logout event is tracked before clear(null) runs; a null old id is sent as an empty
    // string.
    viewModel.analyticsTracker.track(AuthEvent.UserLogOutEvent(username = oldUserId.orEmpty()))
    viewModel.analyticsTracker.clear(null)

    // Reset the tracked user properties to their empty values
    viewModel.analyticsTracker.update(UserProperty.PrimaryText(""))
    viewModel.analyticsTracker.update(UserProperty.SecondaryText(""))
    viewModel.analyticsTracker.update(UserProperty.Flag(false))
    viewModel.analyticsTracker.update(UserProperty.Count(0))

    f.n_2.m(Purchases.Companion, null)
    f.n_2.n(Purchases.Companion, null)
    // Repository logout runs last, after analytics and purchase state are reset.
    viewModel.authRepository.logOut()
}

/**
 * Logs the user out in the view model's scope, through settingsLogOutCoroutine (events, then
 * AuthRepository.logOut, which signs in anonymously again). SettingsScreen and SettingsFragment
 * call it when the log-out dialog is confirmed.
 */
fun SettingsViewModel.logout(username: String?) {
    viewModelScope.launch { settingsLogOutCoroutine(this@logout, username) }
}
