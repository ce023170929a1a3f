/*
 * Maps ApiItemAlternativesForChampionDto to and from a JSON object with champion and items keys.
 * The champion goes to the ApiChampionDto adapter and the list to an adapter built for a List of
 * ApiItemDto. Both keys are required and unknown keys are skipped. Output always puts champion
 * before items.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiItemAlternativesForChampionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiItemAlternativesForChampionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("champion", "items")

  private val championAdapter: JsonAdapter<ApiChampionDto> =
      moshi.adapter(ApiChampionDto::class.java, emptySet(), "champion")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone loses to
   * erasure, so Moshi can read every element with the ApiItemDto adapter.
   */
  private val itemsAdapter: JsonAdapter<List<ApiChampionDto.ApiItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiChampionDto.ApiItemDto::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): ApiItemAlternativesForChampionDto {
    var champion: ApiChampionDto? = null

    var items: List<ApiChampionDto.ApiItemDto>? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> champion = championAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("champion", "champion", reader)

        // An empty JSON array is accepted and yields an empty list; only null or a missing key
        // fails.
        1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiItemAlternativesForChampionDto(
        champion = champion ?: throw Util.missingProperty("champion", "champion", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiItemAlternativesForChampionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("champion")
    championAdapter.toJson(writer, value.champion)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  /**
   * 55 equals the length of the produced string, so the builder is sized exactly once.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ApiItemAlternativesForChampionDto").append(')') }
}
