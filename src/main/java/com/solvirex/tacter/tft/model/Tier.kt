package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Tier model
 */
@JsonClass(generateAdapter = true)
data class Tier(
    val name: String,
    val color: String,
    val index: Int,
    val iconURL: String,
    val iconName: String
) : Serializable
