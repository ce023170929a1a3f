/*
 * Converts one Board, a list of Positioning entries with an optional subtitle, to and from a JSON
 * object. fromJson collects the two known names in any order and skips any other names. It
 * requires positioning to be present and non-null, while subtitle may be absent or null. toJson
 * writes both back in a fixed order, and each list element is converted by the Positioning adapter
 * that Moshi supplies.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_BoardV2_BoardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCompositionDetailsSectionDto.BoardV2.Board>() {
    /**
     * Index order matches the when branches: 0 is positioning and 1 is subtitle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("positioning", "subtitle")

    /**
     * Built from the parameterized type List<Positioning>, so Moshi supplies a list adapter that
     * converts each element with the Positioning adapter.
     */
    private val positioningAdapter: JsonAdapter<List<ApiCompositionDetailsSectionDto.BoardV2.Positioning>> =
        moshi.adapter<List<ApiCompositionDetailsSectionDto.BoardV2.Positioning>>(Types.newParameterizedType(List::class.java,
        ApiCompositionDetailsSectionDto.BoardV2.Positioning::class.java), emptySet(),
        "positioning")

    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "subtitle")

    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.BoardV2.Board")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.BoardV2.Board {
        var positioning: List<ApiCompositionDetailsSectionDto.BoardV2.Positioning>? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a JSON null is rejected
                // here.
                0 -> positioning = positioningAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positioning",
                        "positioning", reader)
                1 -> subtitle = subtitleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears more than once, each read overwrites the variable, so the last value
        // read is the one used.
        return ApiCompositionDetailsSectionDto.BoardV2.Board(
            positioning = positioning ?: throw Util.missingProperty("positioning", "positioning", reader),
            subtitle = subtitle
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ApiCompositionDetailsSectionDto.BoardV2.Board?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("positioning")
        positioningAdapter.toJson(writer, value.positioning)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }
}
