package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Model class of setTft.
 */
@JsonClass(generateAdapter = true)
data class SetTft(
    val setId: String,

    val setRef: String,

    val name: String
) : Serializable
