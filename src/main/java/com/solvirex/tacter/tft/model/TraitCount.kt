/*
 * Describes one trait with a unit count, a chosen flag and nullable previous, current and next
 * effects; TraitEffect is also Serializable, so the nested fields serialize too.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TraitCount(
    val traitId: Long,
    val traitPk: String,
    val name: String,
    val desc: String?,
    val iconName: String?,
    val iconURL: String,
    val units: Int,
    val isChosen: Boolean,
    val prevEffect: TraitEffect?,
    val currentEffect: TraitEffect?,
    val nextEffect: TraitEffect?
) : Serializable
