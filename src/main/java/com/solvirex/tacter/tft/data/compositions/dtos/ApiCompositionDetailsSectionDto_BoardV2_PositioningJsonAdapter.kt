/*
 * Converts a Positioning, which pairs a champion with its board Position, to and from a JSON
 * object. Both members are required: fromJson fails on an explicit null as soon as it reads one
 * and on an absent member once the object ends, and it skips names it does not know. The champion
 * goes through the adapter Moshi holds for ApiChampionDto, and the position through the Position
 * adapter. toJson writes champion first, then position.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_BoardV2_PositioningJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCompositionDetailsSectionDto.BoardV2.Positioning>() {
    /**
     * Index 0 maps to champion and index 1 to position in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("champion", "position")

    private val championAdapter: JsonAdapter<ApiChampionDto> =
        moshi.adapter<ApiChampionDto>(ApiChampionDto::class.java, emptySet(), "champion")

    private val positionAdapter: JsonAdapter<ApiCompositionDetailsSectionDto.BoardV2.Position> =
        moshi.adapter<ApiCompositionDetailsSectionDto.BoardV2.Position>(ApiCompositionDetailsSectionDto.BoardV2.Position::class.java,
        emptySet(), "position")

    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.BoardV2.Positioning")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.BoardV2.Positioning {
        var champion: ApiChampionDto? = null
        var position: ApiCompositionDetailsSectionDto.BoardV2.Position? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // championAdapter consumes the whole nested object, so the loop resumes at the
                // next name of this object.
                0 -> champion = championAdapter.fromJson(reader) ?: throw Util.unexpectedNull("champion",
                        "champion", reader)
                1 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Key order in the input does not matter: {"position":{...},"champion":{...}} builds the
        // same object as the reverse order.
        return ApiCompositionDetailsSectionDto.BoardV2.Positioning(
            champion = champion ?: throw Util.missingProperty("champion", "champion", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ApiCompositionDetailsSectionDto.BoardV2.Positioning?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("champion")
        championAdapter.toJson(writer, value.champion)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
