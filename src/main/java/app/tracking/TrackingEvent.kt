package app.tracking

import app.bundle.BaseModel

/**
 * User properties that the app reports when they change.
 */
sealed class TrackingEvent : BaseModel() {

    /**
     * The app language code, reported under "locale" each time a language is set.
     */
    class LocaleChange(override val value: String) : TrackingEvent() {
        override val label: String = "locale"
    }
}
