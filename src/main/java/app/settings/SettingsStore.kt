/*
 * Carries an AppPreferences reference as a property; no methods are declared here.
 */
package app.settings

class SettingsStore(val preferencesManager: AppPreferences)
