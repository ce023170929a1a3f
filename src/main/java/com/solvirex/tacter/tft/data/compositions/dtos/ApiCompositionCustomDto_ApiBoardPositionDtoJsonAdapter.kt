/*
 * Maps the board position object {"label": n} to ApiBoardPositionDto and back, reading label
 * through Moshi's Int adapter.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompositionCustomDto_ApiBoardPositionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiCompositionCustomDto.ApiBoardPositionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label")

  private val labelAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "label")

  override fun fromJson(reader: JsonReader): ApiCompositionCustomDto.ApiBoardPositionDto {
    var label: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for label throws here, and a missing label throws after endObject; parsing
        // the number itself is left to the Int adapter.
        0 -> label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
            "label", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiCompositionCustomDto.ApiBoardPositionDto(
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  /**
   * Writes label as a JSON number inside a one-field object; a null value throws.
   */
  override fun toJson(writer: JsonWriter, value: ApiCompositionCustomDto.ApiBoardPositionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    labelAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String = buildString(92) {
      append("GeneratedJsonAdapter(").append("ApiCompositionCustomDto.ApiBoardPositionDto")
          .append(')') }
}
