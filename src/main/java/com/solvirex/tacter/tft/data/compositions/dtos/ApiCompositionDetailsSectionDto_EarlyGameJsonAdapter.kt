/*
 * Converts the early-game section of composition details between JSON and
 * ApiCompositionDetailsSectionDto.EarlyGame. Its keys and rules match the counters section
 * adapter: title and subtitle are optional, while index, onlyPaid and data are required, with data
 * passed to a Moshi-supplied adapter for EarlyGame.Data. fromJson gathers values into locals while
 * walking the object and constructs the result only after the object closes, so partially read
 * input never yields an instance.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_EarlyGameJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCompositionDetailsSectionDto.EarlyGame>() {
  /**
   * Names are matched by position: title is 0, subtitle 1, index 2, onlyPaid 3 and data 4, which
   * is the numbering the when branches rely on.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "index", "onlyPaid", "data")

  /**
   * One String adapter serves both title and subtitle, which is why a null from it is accepted for
   * either.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "index")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "onlyPaid")

  val dataAdapter: JsonAdapter<ApiCompositionDetailsSectionDto.EarlyGame.Data> = moshi.adapter(ApiCompositionDetailsSectionDto.EarlyGame.Data::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.EarlyGame {
    var title: String? = null
    var subtitle: String? = null
    var index: Int? = null
    var onlyPaid: Boolean? = null
    var data: ApiCompositionDetailsSectionDto.EarlyGame.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> subtitle = stringAdapter.fromJson(reader)
        2 -> index = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("index", "index", reader)
        3 -> onlyPaid = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("onlyPaid", "onlyPaid", reader)
        // An explicit null for data is reported as an unexpected null that names the property
        // data_ and the JSON key data.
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
    return ApiCompositionDetailsSectionDto.EarlyGame(
        title = title,
        subtitle = subtitle,
        index = index ?: throw Util.missingProperty("index", "index", reader),
        onlyPaid = onlyPaid ?: throw Util.missingProperty("onlyPaid", "onlyPaid", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes all five keys in declaration order; a null value is rejected with NullPointerException
   * rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ApiCompositionDetailsSectionDto.EarlyGame?) {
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

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.EarlyGame")
      append(')') }
}
