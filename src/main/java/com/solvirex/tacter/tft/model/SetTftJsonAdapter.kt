/*
 * Converts SetTft to and from a JSON object with the keys setId, setRef and name, all required
 * strings. fromJson reads keys in any order, matching them by position in options and skipping
 * unknown ones. An explicit null fails at once, and a key that was never seen fails after the
 * object closes. toJson writes the three keys back in options order.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
internal class SetTftJsonAdapter(moshi: Moshi) : JsonAdapter<SetTft>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "setId", "setRef", "name"
    )

    /**
     * A single String adapter serves all three fields; the setId label given at lookup does not
     * bind it to setId.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "setId")

    override fun toString(): String = "GeneratedJsonAdapter(SetTft)"

    override fun fromJson(reader: JsonReader): SetTft? {
        reader.beginObject()
        var setId: String? = null
        var setRef: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for setId, 1 for setRef, 2 for name and -1 for anything else, so
            // reordering options means renumbering these branches.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    setId = stringAdapter.fromJson(reader)
                    if (setId == null) {
                        throw Util.unexpectedNull("setId", "setId", reader)
                    }
                }

                1 -> {
                    setRef = stringAdapter.fromJson(reader)
                    if (setRef == null) {
                        throw Util.unexpectedNull("setRef", "setRef", reader)
                    }
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run setId, setRef, then name, so input holding only name fails reporting
        // setId as the missing property.
        return if (setId == null) {
            throw Util.missingProperty("setId", "setId", reader)
        } else if (setRef == null) {
            throw Util.missingProperty("setRef", "setRef", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else SetTft(
            setId,
            setRef,
            name
        )
    }

    /**
     * Null input throws NullPointerException instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SetTft?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setId")
        stringAdapter.toJson(writer, value_.setId)
        writer.name("setRef")
        stringAdapter.toJson(writer, value_.setRef)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
