/*
 * Bundles AppPreferences with a Logger as read-only properties; no methods are declared.
 */
package app.settings

import logging.Logger

class TrackedPreferencesStore(val preferencesManager: AppPreferences, val tracker: Logger)
