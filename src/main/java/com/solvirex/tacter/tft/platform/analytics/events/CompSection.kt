/*
 * Enum of comp screen areas, each paired with a camel-case string value.
 */
package com.solvirex.tacter.tft.platform.analytics.events

enum class CompSection(val value: String) {
    COMP_DETAILS_NAV_BAR("compDetailsNavBar"),
    COMP_DETAILS_BODY("compDetailsBody"),
    COMP_LIST("compList")
}
