/*
 * Reads and writes ApiCompositionDetailsScreenDto JSON with Moshi, expecting two keys that are
 * both required and non-null. The constructor resolves a string adapter and a list adapter once.
 * fromJson fills locals key by key, skips unknown keys and builds the DTO only after the closing
 * brace, while toJson writes both keys in a fixed order.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsScreenDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiCompositionDetailsScreenDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("compositionPk", "sections")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "compositionPk")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi returns a List adapter that hands
   * each element to the adapter for ApiCompositionDetailsSectionDto.
   */
  private val sectionsAdapter: JsonAdapter<List<ApiCompositionDetailsSectionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiCompositionDetailsSectionDto::class.java), emptySet(), "sections")

  override fun fromJson(reader: JsonReader): ApiCompositionDetailsScreenDto {
    var compositionPk: String? = null
    var sections: List<ApiCompositionDetailsSectionDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          compositionPk = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("compositionPk", "compositionPk", reader)
        }

        1 -> {
          // A JSON null fails here, but an empty array is accepted and yields an empty list.
          sections = sectionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sections", "sections", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported only now: {"compositionPk":"x"} reads fully, then
    // fails on the missing sections. A repeated key keeps its last value.
    return ApiCompositionDetailsScreenDto(
        compositionPk = compositionPk ?:
            throw Util.missingProperty("compositionPk", "compositionPk", reader),
        sections = sections ?:
            throw Util.missingProperty("sections", "sections", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiCompositionDetailsScreenDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("compositionPk")
    stringAdapter.toJson(writer, value.compositionPk)
    writer.name("sections")
    sectionsAdapter.toJson(writer, value.sections)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ApiCompositionDetailsScreenDto")
      append(')')
    }
}
