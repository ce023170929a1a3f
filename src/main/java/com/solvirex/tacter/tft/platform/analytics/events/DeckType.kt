/*
 * Enum of three deck kinds, each carrying a lowercase string value.
 */
package com.solvirex.tacter.tft.platform.analytics.events

enum class DeckType(val value: String) {
    CUSTOM("custom"),
    META("meta"),
    OWN("own")
}
