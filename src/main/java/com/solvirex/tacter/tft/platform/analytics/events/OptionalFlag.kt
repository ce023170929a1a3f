/*
 * Three-valued flag whose string values differ in casing: "Unknown", "None", "YES".
 */
package com.solvirex.tacter.tft.platform.analytics.events

enum class OptionalFlag(val value: String) {
    UNKNOWN("Unknown"),
    NONE("None"),
    YES("YES")
}
