/*
 * Converts TFTSummonerV2Dto to and from JSON. The nested summoner object and the leagues array are
 * handed to the adapters Moshi resolves for those types, so their own null and missing-field rules
 * apply inside. This adapter only matches the three top-level keys, requires each one, and writes
 * them back in a fixed order.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TFTSummonerV2DtoJsonAdapter(moshi: Moshi) : JsonAdapter<TFTSummonerV2Dto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("region", "summoner", "leagues")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "region")

    private val summonerAdapter: JsonAdapter<TFTSummonerInfoV2Dto> = moshi.adapter(TFTSummonerInfoV2Dto::class.java, emptySet(), "summoner")

    /**
     * The parameterized type keeps the element type, so each array element is read by the
     * TFTSummonerLeagueV2Dto adapter. An empty array yields an empty list, not an error.
     */
    private val leaguesAdapter: JsonAdapter<List<TFTSummonerLeagueV2Dto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TFTSummonerLeagueV2Dto::class.java), emptySet(), "leagues")

    override fun fromJson(reader: JsonReader): TFTSummonerV2Dto {
        var region: String? = null
        var summoner: TFTSummonerInfoV2Dto? = null
        var leagues: List<TFTSummonerLeagueV2Dto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than region, summoner and leagues are skipped along with their
                    // whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                1 -> summoner = summonerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summoner", "summoner", reader)
                // A failure inside the array, such as one entry missing wins, propagates from here
                // and aborts the whole read.
                2 -> leagues = leaguesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagues", "leagues", reader)
            }
        }
        reader.endObject()
        // A response that lacks leagues is rejected here, even if everything else parsed.
        return TFTSummonerV2Dto(
                region = region ?: throw Util.missingProperty("region", "region", reader),
                summoner = summoner ?: throw Util.missingProperty("summoner", "summoner", reader),
                leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TFTSummonerV2Dto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.name("summoner")
        summonerAdapter.toJson(writer, value.summoner)
        writer.name("leagues")
        leaguesAdapter.toJson(writer, value.leagues)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TFTSummonerV2Dto)"
}
