/*
 * Builds ApiBoardPositioningDto from objects holding a champion and a position, handing each
 * nested object to the adapters Moshi supplies for ApiBoardChampionDto and ApiBoardPositionDto.
 * Both keys are required and may appear in either order, because selectName maps each name to its
 * index wherever it occurs. Unknown keys are skipped.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompositionCustomDto_ApiBoardPositioningDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiCompositionCustomDto.ApiBoardPositioningDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("champion", "position")

  private val championAdapter: JsonAdapter<ApiCompositionCustomDto.ApiBoardChampionDto> =
      moshi.adapter(ApiCompositionCustomDto.ApiBoardChampionDto::class.java, emptySet(), "champion")

  private val positionAdapter: JsonAdapter<ApiCompositionCustomDto.ApiBoardPositionDto> =
      moshi.adapter(ApiCompositionCustomDto.ApiBoardPositionDto::class.java, emptySet(), "position")

  override fun fromJson(reader: JsonReader): ApiCompositionCustomDto.ApiBoardPositioningDto {
    var champion: ApiCompositionCustomDto.ApiBoardChampionDto? = null
    var position: ApiCompositionCustomDto.ApiBoardPositionDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the whole nested object before the loop reads the next name.
        0 -> champion = championAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("champion", "champion", reader)
        1 -> position = positionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("position", "position", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so for an object with only a champion the error
    // reports position as missing.
    return ApiCompositionCustomDto.ApiBoardPositioningDto(
        champion = champion ?: throw Util.missingProperty("champion", "champion", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader)
    )
  }

  /**
   * Writes champion before position through the nested adapters; a null value throws.
   */
  override fun toJson(writer: JsonWriter, value: ApiCompositionCustomDto.ApiBoardPositioningDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("champion")
    championAdapter.toJson(writer, value.champion)
    writer.name("position")
    positionAdapter.toJson(writer, value.position)
    writer.endObject()
  }

  override fun toString(): String = buildString(98) {
      append("GeneratedJsonAdapter(").append("ApiCompositionCustomDto.ApiBoardPositioningDto")
          .append(')') }
}
