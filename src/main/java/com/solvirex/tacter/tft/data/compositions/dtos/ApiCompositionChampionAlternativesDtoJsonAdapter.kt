/*
 * Converts between JSON and ApiCompositionChampionAlternativesDto for Moshi. fromJson reads the
 * two champion-list keys in any order through one shared list delegate, skips any other key, and
 * throws if either list is null or absent. toJson writes both lists in a fixed order. Each list
 * element is handled by whatever ApiChampionDto adapter the Moshi instance resolves.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCompositionChampionAlternativesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCompositionChampionAlternativesDto>() {
    /**
     * Index 0 is championsInComp and index 1 is possibleChampions; the when in fromJson relies on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "championsInComp",
            "possibleChampions",
        )

    /**
     * One delegate serves both keys because they share the element type. It is typed as a non-null
     * List, so JSON null is rejected by the explicit checks in fromJson.
     */
    private val listOfChampionAdapter: JsonAdapter<List<ApiChampionDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiChampionDto::class.java,
            ),
            emptySet(),
            "championsInComp",
        )

    override fun fromJson(reader: JsonReader): ApiCompositionChampionAlternativesDto? {
        reader.beginObject()

        var championsInComp: List<ApiChampionDto>? = null
        var possibleChampions: List<ApiChampionDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so that the next hasNext
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null gives unexpectedNull here, while an empty array is
                // accepted and gives an empty list.
                0 ->
                    championsInComp =
                        listOfChampionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "championsInComp",
                                "championsInComp",
                                reader,
                            )

                // Reuses the same delegate as championsInComp, with its own field name in the
                // error.
                1 ->
                    possibleChampions =
                        listOfChampionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "possibleChampions",
                                "possibleChampions",
                                reader,
                            )
            }
        }
        reader.endObject()
        // A missing key throws missingProperty: for example, {"championsInComp":[]} on its own
        // fails for possibleChampions.
        return ApiCompositionChampionAlternativesDto(
            championsInComp =
                championsInComp
                    ?: throw Util.missingProperty(
                        "championsInComp",
                        "championsInComp",
                        reader,
                    ),
            possibleChampions =
                possibleChampions
                    ?: throw Util.missingProperty(
                        "possibleChampions",
                        "possibleChampions",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiCompositionChampionAlternativesDto?,
    ) {
        // A null value throws instead of writing JSON null, so callers need nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The lists are written in a fixed order, championsInComp first, each through the shared
        // delegate.
        writer.beginObject()
        writer.name("championsInComp")
        listOfChampionAdapter.toJson(writer, value.championsInComp)
        writer.name("possibleChampions")
        listOfChampionAdapter.toJson(writer, value.possibleChampions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiCompositionChampionAlternativesDto)"
}
