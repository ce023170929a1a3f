/*
 * Holds an AppPreferences instance; the class declares no behaviour of its own.
 */
package app.settings

class ConsentStore(val sharedPreferencesManager: AppPreferences)
