/*
 * Holds the list of URL strings read from a JSON urls array.
 */
package com.solvirex.tacter.tft.commons.share

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareImageResponseDtoV2(
    val urls: List<String>
)
