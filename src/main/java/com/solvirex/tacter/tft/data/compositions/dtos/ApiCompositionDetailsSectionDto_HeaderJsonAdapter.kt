/*
 * Converts between JSON objects and ApiCompositionDetailsSectionDto.Header, reading and writing
 * the keys title, subtitle, index, onlyPaid and data through adapters taken from the Moshi
 * instance at construction. fromJson walks the object once, keeps each known value in a local,
 * skips unknown keys and rejects an explicit null for index, onlyPaid or data. It also records in
 * a bit mask whether subtitle appeared. That mask chooses between calling the Header constructor
 * directly and calling Kotlin's defaults constructor by reflection, whose Constructor is cached in
 * constructorRef. toJson writes a non-null value field by field.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import jsonbool.JsonBooleanWriter
import app.json.util.JsonValueWriter

class ApiCompositionDetailsSectionDto_HeaderJsonAdapter(
    moshi: Moshi
): JsonAdapter<ApiCompositionDetailsSectionDto.Header>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the numbers 0 to 4 in
     * fromJson's when branches; reordering without renumbering would send values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "index", "onlyPaid", "data")
    /**
     * One adapter serves both title and subtitle; the trailing "title" argument only names the
     * field in Moshi's error if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    /**
     * Requested for the primitive int type, matching the non-nullable index; onlyPaid below is
     * handled the same way with boolean.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "index"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "onlyPaid"
    )

    private val dataAdapter: JsonAdapter<ApiCompositionDetailsSectionDto.Header.Data> = moshi.adapter(
        ApiCompositionDetailsSectionDto.Header.Data::class.java,
        emptySet(), "data"
    )

    @Volatile
    private var constructorRef: Constructor<ApiCompositionDetailsSectionDto.Header>? = null

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "ApiCompositionDetailsSectionDto.Header" + ")"
    }

    /**
     * A key that appears twice keeps its last value. Required fields are checked twice: an
     * explicit null throws Util.unexpectedNull as soon as it is read, and an absent key throws
     * Util.missingProperty only after endObject.
     */
    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.Header {
        var title: String? = null
        var subtitle: String? = null
        var index: Int? = null
        var onlyPaid: Boolean? = null
        var data_: ApiCompositionDetailsSectionDto.Header.Data? = null
        // Starts with every bit set (-1); in the defaults constructor a set bit means "use the
        // default" for that parameter. Only bit 1, the second parameter subtitle, is ever cleared
        // here.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = stringAdapter.fromJson(reader)
                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    // 0xfffffffd has only bit 1 clear, so -1 and it gives -3; the bit is cleared
                    // even for "subtitle":null, which keeps an explicit null apart from an absent
                    // key.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    index = intAdapter.fromJson(reader)
                    if (index == null) {
                        throw Util.unexpectedNull(
                            "index",
                            "index", reader
                        )
                    }
                }

                3 -> {
                    onlyPaid = booleanAdapter.fromJson(reader)
                    if (onlyPaid == null) {
                        throw Util.unexpectedNull(
                            "onlyPaid", "onlyPaid",
                            reader
                        )
                    }
                }

                4 -> {
                    data_ = dataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull(
                            "data_", "data", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Example: an object with index, onlyPaid, data and "subtitle":null ends with mask0 at -3
        // and takes the direct branch with subtitle null. Without "subtitle", mask0 stays -1, so
        // the reflective branch runs and the constructor supplies subtitle's default. title has no
        // bit and is passed as null whenever absent.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ApiCompositionDetailsSectionDto.Header(
                title = title,
                subtitle = subtitle,
                index = index ?: throw Util.missingProperty("index", "index", reader),
                onlyPaid = onlyPaid ?: throw Util.missingProperty(
                    "onlyPaid", "onlyPaid", reader
                ),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ApiCompositionDetailsSectionDto.Header> =
                this.constructorRef ?:
                ApiCompositionDetailsSectionDto.Header::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    ApiCompositionDetailsSectionDto.Header.Data::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { this.constructorRef = it }
            // The required values are checked here too, so a missing one throws before the
            // reflective call. mask0 tells the constructor which parameters to default, and the
            // DefaultConstructorMarker argument is always null. The argument order must match the
            // getDeclaredConstructor parameter list above.
            localConstructor.newInstance(
                title,
                subtitle,
                index ?: throw Util.missingProperty("index", "index", reader),
                onlyPaid ?: throw Util.missingProperty("onlyPaid", "onlyPaid", reader),
                data_ ?: throw Util.missingProperty("data_", "data", reader),
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * A null value throws NullPointerException; callers that need nulls must wrap this adapter
     * with Moshi's nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiCompositionDetailsSectionDto.Header?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("index")
        // This method calls writer.name only for title, subtitle and index; "onlyPaid" and "data"
        // are passed only to the JsonValueWriter and JsonBooleanWriter helpers.
        JsonValueWriter.writeNamedInt(value.index, intAdapter, writer, "onlyPaid")
        JsonBooleanWriter.writeNamedBoolean(value.onlyPaid, booleanAdapter, writer, "data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
