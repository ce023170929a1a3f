/*
 * Converts RollingStrategy to and from a JSON object with the string keys name and color. fromJson
 * looks up each key in options and skips unknown keys together with their values. It rejects a
 * JSON null for either field at once, and after the object closes it fails on whichever key never
 * appeared. toJson writes name, then color.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
internal class RollingStrategyJsonAdapter(moshi: Moshi) : JsonAdapter<RollingStrategy>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "color"
    )

    /**
     * One String adapter handles both name and color; the name passed at lookup does not tie it to
     * the name field.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(RollingStrategy)"

    override fun fromJson(reader: JsonReader): RollingStrategy? {
        reader.beginObject()
        var name: String? = null
        var color: String? = null
        while (reader.hasNext()) {
            // Index 0 is name and 1 is color, matching options, while -1 covers every other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                }
            }
        }
        reader.endObject()
        // name is checked before color, so an empty object {} fails naming name.
        return if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (color == null) {
            throw Util.missingProperty("color", "color", reader)
        } else RollingStrategy(
            name,
            color
        )
    }

    /**
     * Null input throws, and the writer always receives name before color.
     */
    override fun toJson(writer: JsonWriter, value_: RollingStrategy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
