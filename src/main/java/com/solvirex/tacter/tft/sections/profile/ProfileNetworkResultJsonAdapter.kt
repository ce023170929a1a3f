/*
 * Turns the link and unlink answer body into ProfileNetworkResult and back, as a JSON object with
 * the single key message. fromJson walks the object's names, keeps the value of message and skips
 * any other name along with its value. toJson always writes the key, as null when the message is
 * null. Moshi's nullable String adapter reads and writes the string itself.
 */
package com.solvirex.tacter.tft.sections.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileNetworkResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileNetworkResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    public override fun fromJson(reader: JsonReader): ProfileNetworkResult {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for message and -1 for any other name; a repeated message key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileNetworkResult(message = message)
    }

    public override fun toJson(writer: JsonWriter, value_: ProfileNetworkResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ProfileNetworkResult").append(')')
        }
}
