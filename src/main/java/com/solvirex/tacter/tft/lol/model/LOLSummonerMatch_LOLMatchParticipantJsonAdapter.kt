package com.solvirex.tacter.tft.lol.model

import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch.LOLMatchParticipant
import com.squareup.moshi.f_2
import com.squareup.moshi.h_2
import com.squareup.moshi.m_2
import jsonio.JsonOutput
import jsonutil.JsonErrors

class LOLSummonerMatch_LOLMatchParticipantJsonAdapter(moshi: m_2) : f_2<LOLMatchParticipant>() {
    /**
     * Keep this name order in step with the 0 and 1 branches below.
     */
    private val options: h_2.a_2 = h_2.a_2.a("championId", "iconUrl")

    private val championIdAdapter: f_2<Int> = moshi.d(Int::class.java, emptySet(), "championId")

    private val iconUrlAdapter: f_2<String> = moshi.d(String::class.java, emptySet(), "iconUrl")

    override fun a(reader: h_2): LOLMatchParticipant {
        reader.b()
        var championId: Int? = null
        var iconUrl: String? = null
        while (reader.o()) {
            when (reader.Z(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.e0()
                    reader.k0()
                }
                // An explicit JSON null throws unexpectedNull. A repeated key overwrites, so the
                // last value wins.
                0 -> championId = championIdAdapter.a(reader) ?: throw JsonErrors.unexpectedNull(
                    "championId", "championId", reader)
                1 -> iconUrl = iconUrlAdapter.a(reader) ?: throw JsonErrors.unexpectedNull("iconUrl",
                    "iconUrl", reader)
            }
        }
        reader.f()
        // A key absent from the object throws missingProperty rather than defaulting.
        return LOLMatchParticipant(
            championId = championId ?: throw JsonErrors.missingProperty("championId", "championId", reader),
            iconUrl = iconUrl ?: throw JsonErrors.missingProperty("iconUrl", "iconUrl", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun f(writer: JsonOutput, value: LOLMatchParticipant?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are always written as championId then iconUrl, whatever order they were read in.
        writer.beginObject()
        writer.name("championId")
        championIdAdapter.f(writer, value.championId)
        writer.name("iconUrl")
        iconUrlAdapter.f(writer, value.iconUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LOLSummonerMatch.LOLMatchParticipant)"
}
