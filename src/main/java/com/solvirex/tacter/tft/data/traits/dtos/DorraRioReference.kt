/*
 * Identifies one item by key and numeric id for JSON.
 */
package com.solvirex.tacter.tft.data.traits.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorraRioReference(val itemPk: String, val itemId: Long)
