/*
 * Two-constant enum, PC or MOBILE, carrying no string value at all.
 */
package com.solvirex.tacter.tft.platform.analytics.events

enum class PlatformType{
    PC, MOBILE
}
