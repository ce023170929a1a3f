package com.solvirex.tacter.tft.sections.profile

import com.squareup.moshi.JsonClass

/**
 * Body of the link / unlink summoner answers; only message is read (as the error text of a
 * failed call), and it may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class ProfileNetworkResult(
    val message: String?
)
