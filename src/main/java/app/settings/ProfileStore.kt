/*
 * Wraps an AppPreferences instance in a read-only property, with no methods.
 */
package app.settings

class ProfileStore(val preferencesManager: AppPreferences)
