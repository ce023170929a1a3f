/*
 * Reads and writes a match participant as a JSON object with the keys championId and iconUrl. Each
 * value is handed to an Int or String adapter that Moshi supplies when this adapter is built.
 * Reading fills two nullable locals in any key order and builds the participant only after the
 * object closes.
 */
package com.solvirex.tacter.tft.lol.model

import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch.LOLMatchParticipant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LOLSummonerMatch_LOLMatchParticipantJsonAdapter(moshi: Moshi) : JsonAdapter<LOLMatchParticipant>() {
    /**
     * selectName returns a key's position in this list, so 0 means championId and 1 means iconUrl;
     * this order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("championId", "iconUrl")

    private val championIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "championId")

    private val iconUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iconUrl")

    override fun fromJson(reader: JsonReader): LOLMatchParticipant {
        reader.beginObject()
        var championId: Int? = null
        var iconUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, while a repeated key simply overwrites the
                // earlier value.
                0 -> championId = championIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "championId", "championId", reader)
                1 -> iconUrl = iconUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
                    "iconUrl", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws a
        // missing-property error; for example, {"iconUrl":"x"} fails on championId.
        return LOLMatchParticipant(
            championId = championId ?: throw Util.missingProperty("championId", "championId", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LOLMatchParticipant?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("championId")
        championIdAdapter.toJson(writer, value.championId)
        writer.name("iconUrl")
        iconUrlAdapter.toJson(writer, value.iconUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LOLSummonerMatch.LOLMatchParticipant)"
}
