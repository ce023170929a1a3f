/*
 * Converts a TraitCount to and from a JSON object with eleven keys. fromJson collects each key
 * into a nullable local through the options table and builds the TraitCount after endObject, while
 * toJson writes all eleven keys in declaration order. Required fields go through non-null adapters
 * and fail when their value is missing or null. desc, iconName and the three effect fields are
 * stored as read and stay null when they are absent. Nested effects are read and written by
 * whatever TraitEffect adapter Moshi supplies.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TraitCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TraitCount>() {
    /**
     * Position in this list is the index selectName returns, so branches 0 to 10 in fromJson
     * follow this exact order; inserting a key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("traitId", "traitPk", "name", "desc", "iconName", "iconURL", "units", "isChosen", "prevEffect", "currentEffect", "nextEffect")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "traitId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "traitPk"
    )

    /**
     * This is the same String type as stringAdapter, but it is typed as nullable, so its null
     * results are stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "desc"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "units"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isChosen"
    )

    /**
     * One adapter serves prevEffect, currentEffect and nextEffect, and fromJson stores its results
     * with no null check.
     */
    private val traitEffectAdapter: JsonAdapter<TraitEffect?> = moshi.adapter(
        TraitEffect::class.java, emptySet(), "prevEffect"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TraitCount)"

    override fun fromJson(reader: JsonReader): TraitCount {
        reader.beginObject()
        var traitId: Long? = null
        var traitPk: String? = null
        var name: String? = null
        var desc: String? = null
        var iconName: String? = null
        var iconURL: String? = null
        var units: Int? = null
        var isChosen: Boolean? = null
        var prevEffect: TraitEffect? = null
        var currentEffect: TraitEffect? = null
        var nextEffect: TraitEffect? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required fields, a JSON null throws via Util.unexpectedNull at that key,
                // before the rest of the object is read.
                0 -> traitId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("traitId", "traitId", reader)
                1 -> traitPk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("traitPk", "traitPk", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // desc and iconName accept JSON null and store it, so a repeated key whose later
                // value is null overwrites an earlier string.
                3 -> desc = nullableStringAdapter.fromJson(reader)
                4 -> iconName = nullableStringAdapter.fromJson(reader)
                5 -> iconURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconURL", "iconURL", reader)
                6 -> units = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units", reader)
                7 -> isChosen = booleanAdapter.fromJson(reader) ?:throw Util.unexpectedNull("isChosen", "isChosen", reader)
                // Effect values are kept as returned, and a missing effect key simply leaves its
                // slot null.
                8 -> prevEffect = traitEffectAdapter.fromJson(reader)
                9 -> currentEffect = traitEffectAdapter.fromJson(reader)
                10 -> nextEffect = traitEffectAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside options are dropped along with their values, whatever their
                    // shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required slots that are still null here were never present, and each one throws
        // Util.missingProperty; the five optional slots pass null through. An object with every
        // key except units fails on units, while one lacking desc and all three effects still
        // builds.
        return TraitCount(
            traitId = traitId ?: throw Util.missingProperty("traitId", "traitId", reader),
            traitPk = traitPk ?: throw Util.missingProperty("traitPk", "traitPk", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            desc = desc,
            iconName = iconName,
            iconURL = iconURL ?: throw Util.missingProperty("iconURL", "iconURL", reader),
            units = units ?: throw Util.missingProperty("units", "units", reader),
            isChosen = isChosen ?: throw Util.missingProperty("isChosen", "isChosen", reader),
            prevEffect = prevEffect,
            currentEffect = currentEffect,
            nextEffect = nextEffect
        )
    }

    /**
     * A null TraitCount throws NullPointerException, so callers who want JSON null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TraitCount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("traitId")
        longAdapter.toJson(writer, value.traitId)
        writer.name("traitPk")
        stringAdapter.toJson(writer, value.traitPk)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        // Nullable fields are always handed to the writer, so whether a null desc or effect
        // appears as an explicit null key depends on the writer's serializeNulls setting.
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("iconName")
        nullableStringAdapter.toJson(writer, value.iconName)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value.iconURL)
        writer.name("units")
        intAdapter.toJson(writer, value.units)
        writer.name("isChosen")
        booleanAdapter.toJson(writer, value.isChosen)
        writer.name("prevEffect")
        traitEffectAdapter.toJson(writer, value.prevEffect)
        writer.name("currentEffect")
        traitEffectAdapter.toJson(writer, value.currentEffect)
        writer.name("nextEffect")
        traitEffectAdapter.toJson(writer, value.nextEffect)
        writer.endObject()
    }
}
