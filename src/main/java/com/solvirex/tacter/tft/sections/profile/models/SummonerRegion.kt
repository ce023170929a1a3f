package com.solvirex.tacter.tft.sections.profile.models

import com.solvirex.tacter.tft.R
import java.util.Locale

enum class SummonerRegion(
    val value: String,
) {
    BR("br"),
    EUNE("eune"),
    EUW("euw"),
    KR("kr"),
    LAN("lan"),
    LAS("las"),
    NA("na"),
    OCE("oce"),
    TR("tr"),
    RU("ru"),
    JP("jp"),
    ;

    /** The region as the summoner cards show it. */
    val label: String get() = name

    /** The region mark the summoner cards show beside the label. */
    val iconRes: Int get() = R.drawable.ic_region

    companion object {
        /**
         * Case-insensitive match using Locale.ROOT; unknown or empty input falls back to NA rather
         * than failing.
         */
        fun fromValue(value: String): SummonerRegion = SummonerRegion.values().firstOrNull { it.value.uppercase(Locale.ROOT) == value.uppercase(Locale.ROOT) } ?: NA
    }
}
