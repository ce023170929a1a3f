package com.squareup.moshi

import java.lang.reflect.Type

/**
 * Stands for com.squareup.moshi.JsonAdapter under its minified name f_2: `a` = fromJson (reading
 * through an [h_2]), `f` = toJson. Subclasses override either fromJson or `a`, and `f`. The
 * minified members that the generated adapters call on the real Moshi, JsonAdapter and JsonReader
 * (`moshi.d`, `adapter.f`, `reader.b/o/Z/e0/k0/f`) are handed on to the real ones here.
 */
abstract class f_2<T> : JsonAdapter<T>() {

    open fun a(reader: h_2): T? = fromJson(reader.reader)

    override fun fromJson(reader: JsonReader): T? = a(h_2(reader))

    abstract fun f(writer: JsonWriter, value: T?)

    final override fun toJson(writer: JsonWriter, value: T?) = f(writer, value)

    /** Moshi.adapter(type, annotations, fieldName) */
    protected fun <V> Moshi.d(type: Type, annotations: Set<Annotation>, fieldName: String): f_2<V> =
        of(adapter(type, annotations, fieldName))

    /** JsonAdapter.toJson */
    protected fun <V> JsonAdapter<V>.f(writer: JsonWriter, value: V?) = toJson(writer, value)

    /** JsonReader.beginObject */
    protected fun JsonReader.b() = beginObject()

    /** JsonReader.endObject */
    protected fun JsonReader.f() = endObject()

    /** JsonReader.hasNext */
    protected fun JsonReader.o(): Boolean = hasNext()

    /** JsonReader.selectName */
    protected fun JsonReader.Z(options: JsonReader.Options): Int = selectName(options)

    /** JsonReader.skipName */
    protected fun JsonReader.e0() = skipName()

    /** JsonReader.skipValue */
    protected fun JsonReader.k0() = skipValue()

    companion object {
        /** The real adapter [delegate] under the f_2 name. */
        @JvmStatic
        fun <V> of(delegate: JsonAdapter<V>): f_2<V> = object : f_2<V>() {
            override fun fromJson(reader: JsonReader): V? = delegate.fromJson(reader)
            override fun f(writer: JsonWriter, value: V?) = delegate.toJson(writer, value)
            override fun toString(): String = delegate.toString()
        }
    }
}
