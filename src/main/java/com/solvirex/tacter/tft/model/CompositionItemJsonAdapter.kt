/*
 * Reads and writes CompositionItem as a JSON object with the string fields itemPk and iconRef,
 * using Moshi's streaming reader and writer. Reading matches each key against a prebuilt options
 * table, passes values to a String adapter from the given Moshi, and skips unknown keys. It throws
 * if either field is JSON null or absent. Writing emits both fields in a fixed order and rejects a
 * null value.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A generated adapter for [CompositionItem]
 */
/*
 * ktlint- disable no-multi-spaces, property-naming, argument-list-wrapping, trailing-comma-on-call-site
 * no-blank-line-before-rbrace
 */
class CompositionItemJsonAdapter(moshi: Moshi): JsonAdapter<CompositionItem>() {
    /**
     * selectName returns the index in this list, so itemPk maps to 0 and iconRef to 1, matching
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemPk",
            "iconRef")

    /**
     * A single String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "itemPk")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CompositionItem)"
    }

    override fun fromJson(reader: JsonReader): CompositionItem {
        var itemPk: String? = null
        var iconRef: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key reassigns its variable, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    itemPk = stringAdapter.fromJson(reader)
                    // An explicit JSON null for the key fails here, unlike a missing key, which
                    // fails after endObject.
                    if (itemPk == null) {
                        throw Util.unexpectedNull("itemPk", "itemPk", reader)
                    }

                }
                1 -> {
                    iconRef = stringAdapter.fromJson(reader)
                    if (iconRef == null) {
                        throw Util.unexpectedNull("iconRef", "iconRef", reader)
                    }

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be consumed, or the next hasNext
                    // and selectName calls would read the stray value. For example, the extra
                    // field in {"itemPk":"a","extra":1,"iconRef":"b"} is skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its variable null and throws missingProperty here.
        var result = CompositionItem(
                itemPk = itemPk ?: throw Util.missingProperty("itemPk", "itemPk", reader),
                iconRef = iconRef ?: throw Util.missingProperty("iconRef", "iconRef", reader)
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: CompositionItem?) {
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
