/*
 * Exposes an AppPreferences instance as a read-only property and nothing more.
 */
package app.settings

class SharedPreferencesHolder(val sharedPreferencesManager: AppPreferences)
