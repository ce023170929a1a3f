/*
 * Maps ApiCurrentPatchDto to and from JSON with Moshi, using nine keys that are matched by index.
 * Seven fields are required: JSON null for them throws while reading, and absence throws when the
 * DTO is built. releasedAt and patchNotesURLKey go through a separate nullable adapter with no
 * check, so null and a missing key both yield null. toJson writes all nine keys in options order,
 * and the isLive value goes through BooleanValueWriter, which is also given the next key name.
 */
package com.solvirex.tacter.tft.data.patch

import booleanvalues.BooleanValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCurrentPatchDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiCurrentPatchDto>() {
    /**
     * Positions 0–8 here must line up with the when branches in fromJson. Reordering this list
     * without them stores values in the wrong fields.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "patchId", "patchCode", "releasedAt", "isLive", "createdAt",
            "updatedAt", "setId", "nameKey", "patchNotesURLKey"
        )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "patchId")
    /**
     * This uses the same String class as stringAdapter but is typed String?, and it is read
     * without a null check, so JSON null is stored instead of rejected.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "releasedAt")
    /**
     * javaPrimitiveType yields the primitive boolean class and is never null for Boolean.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isLive")

    override fun toString(): String = "GeneratedJsonAdapter(ApiCurrentPatchDto)"

    override fun fromJson(reader: JsonReader): ApiCurrentPatchDto {
        // A local that is still null after the loop means the key was absent, except for the two
        // nullable fields, where null is also a valid value.
        var patchId: String? = null
        var patchCode: String? = null
        var releasedAt: String? = null
        var isLive: Boolean? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var setId: String? = null
        var nameKey: String? = null
        var patchNotesURLKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the response
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> patchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "patchId",
                    "patchId",
                    reader
                )

                1 -> patchCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "patchCode",
                    "patchCode",
                    reader
                )

                // JSON null and a missing releasedAt both leave this local null, and the
                // constructor accepts that.
                2 -> releasedAt = nullableStringAdapter.fromJson(reader)
                // isLive must be a real boolean. A JSON null here throws unexpectedNull.
                3 -> isLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isLive",
                    "isLive",
                    reader
                )

                4 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt",
                    "createdAt",
                    reader
                )

                5 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updatedAt",
                    "updatedAt",
                    reader
                )

                6 -> setId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "setId",
                    "setId",
                    reader
                )

                7 -> nameKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nameKey",
                    "nameKey",
                    reader
                )

                // patchNotesURLKey is read like releasedAt, so null or absence is allowed.
                8 -> patchNotesURLKey = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required arguments are checked in order, so an object lacking both patchCode and setId
        // reports patchCode, the earlier one.
        return ApiCurrentPatchDto(
            patchId = patchId ?: throw Util.missingProperty("patchId", "patchId", reader),
            patchCode = patchCode ?: throw Util.missingProperty("patchCode", "patchCode", reader),
            releasedAt = releasedAt,
            isLive = isLive ?: throw Util.missingProperty("isLive", "isLive", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            setId = setId ?: throw Util.missingProperty("setId", "setId", reader),
            nameKey = nameKey ?: throw Util.missingProperty("nameKey", "nameKey", reader),
            patchNotesURLKey = patchNotesURLKey
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiCurrentPatchDto?,
    ) {
        // Null is rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patchId")
        stringAdapter.toJson(writer, value.patchId)
        writer.name("patchCode")
        stringAdapter.toJson(writer, value.patchCode)
        writer.name("releasedAt")
        nullableStringAdapter.toJson(writer, value.releasedAt)
        writer.name("isLive")
        // "createdAt" is handed to this helper, and the next line writes createdAt's value without
        // its own writer.name call. The two lines must stay in step.
        BooleanValueWriter.writeThenName(
            value.isLive, booleanAdapter, writer,
            "createdAt"
        )
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("setId")
        stringAdapter.toJson(writer, value.setId)
        writer.name("nameKey")
        stringAdapter.toJson(writer, value.nameKey)
        writer.name("patchNotesURLKey")
        // A null patchNotesURLKey passes through the nullable adapter just as releasedAt does
        // above.
        nullableStringAdapter.toJson(writer, value.patchNotesURLKey)
        writer.endObject()
    }
}
