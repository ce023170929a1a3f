/*
 * Pairs an AppPreferences instance with a Logger; the class declares no methods.
 */
package app.settings

import logging.Logger

class TrackedSettingsStore(val sharedPreferencesManager: AppPreferences, val tracker: Logger)
