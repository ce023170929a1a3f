/*
 * Converts LoginResponseDto to and from a JSON object with the keys msg, username and userId.
 * fromJson reads keys in any order into nullable local slots, then builds the object once the
 * closing brace is consumed. It fails if msg or userId is absent or null. toJson writes the three
 * fields in a fixed order, and both directions share the two String adapters taken from the Moshi
 * instance at construction.
 */
package com.solvirex.tacter.tft.auth.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginResponseDto>() {
    /**
     * The key order here fixes the indexes selectName returns: 0 is msg, 1 is username, 2 is
     * userId, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "username", "userId")

    /**
     * Used for msg and userId, and fromJson treats a null result from it as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "msg")

    /**
     * Uses the same String lookup but is typed nullable, so username may be null when read and
     * when written.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "username")

    public override fun fromJson(reader: JsonReader): LoginResponseDto {
        // Each slot starts null, so a null after the loop means the key never appeared (or, for
        // username, appeared as null).
        var msg: String? = null
        var username: String? = null
        var userId: String? = null

        reader.beginObject()
        // A repeated key overwrites its slot each time, so the last occurrence wins.
        while (reader.hasNext()) {
            // Example: {"userId":"7","msg":"ok","extra":1} gives 2, then 0, then -1 for extra,
            // which is skipped.
            when (reader.selectName(options)) {
                // A present but null msg fails here with unexpectedNull, which differs from the
                // missingProperty error raised after the loop when msg is absent.
                0 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg",
                    reader)

                // username accepts null and absence alike, and both leave the field null.
                1 -> username = nullableStringAdapter.fromJson(reader)
                2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the key and skipValue drops its whole value, nested content
                    // included, so the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after every key is read, because they may arrive
        // in any order.
        return LoginResponseDto(
            msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
            username = username,
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LoginResponseDto?) {
        // This adapter cannot write null itself, and the nullSafe wrapper named in the message
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.name("username")
        // Whether a null username shows up as a JSON null or is left out depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("LoginResponseDto").append(')')
        }
}
