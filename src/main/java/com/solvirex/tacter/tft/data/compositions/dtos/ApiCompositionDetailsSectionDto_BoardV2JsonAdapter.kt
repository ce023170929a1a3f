/*
 * Converts the BoardV2 section between JSON and objects, using the Moshi instance passed in to get
 * adapters for its string, int, boolean and nested Data members. fromJson reads the five known
 * names in any order and skips the rest. It requires index, onlyPaid and data to be present and
 * non-null, while title and subtitle may be null. It records in a bit mask whether subtitle
 * appeared: if it did, the plain constructor runs; if not, a reflected defaults constructor is
 * looked up once, cached in constructorRef and given the mask. toJson writes the five names back
 * in a fixed order.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiCompositionDetailsSectionDto_BoardV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCompositionDetailsSectionDto.BoardV2>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches 0 to 4 rely
     * on this order; reordering the names without changing the branches would send values to the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "subtitle", "index", "onlyPaid", "data")

    /**
     * Shared by title and subtitle, which are both nullable, so a JSON null read through it is
     * kept as null rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "title")

    /**
     * The int and boolean adapters use primitive types; fromJson turns a null result from them
     * into an error instead of storing it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
        "index")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "onlyPaid")

    private val dataAdapter: JsonAdapter<ApiCompositionDetailsSectionDto.BoardV2.Data> =
        moshi.adapter<ApiCompositionDetailsSectionDto.BoardV2.Data>(ApiCompositionDetailsSectionDto.BoardV2.Data::class.java,
        emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ApiCompositionDetailsSectionDto.BoardV2>? = null

    /**
     * The capacity argument only sizes the builder; the resulting text does not depend on it.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.BoardV2")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.BoardV2 {
        var title: String? = null
        var subtitle: String? = null
        var index: Int? = null
        var onlyPaid: Boolean? = null
        var data: ApiCompositionDetailsSectionDto.BoardV2.Data? = null
        // All 32 bits start set, and only bit 1, for subtitle, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    // Clear bit 1: subtitle was present, so its constructor default is not used.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                // An explicit JSON null for index fails here at once, while an absent index fails
                // only after the whole object has been read.
                2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                3 -> onlyPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlyPaid",
                        "onlyPaid", reader)
                4 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 cleared (binary ...11111101), which means subtitle was present. For
        // example, {"index":2,"onlyPaid":false,"data":{...},"subtitle":null} arrives here with
        // mask0 = -3 and keeps subtitle as an explicit null instead of using its default.
        if (mask0 == -3) {
            return ApiCompositionDetailsSectionDto.BoardV2(
                title = title,
                subtitle = subtitle,
                index = index ?: throw Util.missingProperty("index", "index", reader),
                onlyPaid = onlyPaid ?: throw Util.missingProperty("onlyPaid", "onlyPaid", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
            )
        } else {
            // Missing subtitle: use the synthetic defaults constructor with the mask.
            val localConstructor: Constructor<ApiCompositionDetailsSectionDto.BoardV2> =
                this.constructorRef ?: ApiCompositionDetailsSectionDto.BoardV2::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, ApiCompositionDetailsSectionDto.BoardV2.Data::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bit 1 is still set in the mask passed here, so the constructor substitutes
            // subtitle's default for the null it receives. The required fields are checked while
            // the arguments are built, so a missing one throws before newInstance runs, and the
            // final null fills the marker parameter.
            return localConstructor.newInstance(
                title,
                subtitle,
                index ?: throw Util.missingProperty("index", "index", reader),
                onlyPaid ?: throw Util.missingProperty("onlyPaid", "onlyPaid", reader),
                data ?: throw Util.missingProperty("data_", "data", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value: ApiCompositionDetailsSectionDto.BoardV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in a fixed order whatever the input order was. Null title or subtitle
        // values still go to stringAdapter, and the writer's serializeNulls setting decides
        // whether they appear.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("onlyPaid")
        booleanAdapter.toJson(writer, value.onlyPaid)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
