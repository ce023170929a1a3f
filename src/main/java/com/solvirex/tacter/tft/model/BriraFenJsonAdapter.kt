/*
 * Converts BriraFen to and from a JSON object one property at a time. Property names are matched
 * by index against a single Options table, and each value goes to a delegate adapter looked up
 * once when this adapter is built. While reading, values collect in nullable locals. An explicit
 * JSON null fails at once with unexpectedNull, and after the object closes, any property still
 * unset fails with missingProperty. Writing emits all twelve properties in the table's order and
 * refuses a null root.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only by the initializers below to resolve delegate adapters; it is
 * not kept as a field, so no lookup happens per call.
 */
class BriraFenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BriraFen>() {
    /**
     * selectName returns a name's position in this list, or -1 if it is absent, so this order must
     * match the when branches in fromJson: index 0 is name, 8 is stats and 11 is items. Reordering
     * either side alone would store values in the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "portraitImageURL",
            "id",
            "cost",
            "costColor",
            "tier",
            "tierColor",
            "splashImageURL",
            "stats",
            "ability",
            "traits",
            "items",
        )

    /**
     * Shared by all six String properties; the trailing "name" argument only labels the field in
     * Moshi's messages and does not tie the adapter to that property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cost")

    /**
     * Resolves the adapter for List<BriraFen.Stat>, so each element is parsed by whatever adapter
     * Moshi supplies for Stat, including its StatIcon enum.
     */
    private val statsAdapter: JsonAdapter<List<BriraFen.Stat>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BriraFen.Stat::class.java,
            ),
            emptySet(),
            "stats",
        )

    private val abilityAdapter: JsonAdapter<BriraFen.Ability> =
        moshi.adapter(BriraFen.Ability::class.java, emptySet(), "ability")

    /**
     * Built for a list of java.lang.Long because a generic type argument must be the boxed class;
     * the same instance reads and writes both traits and items.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                java.lang.Long::class.java,
            ),
            emptySet(),
            "traits",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BriraFen)"

    /**
     * Fields may arrive in any order. A name that appears twice keeps the value read last, since
     * each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): BriraFen {
        var name: String? = null
        var portraitImageURL: String? = null
        var id: Long? = null
        var cost: Int? = null
        var costColor: String? = null
        var tier: String? = null
        var tierColor: String? = null
        var splashImageURL: String? = null
        var stats: List<BriraFen.Stat>? = null
        var ability: BriraFen.Ability? = null
        var traits: List<Long>? = null
        var items: List<Long>? = null
        // Throws if the current token is not an object, so an array or scalar here fails before
        // any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects an explicit null on the spot: {"name": null} throws
                // unexpectedNull naming name, without reading the rest of the object.
                0 ->
                    {
                        name =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "name",
                                    "name",
                                    reader,
                                )
                    }
                1 ->
                    {
                        portraitImageURL =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "portraitImageURL",
                                    "portraitImageURL",
                                    reader,
                                )
                    }
                2 ->
                    {
                        id =
                            longAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "id",
                                    "id",
                                    reader,
                                )
                    }
                3 ->
                    {
                        cost =
                            intAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "cost",
                                    "cost",
                                    reader,
                                )
                    }
                4 ->
                    {
                        costColor =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "costColor",
                                    "costColor",
                                    reader,
                                )
                    }
                5 ->
                    {
                        tier =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "tier",
                                    "tier",
                                    reader,
                                )
                    }
                6 ->
                    {
                        tierColor =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "tierColor",
                                    "tierColor",
                                    reader,
                                )
                    }
                7 ->
                    {
                        splashImageURL =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "splashImageURL",
                                    "splashImageURL",
                                    reader,
                                )
                    }
                // An empty array is accepted and gives an empty list; only null or a malformed
                // element fails.
                8 ->
                    {
                        stats =
                            statsAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "stats",
                                    "stats",
                                    reader,
                                )
                    }
                // The nested ability object, with its variables, is read entirely by the delegate
                // before the loop moves on.
                9 ->
                    {
                        ability =
                            abilityAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "ability",
                                    "ability",
                                    reader,
                                )
                    }
                10 ->
                    {
                        traits =
                            listOfLongAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "traits",
                                    "traits",
                                    reader,
                                )
                    }
                11 ->
                    {
                        items =
                            listOfLongAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "items",
                                    "items",
                                    reader,
                                )
                    }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then its value leaves the reader at the next name, so
                    // properties outside the table are ignored instead of failing the parse.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; it must follow the loop, which stops only when hasNext
        // reports no more names.
        reader.endObject()
        // Presence is checked only here, after the whole object is read, in constructor-argument
        // order: if both cost and tier are missing, the error names cost, because cost comes
        // first.
        return BriraFen(
            name =
                name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader,
                ),
            portraitImageURL =
                portraitImageURL ?: throw Util.missingProperty(
                    "portraitImageURL",
                    "portraitImageURL",
                    reader,
                ),
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            cost =
                cost ?: throw Util.missingProperty(
                    "cost",
                    "cost",
                    reader,
                ),
            costColor =
                costColor ?: throw Util.missingProperty(
                    "costColor",
                    "costColor",
                    reader,
                ),
            tier =
                tier ?: throw Util.missingProperty(
                    "tier",
                    "tier",
                    reader,
                ),
            tierColor =
                tierColor ?: throw Util.missingProperty(
                    "tierColor",
                    "tierColor",
                    reader,
                ),
            splashImageURL =
                splashImageURL ?: throw Util.missingProperty(
                    "splashImageURL",
                    "splashImageURL",
                    reader,
                ),
            stats =
                stats ?: throw Util.missingProperty(
                    "stats",
                    "stats",
                    reader,
                ),
            ability =
                ability ?: throw Util.missingProperty(
                    "ability",
                    "ability",
                    reader,
                ),
            traits =
                traits ?: throw Util.missingProperty(
                    "traits",
                    "traits",
                    reader,
                ),
            items =
                items ?: throw Util.missingProperty(
                    "items",
                    "items",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BriraFen?,
    ) {
        // Null is refused rather than written as JSON null; wrapping the adapter with nullSafe
        // handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve properties are written every time, in the Options table's order, so output
        // from this method passes every presence check in fromJson.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("portraitImageURL")
        stringAdapter.toJson(writer, value_.portraitImageURL)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("cost")
        intAdapter.toJson(writer, value_.cost)
        writer.name("costColor")
        stringAdapter.toJson(writer, value_.costColor)
        writer.name("tier")
        stringAdapter.toJson(writer, value_.tier)
        writer.name("tierColor")
        stringAdapter.toJson(writer, value_.tierColor)
        writer.name("splashImageURL")
        stringAdapter.toJson(writer, value_.splashImageURL)
        writer.name("stats")
        // Nested values are written by the same delegates that read them, so both directions use
        // one mapping for each nested type.
        statsAdapter.toJson(writer, value_.stats)
        writer.name("ability")
        abilityAdapter.toJson(writer, value_.ability)
        writer.name("traits")
        listOfLongAdapter.toJson(writer, value_.traits)
        writer.name("items")
        listOfLongAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
