/*
 * Converts a TraitEffect to and from a JSON object with four required keys: units, desc, weight
 * and color. fromJson gathers them through the options table and builds the TraitEffect only once
 * the object ends, and toJson writes them back in the same order. One int adapter serves units and
 * weight, and one string adapter serves desc and color.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TraitEffectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TraitEffect>() {
    /**
     * The indices 0 to 3 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("units", "desc", "weight", "color")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "units"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "desc"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TraitEffect)"

    override fun fromJson(reader: JsonReader): TraitEffect {
        reader.beginObject()
        var units: Int? = null
        var desc: String? = null
        var weight: Int? = null
        var color: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // All four keys reject a JSON null right away through Util.unexpectedNull.
                0 -> units = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units", reader)
                1 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                2 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
                3 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                -1 -> {
                    // Unmatched keys are dropped together with their values, so
                    // {"units":2,"desc":"d","weight":1,"color":"c","extra":[1,2]} reads as if
                    // extra were absent.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the object throws Util.missingProperty here, after endObject has
        // already consumed the closing brace.
        return TraitEffect(
            units = units ?: throw Util.missingProperty("units", "units", reader),
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
            weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    /**
     * Null values are refused with a NullPointerException; wrapping this adapter with nullSafe()
     * is the way to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TraitEffect?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("units")
        intAdapter.toJson(writer, value.units)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("weight")
        intAdapter.toJson(writer, value.weight)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}
