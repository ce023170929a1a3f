/*
 * Converts between ApiCompositionDetailsSectionDto.ItemPrioritization.Data and a JSON object with
 * the single key "items", a list of ApiItemPriorityDto. Moshi's list adapter reads and writes the
 * list. This class requires the key to be present and non-null and skips all other keys.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_ItemPrioritization_DataJsonAdapter(
    moshi: Moshi
): JsonAdapter<ApiCompositionDetailsSectionDto.ItemPrioritization.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    /**
     * The parameterized List<ApiItemPriorityDto> type makes Moshi supply a list adapter that
     * decodes each element with ApiItemPriorityDto's adapter.
     */
    private val listAdapter: JsonAdapter<List<ApiItemPriorityDto>> =
        moshi.adapter(
        Types.newParameterizedType(
            List::class.javaObjectType,
        ApiItemPriorityDto::class.javaObjectType), emptySet(), "items")

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "ApiCompositionDetailsSectionDto.ItemPrioritization.Data" + ")"
    }

    /**
     * Example: {"items":[]} gives an empty list; {} throws missingProperty after endObject, while
     * "items":null throws unexpectedNull during the loop.
     */
    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.ItemPrioritization.Data {
        var items: List<ApiItemPriorityDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    items = listAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull(
                            "items",
                            "items",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        return ApiCompositionDetailsSectionDto.ItemPrioritization.Data(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * A null value throws NullPointerException; otherwise the output is one object with only
     * "items".
     */
    override fun toJson(writer: JsonWriter,
                        value: ApiCompositionDetailsSectionDto.ItemPrioritization.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
