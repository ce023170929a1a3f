/*
 * Converts between JSON and TFTSummonerLeagueV2Dto. fromJson streams the object's keys into six
 * nullable locals, matching them by position in options, and builds the DTO once the object ends.
 * toJson writes the six keys back in the same fixed order. Every field is required, so one String
 * adapter and one Int adapter are shared across fields and no nullable adapter is needed.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TFTSummonerLeagueV2DtoJsonAdapter(moshi: Moshi) : JsonAdapter<TFTSummonerLeagueV2Dto>() {
    /**
     * selectName returns the position here, from queueType at 0 through losses at 5, and the when
     * branches below match these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("queueType",
            "tier",
            "rank",
            "leaguePoints",
            "wins",
            "losses",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "queueType")

    /**
     * Shared by leaguePoints, wins and losses. A fractional value or one outside the Int range is
     * rejected rather than truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "leaguePoints")

    override fun fromJson(reader: JsonReader): TFTSummonerLeagueV2Dto {
        var queueType: String? = null
        var tier: String? = null
        var rank: String? = null
        var leaguePoints: Int? = null
        var wins: Int? = null
        var losses: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key returns -1 and is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field fails at once. An absent key is caught only
                // after endObject.
                0 -> queueType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("queueType", "queueType", reader)
                1 -> tier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tier", "tier", reader)
                2 -> rank = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                3 -> leaguePoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leaguePoints", "leaguePoints", reader)
                4 -> wins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wins", "wins", reader)
                5 -> losses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("losses", "losses", reader)
            }
        }
        // Once the object closes, any holder that is still null means its key never appeared. For
        // example, an object without "losses" throws missingProperty for losses.
        reader.endObject()
        return TFTSummonerLeagueV2Dto(
                queueType = queueType ?: throw Util.missingProperty("queueType", "queueType", reader),
                tier = tier ?: throw Util.missingProperty("tier", "tier", reader),
                rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
                leaguePoints = leaguePoints ?: throw Util.missingProperty("leaguePoints", "leaguePoints", reader),
                wins = wins ?: throw Util.missingProperty("wins", "wins", reader),
                losses = losses ?: throw Util.missingProperty("losses", "losses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TFTSummonerLeagueV2Dto?) {
        // Writing null is refused; wrap this adapter with nullSafe() to write nullable values.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("queueType")
        stringAdapter.toJson(writer, value.queueType)
        writer.name("tier")
        stringAdapter.toJson(writer, value.tier)
        writer.name("rank")
        stringAdapter.toJson(writer, value.rank)
        writer.name("leaguePoints")
        intAdapter.toJson(writer, value.leaguePoints)
        writer.name("wins")
        intAdapter.toJson(writer, value.wins)
        writer.name("losses")
        intAdapter.toJson(writer, value.losses)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TFTSummonerLeagueV2Dto)"
}
