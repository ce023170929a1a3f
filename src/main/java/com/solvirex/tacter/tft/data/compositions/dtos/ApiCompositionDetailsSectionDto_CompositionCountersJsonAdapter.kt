/*
 * Converts the counters section of a composition-details payload between JSON and
 * ApiCompositionDetailsSectionDto.CompositionCounters. A Moshi-supplied adapter handles the nested
 * data object. fromJson reads keys in any order into local nullable holders and builds the object
 * once the closing brace has been read. toJson writes the five keys back in a fixed order. The
 * child adapters are resolved once in the constructor and reused on every call.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_CompositionCountersJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCompositionDetailsSectionDto.CompositionCounters>() {
  /**
   * selectName returns the position of a key in this list, so 0 is title and 4 is data; reordering
   * these names would silently rebind the when branches below.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "index", "onlyPaid", "data")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "index")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "onlyPaid")

  val dataAdapter: JsonAdapter<ApiCompositionDetailsSectionDto.CompositionCounters.Data> = moshi.adapter(ApiCompositionDetailsSectionDto.CompositionCounters.Data::class.java, emptySet(), "data")

  /**
   * title and subtitle accept JSON null and may stay null. index, onlyPaid and data reject an
   * explicit null at once via unexpectedNull, and if they are never seen they fail after the loop
   * via missingProperty. A repeated key overwrites the value read earlier.
   */
  override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.CompositionCounters {
    var title: String? = null
    var subtitle: String? = null
    var index: Int? = null
    var onlyPaid: Boolean? = null
    var data: ApiCompositionDetailsSectionDto.CompositionCounters.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> subtitle = stringAdapter.fromJson(reader)
        2 -> index = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("index", "index", reader)
        3 -> onlyPaid = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("onlyPaid", "onlyPaid", reader)
        4 -> data = dataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiCompositionDetailsSectionDto.CompositionCounters(
        title = title,
        subtitle = subtitle,
        index = index ?: throw Util.missingProperty("index", "index", reader),
        onlyPaid = onlyPaid ?: throw Util.missingProperty("onlyPaid", "onlyPaid", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null argument is refused, so callers must wrap the adapter with nullSafe. Whether a null
   * title or subtitle appears as a JSON null depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ApiCompositionDetailsSectionDto.CompositionCounters?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.CompositionCounters")
      append(')') }
}
