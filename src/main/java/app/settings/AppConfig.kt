/*
 * Holds the Application together with the AppPreferences instance for shared use.
 */
package app.settings

import android.app.Application

class AppConfig(val application: Application, val preferencesManager: AppPreferences)
