/*
 * Converts an item object between JSON and ApiChampionDto.ApiItemDto for Moshi. fromJson matches
 * each key against a fixed option table, reads the value with a delegate adapter for its type, and
 * keeps the result in a local until the object closes; then it builds the DTO, throwing if a
 * required field never appeared. toJson writes the fields back in a fixed order through the same
 * delegates. The delegates are resolved once from the Moshi instance in the constructor and reused
 * on every call, and the "from" delegate reads nested items as ApiItemDto too, so items can nest.
 */
package com.solvirex.tacter.tft.data.champions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiChampionDto_ApiItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiChampionDto.ApiItemDto>() {
    /**
     * The order of keys here fixes the indices selectName returns, from "itemPk" at 0 to "from" at
     * 6, and the when branches in fromJson depend on it. Reordering one means renumbering the
     * other.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "itemPk",
            "itemId",
            "name",
            "iconURL",
            "iconName",
            "traits",
            "from",
        )

    /**
     * One non-null String delegate serves itemPk, name and iconURL.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "itemPk",
        )

    /**
     * Looked up by the primitive long class, so the value lands in the non-null itemId.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "itemId",
        )

    /**
     * Same String type as stringAdapter, but kept as a nullable delegate for iconName, the only
     * string field allowed to be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "iconName",
        )

    /**
     * Built with Types.newParameterizedType so that Moshi knows the element type of the list, not
     * just List.
     */
    private val listOfTraitDtoAdapter: JsonAdapter<List<ApiChampionDto.ApiTraitDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiChampionDto.ApiTraitDto::class.java,
            ),
            emptySet(),
            "traits",
        )

    /**
     * The elements are ApiItemDto again, so each entry in "from" is read with an item adapter and
     * can carry its own "from" list.
     */
    private val listOfItemDtoAdapter: JsonAdapter<List<ApiChampionDto.ApiItemDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiChampionDto.ApiItemDto::class.java,
            ),
            emptySet(),
            "from",
        )

    /**
     * Keys may come in any order. If a key repeats, the later value overwrites the earlier one,
     * because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): ApiChampionDto.ApiItemDto? {
        reader.beginObject()

        // Each local starts as null, meaning "not seen yet"; after the loop the required ones are
        // checked for that null.
        var itemPk: String? = null
        var itemId: Long? = null
        var name: String? = null
        var iconURL: String? = null
        var iconName: String? = null
        var traits: List<ApiChampionDto.ApiTraitDto>? = null
        var from: List<ApiChampionDto.ApiItemDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be skipped, so the reader lands on the next
                    // key even when the unknown value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                // A required key that is present but JSON null fails here with unexpectedNull.
                // This is separate from missingProperty, which is raised after the loop when the
                // key never appeared.
                0 ->
                    itemPk =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "itemPk",
                                "itemPk",
                                reader,
                            )

                1 ->
                    itemId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "itemId",
                                "itemId",
                                reader,
                            )

                2 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )

                3 ->
                    iconURL =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "iconURL",
                                "iconURL",
                                reader,
                            )
                // iconName, traits and from take no null check, so a JSON null and an absent key
                // both leave null in the DTO.
                4 -> iconName = nullableStringAdapter.fromJson(reader)

                5 -> traits = listOfTraitDtoAdapter.fromJson(reader)

                6 -> from = listOfItemDtoAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so the caller's reader is positioned just past this object.
        reader.endObject()
        // Example: {"itemPk":"a","itemId":1,"name":"n","iconURL":"u"} yields a DTO whose iconName,
        // traits and from are null. Dropping "name" from that input throws missingProperty for
        // name.
        return ApiChampionDto.ApiItemDto(
            itemPk = itemPk ?: throw Util.missingProperty(
                "itemPk",
                "itemPk",
                reader,
            ),
            itemId = itemId ?: throw Util.missingProperty(
                "itemId",
                "itemId",
                reader,
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader,
            ),
            iconURL = iconURL ?: throw Util.missingProperty(
                "iconURL",
                "iconURL",
                reader,
            ),
            iconName = iconName,
            traits = traits,
            from = from,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiChampionDto.ApiItemDto?,
    ) {
        // A null value throws instead of being written as JSON null; callers must wrap the adapter
        // with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written in the same fixed order whatever order they were read in, each
        // through the delegate that fromJson uses for that key.
        writer.beginObject()
        writer.name("itemPk")
        stringAdapter.toJson(writer, value.itemPk)
        writer.name("itemId")
        longAdapter.toJson(writer, value.itemId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value.iconURL)
        writer.name("iconName")
        nullableStringAdapter.toJson(writer, value.iconName)
        writer.name("traits")
        listOfTraitDtoAdapter.toJson(writer, value.traits)
        writer.name("from")
        listOfItemDtoAdapter.toJson(writer, value.from)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiChampionDto.ApiItemDto)"
}
