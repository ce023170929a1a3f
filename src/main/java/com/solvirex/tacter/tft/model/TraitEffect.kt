/*
 * Holds an effect's units, desc, weight and color; it is Serializable so it can be nested in
 * TraitCount.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TraitEffect(
    val units: Int,
    val desc: String,
    val weight: Int,
    val color: String
) : Serializable
