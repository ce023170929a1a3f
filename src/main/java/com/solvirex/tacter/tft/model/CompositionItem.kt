package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Data class that represent a composition's item in the app.
 *
 * @property itemPk the item's primary key
 * @property iconRef the reference to the item's icon
 *
 */
@JsonClass(generateAdapter = true)
data class CompositionItem(val itemPk: String, val iconRef: String) : Serializable
