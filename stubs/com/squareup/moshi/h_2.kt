package com.squareup.moshi

/**
 * Stands for com.squareup.moshi.JsonReader under its minified name h_2: a thin wrapper that hands
 * each minified member on to the real reader ([a_2] = JsonReader.Options).
 */
class h_2(val reader: JsonReader) {

    /** Stands for JsonReader.Options; [a] = Options.of. */
    class a_2(val options: JsonReader.Options) {
        companion object {
            @JvmStatic
            fun a(vararg names: String): a_2 = a_2(JsonReader.Options.of(*names))
        }
    }

    /** beginObject */
    fun b() = reader.beginObject()

    /** endObject */
    fun f() = reader.endObject()

    /** hasNext */
    fun o(): Boolean = reader.hasNext()

    /** selectName */
    fun Z(options: a_2): Int = reader.selectName(options.options)

    /** skipName */
    fun e0() = reader.skipName()

    /** skipValue */
    fun k0() = reader.skipValue()
}
