/*
 * Describes one champion placed in a composition; only splashURL may be null.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CompositionChampion(
        val championPk: String,
        val imageURL: String,
        val costColor: String,
        val level: Int,
        val items: List<CompositionItem>,
        val splashURL: String?
) : Serializable
