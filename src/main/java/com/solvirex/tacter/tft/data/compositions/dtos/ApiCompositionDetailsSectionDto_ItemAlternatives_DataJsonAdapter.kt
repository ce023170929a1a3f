/*
 * Converts between ApiCompositionDetailsSectionDto.ItemAlternatives.Data and a JSON object with
 * one key, "alternatives", holding a list of ApiItemAlternativesForChampionDto. A Moshi list
 * adapter reads and writes the list itself. This class only requires the key to be present and
 * non-null and skips every other key.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_ItemAlternatives_DataJsonAdapter
    (
    moshi: Moshi
): JsonAdapter<ApiCompositionDetailsSectionDto.ItemAlternatives.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("alternatives")
    // Types.newParameterizedType builds the reflective type
    // List<ApiItemAlternativesForChampionDto>, so Moshi returns a list adapter that uses the
    // element type's adapter for each entry.
    private val listAdapter: JsonAdapter<List<ApiItemAlternativesForChampionDto>> =
        moshi.adapter(
        Types.newParameterizedType(
            List::class.javaObjectType,
        ApiItemAlternativesForChampionDto::class.javaObjectType),
        emptySet(), "alternatives")

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "ApiCompositionDetailsSectionDto.ItemAlternatives.Data" + ")"
    }

    // Example: {"alternatives":[],"x":1} gives an empty list with "x" skipped; {} throws
    // missingProperty, and "alternatives":null throws unexpectedNull.
    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.ItemAlternatives.Data {
        var alternatives: List<ApiItemAlternativesForChampionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    alternatives = listAdapter.fromJson(reader)
                    if (alternatives == null) {
                        throw Util.unexpectedNull(
                            "alternatives",
                            "alternatives",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        return ApiCompositionDetailsSectionDto.ItemAlternatives.Data(
            alternatives = alternatives ?:
            throw Util.missingProperty("alternatives", "alternatives", reader)
        )
    }

    // Throws for a null value; otherwise it writes a single-key object.
    override fun toJson(writer: JsonWriter,
                        value: ApiCompositionDetailsSectionDto.ItemAlternatives.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alternatives")
        listAdapter.toJson(writer, value.alternatives)
        writer.endObject()
    }
}
