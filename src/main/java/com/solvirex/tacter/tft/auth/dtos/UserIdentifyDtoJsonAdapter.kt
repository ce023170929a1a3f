/*
 * Converts UserIdentifyDto to and from a JSON object with eight keys. fromJson reads keys in any
 * order into nullable local slots and skips unknown keys. It builds the object after the closing
 * brace, failing when platform, isPaid or appVersion is absent or null. toJson writes the eight
 * fields in a fixed order. The String adapter serves the two required strings, the nullable one
 * serves the five optional fields, and the Boolean adapter serves isPaid.
 */
package com.solvirex.tacter.tft.auth.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserIdentifyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserIdentifyDto>() {
    /**
     * Indexes follow this order: 0 is platform, through 7, which is anonymousToken, and an
     * unlisted key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("platform", "isPaid", "appVersion", "lang",
        "country", "fcmToken", "username", "anonymousToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "platform")

    /**
     * Reads and writes isPaid, and a read fails if the value is not a JSON boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isPaid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lang")

    public override fun fromJson(reader: JsonReader): UserIdentifyDto {
        var platform: String? = null
        // isPaid is boxed here so that null can mean the key never appeared, rather than
        // defaulting to false.
        var isPaid: Boolean? = null
        var appVersion: String? = null
        var lang: String? = null
        var country: String? = null
        var fcmToken: String? = null
        var username: String? = null
        var anonymousToken: String? = null

        reader.beginObject()
        // A repeated key overwrites its slot each time, so the last value is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null required value fails at once with unexpectedNull, while an
                // absent one fails later with missingProperty.
                0 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                    "platform", reader)

                1 -> isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid",
                    "isPaid", reader)

                2 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
                    "appVersion", reader)

                // The five optional fields accept null or absence, and both leave the field null.
                3 -> lang = nullableStringAdapter.fromJson(reader)
                4 -> country = nullableStringAdapter.fromJson(reader)
                5 -> fcmToken = nullableStringAdapter.fromJson(reader)
                6 -> username = nullableStringAdapter.fromJson(reader)
                7 -> anonymousToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested content included, keeps the reader
                    // positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"platform":"android","isPaid":true,"appVersion":"2"} yields an object with all
        // five optional fields null. Dropping isPaid from that input throws missingProperty
        // instead.
        return UserIdentifyDto(
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            isPaid = isPaid ?: throw Util.missingProperty("isPaid", "isPaid", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            lang = lang,
            country = country,
            fcmToken = fcmToken,
            username = username,
            anonymousToken = anonymousToken
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UserIdentifyDto?) {
        // Null input is rejected here, and wrapping the adapter with nullSafe writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("isPaid")
        booleanAdapter.toJson(writer, value_.isPaid)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("lang")
        // Whether a null optional field appears as a JSON null or is left out depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.lang)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("fcmToken")
        nullableStringAdapter.toJson(writer, value_.fcmToken)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("anonymousToken")
        nullableStringAdapter.toJson(writer, value_.anonymousToken)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("UserIdentifyDto").append(')')
        }
}
