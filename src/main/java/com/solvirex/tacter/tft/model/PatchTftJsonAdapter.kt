/*
 * Reads and writes PatchTft as a JSON object with the keys patchId, patchCode and isLive through
 * Moshi. fromJson matches each key by its position in options, fails at once on an explicit null,
 * and skips unknown keys. After the object closes, it reports the first missing key before
 * building the PatchTft. toJson writes the three keys in the same order, and all three fields are
 * required.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
internal class PatchTftJsonAdapter(moshi: Moshi) : JsonAdapter<PatchTft>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "patchId", "patchCode", "isLive"
    )

    /**
     * Despite its name, this String adapter serves patchCode too, in both fromJson and toJson.
     */
    private val patchIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "patchId")

    /**
     * The Boolean is read boxed so that a JSON null can be caught before it reaches the non-null
     * isLive constructor parameter.
     */
    private val isLiveAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "isLive")

    override fun toString(): String = "GeneratedJsonAdapter(PatchTft)"

    override fun fromJson(reader: JsonReader): PatchTft? {
        reader.beginObject()
        var patchId: String? = null
        var patchCode: String? = null
        var isLive: Boolean? = null
        while (reader.hasNext()) {
            // Indices follow options: 0 is patchId, 1 is patchCode, 2 is isLive, and -1 is any
            // other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    patchId = patchIdAdapter.fromJson(reader)
                    if (patchId == null) {
                        throw Util.unexpectedNull("patchId", "patchId", reader)
                    }
                }

                1 -> {
                    patchCode = patchIdAdapter.fromJson(reader)
                    if (patchCode == null) {
                        throw Util.unexpectedNull("patchCode", "patchCode", reader)
                    }
                }

                2 -> {
                    isLive = isLiveAdapter.fromJson(reader)
                    if (isLive == null) {
                        throw Util.unexpectedNull("isLive", "isLive", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in field order, so input {"isLive":true} fails naming patchId,
        // not patchCode.
        return if (patchId == null) {
            throw Util.missingProperty("patchId", "patchId", reader)
        } else if (patchCode == null) {
            throw Util.missingProperty("patchCode", "patchCode", reader)
        } else if (isLive == null) {
            throw Util.missingProperty("isLive", "isLive", reader)
        } else PatchTft(
            patchId,
            patchCode,
            isLive
        )
    }

    /**
     * A null PatchTft is rejected; otherwise the three keys are written in options order.
     */
    override fun toJson(writer: JsonWriter, value_: PatchTft?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patchId")
        patchIdAdapter.toJson(writer, value_.patchId)
        writer.name("patchCode")
        patchIdAdapter.toJson(writer, value_.patchCode)
        writer.name("isLive")
        isLiveAdapter.toJson(writer, value_.isLive)
        writer.endObject()
    }
}
