/*
 * Converts the Data wrapper of a BoardV2 section, an object whose only known member is the boards
 * list, to and from JSON. fromJson skips every other name and fails if boards is missing or null,
 * and toJson writes boards alone. Each Board element goes through the Board adapter, which Moshi
 * reaches via the list adapter.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_BoardV2_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCompositionDetailsSectionDto.BoardV2.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("boards")

    private val boardsAdapter: JsonAdapter<List<ApiCompositionDetailsSectionDto.BoardV2.Board>> =
        moshi.adapter<List<ApiCompositionDetailsSectionDto.BoardV2.Board>>(Types.newParameterizedType(List::class.java,
        ApiCompositionDetailsSectionDto.BoardV2.Board::class.java), emptySet(), "boards")

    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.BoardV2.Data")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.BoardV2.Data {
        var boards: List<ApiCompositionDetailsSectionDto.BoardV2.Board>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for boards fails here and reports the reader's path; an empty
                // array passes and gives an empty list.
                0 -> boards = boardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boards",
                        "boards", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a boards key, such as {}, reaches this point with boards still null
        // and fails as a missing property.
        return ApiCompositionDetailsSectionDto.BoardV2.Data(
            boards = boards ?: throw Util.missingProperty("boards", "boards", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ApiCompositionDetailsSectionDto.BoardV2.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("boards")
        boardsAdapter.toJson(writer, value.boards)
        writer.endObject()
    }
}
