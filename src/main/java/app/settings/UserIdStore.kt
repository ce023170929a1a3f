/*
 * Writes the user id under the userId key asynchronously; a null id removes the key.
 */
package app.settings

class UserIdStore(val preferencesManager: AppPreferences) {
    fun saveUserId(userId: String?) =
        preferencesManager.prefs.edit().putString("userId", userId).apply()
}
