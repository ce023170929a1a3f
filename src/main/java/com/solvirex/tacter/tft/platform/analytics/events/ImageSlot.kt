/*
 * Enum of three numbered image slots plus an UNKNOWN constant, no values.
 */
package com.solvirex.tacter.tft.platform.analytics.events

enum class ImageSlot {
    IMG_1,
    IMG_2,
    IMG_3,
    UNKNOWN
}
