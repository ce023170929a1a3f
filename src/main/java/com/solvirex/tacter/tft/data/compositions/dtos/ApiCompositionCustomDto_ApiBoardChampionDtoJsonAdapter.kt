/*
 * Reads and writes the one-field board champion object {"championPk": "..."} with a String adapter
 * from Moshi. Unknown keys are skipped, and a null or missing championPk throws instead of
 * building the object.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompositionCustomDto_ApiBoardChampionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiCompositionCustomDto.ApiBoardChampionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("championPk")

  private val championPkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "championPk")

  override fun fromJson(reader: JsonReader): ApiCompositionCustomDto.ApiBoardChampionDto {
    var championPk: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once; if the key repeats, the last value wins.
        0 -> championPk = championPkAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("championPk", "championPk", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with championPk still null only when the key never appeared.
    return ApiCompositionCustomDto.ApiBoardChampionDto(
        championPk = championPk ?: throw Util.missingProperty("championPk", "championPk", reader)
    )
  }

  /**
   * A null value throws NullPointerException; wrap the adapter in nullSafe() to write JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value: ApiCompositionCustomDto.ApiBoardChampionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("championPk")
    championPkAdapter.toJson(writer, value.championPk)
    writer.endObject()
  }

  override fun toString(): String = buildString(95) {
      append("GeneratedJsonAdapter(").append("ApiCompositionCustomDto.ApiBoardChampionDto")
          .append(')') }
}
