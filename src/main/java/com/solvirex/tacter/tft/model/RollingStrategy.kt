/*
 * Holds a name and a color string; RollingStrategyJsonAdapter reads and writes it.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RollingStrategy(
    val name: String,

    val color: String
)
