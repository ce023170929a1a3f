package xi

import com.squareup.moshi.JsonWriter

/**
 * Stands for com.squareup.moshi.JsonWriter under its minified name l_2; its minified members are
 * handed on to the real writer: b = beginObject, h = endObject, B = name.
 */
typealias l_2 = JsonWriter

fun l_2.b(): JsonWriter = beginObject()

fun l_2.h(): JsonWriter = endObject()

fun l_2.B(name: String): JsonWriter = name(name)
