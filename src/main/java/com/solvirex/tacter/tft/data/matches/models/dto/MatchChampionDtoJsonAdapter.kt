/*
 * Converts MatchChampionDto to and from JSON through Moshi. fromJson walks the object once,
 * matching each key against options by index and handing its value to the string, int or list
 * adapter built in the constructor. toJson writes the six keys back in a fixed order. JSON null is
 * refused for every field as soon as it is read. A field that never appears is reported only after
 * the whole object has been consumed, when the DTO is built.
 */
package com.solvirex.tacter.tft.data.matches.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import intvalues.IntValueWriter

class MatchChampionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatchChampionDto>() {
    /**
     * Key order here fixes the indices 0–5 used by the when branches in fromJson, so reordering
     * one without the other puts values in the wrong fields.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("championPk", "cost", "costColor", "level", "iconRef", "items")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "championPk")
    /**
     * javaPrimitiveType gives the primitive int class and cannot be null for Int. This single
     * adapter serves both cost and level.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "cost")
    val itemsAdapter: JsonAdapter<List<MatchChampionItemDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MatchChampionItemDto::class.java),
            emptySet(),
            "items"
        )

    override fun toString(): String = "GeneratedJsonAdapter(MatchChampionDto)"

    override fun fromJson(reader: JsonReader): MatchChampionDto {
        // A local that is still null after the loop means its key never appeared.
        var championPk: String? = null
        var cost: Int? = null
        var costColor: String? = null
        var level: Int? = null
        var iconRef: String? = null
        var items: List<MatchChampionItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key not in options, so the name and its whole
                    // value, nested objects included, are skipped and unknown keys do no harm.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present key with JSON null fails here through unexpectedNull, separately from
                // an absent key. A repeated key simply overwrites the earlier value.
                0 -> championPk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "championPk",
                    "championPk",
                    reader
                )

                1 -> cost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cost",
                    "cost",
                    reader
                )

                2 -> costColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "costColor",
                    "costColor",
                    reader
                )

                3 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "level",
                    "level",
                    reader
                )

                4 -> iconRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "iconRef",
                    "iconRef",
                    reader
                )

                5 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items",
                    "items",
                    reader
                )
            }
        }
        reader.endObject()
        // Arguments are checked in order, so an object holding only "cost":1 throws
        // missingProperty for championPk first.
        return MatchChampionDto(
            championPk = championPk ?: throw Util.missingProperty(
                "championPk",
                "championPk",
                reader
            ),
            cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
            costColor = costColor ?: throw Util.missingProperty("costColor", "costColor", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            iconRef = iconRef ?: throw Util.missingProperty("iconRef", "iconRef", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MatchChampionDto?,
    ) {
        // Null is rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("championPk")
        stringAdapter.toJson(writer, value.championPk)
        writer.name("cost")
        // The following key "costColor" is passed to this helper, and the next line writes
        // costColor's value with no writer.name call of its own. The two lines must stay in step.
        IntValueWriter
            .writeThenName(value.cost, intAdapter, writer, "costColor")
        stringAdapter.toJson(writer, value.costColor)
        writer.name("level")
        // As with cost, "iconRef" is handed to the helper, and its value is written on the next
        // line without a separate name call.
        IntValueWriter
            .writeThenName(value.level, intAdapter, writer, "iconRef")
        stringAdapter.toJson(writer, value.iconRef)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
