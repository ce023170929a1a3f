/*
 * Converts a Tier to and from a JSON object with the keys name, color, index, iconURL and
 * iconName. fromJson reads the keys in any order, matching each through the options table into a
 * nullable local, and builds the Tier only once the object has closed. toJson writes the same five
 * keys back in a fixed order. Both directions share one string adapter and one int adapter, both
 * taken from the Moshi instance at construction.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tier>() {
    /**
     * The position of each key in this list is the index selectName returns, so the when branches
     * 0 to 4 in fromJson must stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "color", "index", "iconURL", "iconName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Requested for the primitive int type, and used to read and write index.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "index"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Tier)"

    override fun fromJson(reader: JsonReader): Tier {
        reader.beginObject()
        var name: String? = null
        var color: String? = null
        var index: Int? = null
        var iconURL: String? = null
        var iconName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of these keys throws at once through Util.unexpectedNull. A
                // key that appears twice keeps its last value, because each branch overwrites its
                // slot.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                3 -> iconURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconURL", "iconURL", reader)
                4 -> iconName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconName", "iconName", reader)

                -1 -> {
                    // selectName gave -1 for a key outside options and left that name pending, so
                    // both the name and its value are skipped. Extra keys such as "id": 7 are
                    // therefore ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each slot is checked only after endObject, and a key that never appeared throws
        // Util.missingProperty. For example, {"name":"a","color":"b","index":1,"iconURL":"u"}
        // fails on iconName.
        return Tier(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
            iconURL = iconURL ?: throw Util.missingProperty("iconURL", "iconURL", reader),
            iconName = iconName ?: throw Util.missingProperty("iconName", "iconName", reader)
        )
    }

    /**
     * A null Tier is rejected with a NullPointerException rather than written as JSON null;
     * wrapping this adapter with nullSafe() is how null gets written.
     */
    override fun toJson(writer: JsonWriter, value: Tier?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value.iconURL)
        writer.name("iconName")
        stringAdapter.toJson(writer, value.iconName)
        writer.endObject()
    }
}
