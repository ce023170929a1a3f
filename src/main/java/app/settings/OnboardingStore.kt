/*
 * Keeps an AppPreferences reference as a property and declares no methods.
 */
package app.settings

class OnboardingStore(val sharedPreferencesManager: AppPreferences)
