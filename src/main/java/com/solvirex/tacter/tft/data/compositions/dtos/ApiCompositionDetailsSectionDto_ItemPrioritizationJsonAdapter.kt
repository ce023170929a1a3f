/*
 * Converts between JSON objects and ApiCompositionDetailsSectionDto.ItemPrioritization, with the
 * keys title, subtitle, index, onlyPaid and data. During fromJson, title and subtitle may be
 * absent or null and are passed through as read. index, onlyPaid and data are checked for explicit
 * null as they are read and for absence once the object closes. The result is built with one
 * direct constructor call, with no default mask. The nested data object goes through Moshi's
 * adapter for ItemPrioritization.Data, and toJson rejects a null value.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jsonbool.JsonBooleanWriter
import app.json.util.JsonValueWriter

class ApiCompositionDetailsSectionDto_ItemPrioritizationJsonAdapter
    (
    moshi: Moshi
): JsonAdapter<ApiCompositionDetailsSectionDto.ItemPrioritization>()
{
    // Branch numbers in fromJson follow this order, from title at 0 to data at 4.
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "index", "onlyPaid", "data")
    // One adapter for both string fields; the "title" argument only names the field in Moshi's
    // lookup error.
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "index"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "onlyPaid"
    )

    // Handles the nested "data" object, which carries the items list of ItemPrioritization.Data.
    private val dataAdapter: JsonAdapter<ApiCompositionDetailsSectionDto.ItemPrioritization.Data> =
        moshi.adapter(
            ApiCompositionDetailsSectionDto.ItemPrioritization.Data::class.java,
        emptySet(), "data")

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "ApiCompositionDetailsSectionDto.ItemPrioritization" + ")"
    }

    // A repeated key keeps its last value. A required key with an explicit null fails during the
    // loop, and an absent one fails after endObject.
    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.ItemPrioritization {
        var title: String? = null
        var subtitle: String? = null
        var index: Int? = null
        var onlyPaid: Boolean? = null
        var data_: ApiCompositionDetailsSectionDto.ItemPrioritization.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> {
                    index = intAdapter.fromJson(reader)
                    if (index == null) {
                        throw Util.unexpectedNull(
                            "index",
                            "index", reader
                        )
                    }
                }

                // booleanAdapter is requested for the primitive type, and a null result still
                // throws here with the reader's path.
                3 -> {
                    onlyPaid = booleanAdapter.fromJson(reader)
                    if (onlyPaid == null) {
                        throw Util.unexpectedNull(
                            "onlyPaid", "onlyPaid",
                            reader
                        )
                    }
                }

                4 -> {
                    data_ = dataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull(
                            "data_", "data", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"index":2,"onlyPaid":false,"data":{"items":[]}} yields title and subtitle
        // null. If both index and data are missing, the first elvis throw names index.
        return ApiCompositionDetailsSectionDto.ItemPrioritization(
            title = title,
            subtitle = subtitle,
            index = index ?: throw Util.missingProperty("index", "index", reader),
            onlyPaid = onlyPaid ?: throw Util.missingProperty(
                "onlyPaid", "onlyPaid", reader
            ),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    // A null value throws NullPointerException; wrap with nullSafe() to accept nulls.
    override fun toJson(writer: JsonWriter,
                        value: ApiCompositionDetailsSectionDto.ItemPrioritization?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("index")
        // writer.name is called here only for title, subtitle and index; "onlyPaid" and "data" go
        // only to the JsonValueWriter and JsonBooleanWriter helpers.
        JsonValueWriter.writeNamedInt(value.index, intAdapter, writer, "onlyPaid")
        JsonBooleanWriter.writeNamedBoolean(value.onlyPaid, booleanAdapter, writer, "data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
