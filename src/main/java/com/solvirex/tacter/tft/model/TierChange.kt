/*
 * Lists four kinds of tier change, where NULL is an ordinary enum constant and not a Kotlin null.
 */
package com.solvirex.tacter.tft.model

enum class TierChange {
    NEW, TIER_UP, TIER_DOWN, NULL
}
