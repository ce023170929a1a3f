/*
 * Converts a trait object between JSON and ApiChampionDto.ApiTraitDto for Moshi, and all four of
 * its fields are required. fromJson maps each key to an index through the option table and reads
 * its value into a local with either the long or the string delegate. Once the object closes, it
 * builds the DTO or throws an error naming the missing field. toJson writes the four fields back
 * in a fixed order, and both delegates come from the Moshi instance at construction and are reused
 * across calls.
 */
package com.solvirex.tacter.tft.data.champions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiChampionDto_ApiTraitDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiChampionDto.ApiTraitDto>() {
    /**
     * Index order: traitId 0, traitPk 1, name 2, iconURL 3, which is what the when branches in
     * fromJson expect. Note that the numeric id comes first here, unlike in the item adapter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "traitId",
            "traitPk",
            "name",
            "iconURL",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "traitId",
        )

    /**
     * Shared by traitPk, name and iconURL.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "traitPk",
        )

    /**
     * Keys may appear in any order, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ApiChampionDto.ApiTraitDto? {
        reader.beginObject()

        var traitId: Long? = null
        var traitPk: String? = null
        var name: String? = null
        var iconURL: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and the value together keeps an unknown key, including one
                    // holding a nested object, from derailing the loop.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null in any of the four fields fails here with unexpectedNull, before the
                // rest of the object is read.
                0 ->
                    traitId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "traitId",
                                "traitId",
                                reader,
                            )

                1 ->
                    traitPk =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "traitPk",
                                "traitPk",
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
            }
        }
        reader.endObject()
        // An absent key is caught here: for example, {"traitId":3,"name":"n","iconURL":"u"} throws
        // missingProperty for traitPk.
        return ApiChampionDto.ApiTraitDto(
            traitId = traitId ?: throw Util.missingProperty(
                "traitId",
                "traitId",
                reader,
            ),
            traitPk = traitPk ?: throw Util.missingProperty(
                "traitPk",
                "traitPk",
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
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiChampionDto.ApiTraitDto?,
    ) {
        // A null value throws rather than being written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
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
        writer.name("iconURL")
        stringAdapter.toJson(writer, value.iconURL)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiChampionDto.ApiTraitDto)"
}
