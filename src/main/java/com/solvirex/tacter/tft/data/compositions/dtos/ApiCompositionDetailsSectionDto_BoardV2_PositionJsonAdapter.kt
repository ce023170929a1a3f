/*
 * Converts a Position, an object holding one integer label, to and from JSON. fromJson requires
 * label to be present and non-null and skips any other names, and toJson writes label alone.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_BoardV2_PositionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCompositionDetailsSectionDto.BoardV2.Position>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label")

    /**
     * Uses the primitive int type, so a JSON number is read as an Int; a non-integer such as 1.5
     * makes the read fail rather than being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "label")

    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.BoardV2.Position")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.BoardV2.Position {
        var label: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null label is reported at once; a missing label is caught only after the
                // object closes.
                0 -> label = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"label":3,"row":1} skips row and gives Position(label = 3).
        return ApiCompositionDetailsSectionDto.BoardV2.Position(
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ApiCompositionDetailsSectionDto.BoardV2.Position?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        intAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
