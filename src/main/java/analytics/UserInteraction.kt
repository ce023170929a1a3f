/*
 * Each subclass pairs a fixed label key with the chosen value: a section name, or the
 * keep-screen-on switch state.
 */
package analytics

import app.bundle.BaseModel

/**
 * Settings choices reported as user properties through Logger.logEvent.
 */
sealed class UserInteraction : BaseModel() {

    class OpenSection(override val value: String) : UserInteraction() {
        override val label: String get() = "openingSection"
    }

    class KeepScreenOnSwitchChanged(override val value: Boolean) : UserInteraction() {
        override val label: String get() = "keepScreenOn"
    }
}
