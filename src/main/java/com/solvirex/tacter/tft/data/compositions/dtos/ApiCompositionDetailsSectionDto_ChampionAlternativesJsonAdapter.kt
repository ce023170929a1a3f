/*
 * Converts the ChampionAlternatives section to and from JSON. It accepts the same five names as
 * the BoardV2 section, with title and subtitle nullable and index, onlyPaid and data required, but
 * its data member is ChampionAlternatives.Data. An absent title or subtitle stays null and goes
 * straight to the constructor, so no bit mask or reflected constructor is used here. toJson writes
 * the five names in a fixed order.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_ChampionAlternativesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCompositionDetailsSectionDto.ChampionAlternatives>() {
    /**
     * Each name's index here must match the when branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "subtitle", "index", "onlyPaid", "data")

    /**
     * Shared by title and subtitle; a JSON null read through it is kept as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "title")

    /**
     * The int and boolean adapters use primitive types, and fromJson turns a null result from
     * either into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
        "index")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "onlyPaid")

    private val dataAdapter: JsonAdapter<ApiCompositionDetailsSectionDto.ChampionAlternatives.Data> =
        moshi.adapter<ApiCompositionDetailsSectionDto.ChampionAlternatives.Data>(ApiCompositionDetailsSectionDto.ChampionAlternatives.Data::class.java,
        emptySet(), "data")

    override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.ChampionAlternatives")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.ChampionAlternatives {
        var title: String? = null
        var subtitle: String? = null
        var index: Int? = null
        var onlyPaid: Boolean? = null
        var data: ApiCompositionDetailsSectionDto.ChampionAlternatives.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                // Unlike BoardV2, an absent subtitle and a JSON null subtitle both end up as null.
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                3 -> onlyPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlyPaid",
                        "onlyPaid", reader)
                4 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"index":0,"onlyPaid":true,"data":{}} builds an object whose title and subtitle
        // are null; removing onlyPaid makes it fail as a missing property.
        return ApiCompositionDetailsSectionDto.ChampionAlternatives(
            title = title,
            subtitle = subtitle,
            index = index ?: throw Util.missingProperty("index", "index", reader),
            onlyPaid = onlyPaid ?: throw Util.missingProperty("onlyPaid", "onlyPaid", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ApiCompositionDetailsSectionDto.ChampionAlternatives?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in a fixed order whatever order they were read in; for null title or
        // subtitle, the writer's serializeNulls setting decides whether the name is emitted.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("onlyPaid")
        booleanAdapter.toJson(writer, value.onlyPaid)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
