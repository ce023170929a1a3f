/*
 * Converts an ApiBoardDto, an object with one required positioning list, to and from JSON. The
 * list adapter is requested for a parameterized List type, so Moshi supplies the element adapter
 * for ApiBoardPositioningDto, which reads the nested champion and position objects. Unknown keys
 * are skipped. A null or absent positioning throws.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCompositionCustomDto_ApiBoardDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiCompositionCustomDto.ApiBoardDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("positioning")

  private val positioningAdapter:
      JsonAdapter<List<ApiCompositionCustomDto.ApiBoardPositioningDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiCompositionCustomDto.ApiBoardPositioningDto::class.java), emptySet(), "positioning")

  override fun fromJson(reader: JsonReader): ApiCompositionCustomDto.ApiBoardDto {
    var positioning: List<ApiCompositionCustomDto.ApiBoardPositioningDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only null is rejected here.
        0 -> positioning = positioningAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("positioning", "positioning", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing check runs after endObject, so an object with only unknown keys fails here.
    return ApiCompositionCustomDto.ApiBoardDto(
        positioning = positioning ?: throw Util.missingProperty("positioning", "positioning",
            reader)
    )
  }

  /**
   * A null value throws; nullability has to come from a nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: ApiCompositionCustomDto.ApiBoardDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("positioning")
    positioningAdapter.toJson(writer, value.positioning)
    writer.endObject()
  }

  override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("ApiCompositionCustomDto.ApiBoardDto").append(')') }
}
