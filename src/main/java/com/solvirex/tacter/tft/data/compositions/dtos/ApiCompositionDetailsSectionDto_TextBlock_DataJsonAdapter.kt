/*
 * Reads and writes the text payload of a composition text block as a JSON object whose single
 * string key, text, is required.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_TextBlock_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiCompositionDetailsSectionDto.TextBlock.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.TextBlock.Data {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null text fails at once; if the key never appears, text stays null and missingProperty
        // fails after the loop. A repeated text key keeps its last value.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiCompositionDetailsSectionDto.TextBlock.Data(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiCompositionDetailsSectionDto.TextBlock.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  /**
   * The capacity 68 is the exact length of the result: 21 characters of prefix, 46 of type name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.TextBlock.Data")
      append(')') }
}
