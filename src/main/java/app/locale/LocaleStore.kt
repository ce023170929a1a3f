package app.locale

import java.util.Locale

/**
 * Holds the app's selected locale.
 */
interface LocaleStore {
    /**
     * The selected [Locale] for the app.
     */
    var locale: Locale
}
