/*
 * Returns the stored username, or Left with ValueNotSetException.NOT_SET when the key is absent,
 * so callers never see null.
 */
package app.settings

import arrow.core.Either

class UsernameProvider(val preferencesManager: AppPreferences) {
    fun getUsername(): Either<Throwable, String> {
        val usernameValue = preferencesManager.prefs.getString("username", null)
        return if (usernameValue == null) {
            Either.Left(AppPreferences.ValueNotSetException.NOT_SET)
        } else {
            Either.Right(usernameValue)
        }
    }
}
