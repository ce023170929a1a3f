/*
 * Converts the Author nested in Composition to and from a JSON object with the keys username and
 * summoner. fromJson reads keys through the options table, skips unknown ones, and builds an
 * Author once the object closes; toJson writes both keys in that order. username is required and
 * non-null, while summoner, a TFTSummonerV2Dto, may be null or absent.
 */
package com.solvirex.tacter.tft.model

import com.solvirex.tacter.tft.data.summoner.models.dto.TFTSummonerV2Dto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
internal class Composition_AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Composition.Author>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username", "summoner"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")

    /**
     * Summoner decoding goes to whatever adapter Moshi has for TFTSummonerV2Dto; no null check
     * follows in fromJson, so a null summoner is accepted.
     */
    private val tFTSummonerV2DtoAdapter: JsonAdapter<TFTSummonerV2Dto?> =
        moshi.adapter(TFTSummonerV2Dto::class.java, emptySet(), "summoner")

    override fun toString(): String = "GeneratedJsonAdapter(Composition.Author)"

    override fun fromJson(reader: JsonReader): Composition.Author? {
        reader.beginObject()
        var username: String? = null
        var summoner: TFTSummonerV2Dto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }

                1 -> {
                    summoner = tFTSummonerV2DtoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only username is checked after the object closes; an object holding just a summoner key
        // fails with missingProperty for username.
        return if (username == null) {
            throw Util.missingProperty("username", "username", reader)
        } else Composition.Author(
            username,
            summoner
        )
    }

    /**
     * Both keys are always written, and summoner is passed to its adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: Composition.Author?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("summoner")
        tFTSummonerV2DtoAdapter.toJson(writer, value_.summoner)
        writer.endObject()
    }
}
