/*
 * Reads and writes MatchChampionItemDto as a two-key JSON object with Moshi. Keys are matched by
 * index against options, unknown keys are skipped, and both string fields must be present and
 * non-null. One string adapter serves both fields.
 */
package com.solvirex.tacter.tft.data.matches.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchChampionItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatchChampionItemDto>() {
    /**
     * Index 0 is itemPk and index 1 is iconRef, matching the when branches below.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("itemPk", "iconRef")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "itemPk")

    override fun toString(): String = "GeneratedJsonAdapter(MatchChampionItemDto)"

    override fun fromJson(reader: JsonReader): MatchChampionItemDto {
        var itemPk: String? = null
        var iconRef: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not listed is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                // JSON null for itemPk throws at once. An absent key is caught later, when the DTO
                // is built.
                0 -> itemPk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "itemPk",
                    "itemPk",
                    reader
                )

                1 -> iconRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "iconRef",
                    "iconRef",
                    reader
                )
            }
        }
        reader.endObject()
        // An object holding only iconRef throws missingProperty for itemPk.
        return MatchChampionItemDto(
            itemPk = itemPk ?: throw Util.missingProperty("itemPk", "itemPk", reader),
            iconRef = iconRef ?: throw Util.missingProperty("iconRef", "iconRef", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MatchChampionItemDto?,
    ) {
        // Null is rejected, so wrap this adapter in nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemPk")
        stringAdapter.toJson(writer, value.itemPk)
        writer.name("iconRef")
        stringAdapter.toJson(writer, value.iconRef)
        writer.endObject()
    }
}
