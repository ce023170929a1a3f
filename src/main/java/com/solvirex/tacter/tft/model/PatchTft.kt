package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Class model for patchTft
 */
@JsonClass(generateAdapter = true)
data class PatchTft(
    val patchId: String,

    val patchCode: String,
    val isLive: Boolean
) : Serializable
