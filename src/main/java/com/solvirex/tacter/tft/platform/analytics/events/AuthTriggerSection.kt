/*
 * Enum of three trigger sections, each carrying a camel-case string value.
 */
package com.solvirex.tacter.tft.platform.analytics.events

enum class AuthTriggerSection(val value: String) {
    ON_BOARDING("onBoarding"),
    PROFILE("profileSection"),
    COMP_BUILDER("compBuilder")
}
