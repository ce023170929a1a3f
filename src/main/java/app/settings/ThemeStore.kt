/*
 * Holds an AppPreferences reference as a property, with no methods of its own.
 */
package app.settings

class ThemeStore(val preferencesManager: AppPreferences)
