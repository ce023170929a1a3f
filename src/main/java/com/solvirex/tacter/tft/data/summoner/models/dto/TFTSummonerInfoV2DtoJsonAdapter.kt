/*
 * Converts between JSON objects and TFTSummonerInfoV2Dto using Moshi. fromJson streams each key
 * into a nullable local, matching keys by their position in options, and builds the DTO only after
 * the object closes. toJson writes the same seven keys back in a fixed order through the adapters
 * the constructor resolves. The options list and the when branch numbers must change together.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TFTSummonerInfoV2DtoJsonAdapter(moshi: Moshi) : JsonAdapter<TFTSummonerInfoV2Dto>() {
    /**
     * selectName returns a key's position in this list: accountId is 0 and lastCheckedAt is 6.
     * Reordering the list without renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "accountId",
            "summonerId",
            "puuid",
            "profileIconUrl",
            "summonerName",
            "summonerLevel",
            "lastCheckedAt",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountId")

    /**
     * Reads through the primitive int adapter, so a value such as 12.5 or 3000000000 is rejected
     * rather than truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "summonerLevel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "lastCheckedAt")

    /**
     * Every holder starts as null, so a required holder that is still null at the end means its
     * key was absent. Keys may come in any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): TFTSummonerInfoV2Dto {
        var accountId: String? = null
        var summonerId: String? = null
        var puuid: String? = null
        var profileIconUrl: String? = null
        var summonerName: String? = null
        var summonerLevel: Int? = null
        var lastCheckedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside options returns -1, and its name and whole value are dropped,
                    // so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here, naming the field and the
                // reader path. A missing key is caught only after endObject.
                0 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
                        "accountId", reader)
                1 -> summonerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summonerId",
                        "summonerId", reader)
                2 -> puuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("puuid", "puuid",
                        reader)
                3 -> profileIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileIconUrl", "profileIconUrl", reader)
                4 -> summonerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summonerName", "summonerName", reader)
                5 -> summonerLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summonerLevel", "summonerLevel", reader)
                // Null is accepted here, and an absent key leaves lastCheckedAt null.
                6 -> lastCheckedAt = nullableStringAdapter.fromJson(reader)
            }
        }
        // Required fields are checked only after the whole object is consumed. For example, an
        // object without summonerLevel is read fully and then rejected with missingProperty.
        reader.endObject()
        return TFTSummonerInfoV2Dto(
                accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
                summonerId = summonerId ?: throw Util.missingProperty("summonerId", "summonerId", reader),
                puuid = puuid ?: throw Util.missingProperty("puuid", "puuid", reader),
                profileIconUrl = profileIconUrl ?: throw Util.missingProperty("profileIconUrl", "profileIconUrl",
                        reader),
                summonerName = summonerName ?: throw Util.missingProperty("summonerName", "summonerName", reader),
                summonerLevel = summonerLevel ?: throw Util.missingProperty("summonerLevel", "summonerLevel",
                        reader),
                lastCheckedAt = lastCheckedAt
        )
    }

    /**
     * Writing a null DTO throws; callers that need to write a nullable value wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TFTSummonerInfoV2Dto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accountId")
        stringAdapter.toJson(writer, value.accountId)
        writer.name("summonerId")
        stringAdapter.toJson(writer, value.summonerId)
        writer.name("puuid")
        stringAdapter.toJson(writer, value.puuid)
        writer.name("profileIconUrl")
        stringAdapter.toJson(writer, value.profileIconUrl)
        writer.name("summonerName")
        stringAdapter.toJson(writer, value.summonerName)
        writer.name("summonerLevel")
        intAdapter.toJson(writer, value.summonerLevel)
        writer.name("lastCheckedAt")
        // Whether a null lastCheckedAt appears in the output depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.lastCheckedAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TFTSummonerInfoV2Dto)"
}
