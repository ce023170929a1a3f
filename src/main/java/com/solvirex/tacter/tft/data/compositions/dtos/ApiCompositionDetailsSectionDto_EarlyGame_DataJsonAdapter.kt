/*
 * Converts ApiCompositionDetailsSectionDto.EarlyGame.Data, which holds one required list of
 * champions, to and from JSON through a List<ApiChampionDto> adapter obtained from Moshi.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_EarlyGame_DataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCompositionDetailsSectionDto.EarlyGame.Data>() {
  val options: JsonReader.Options = JsonReader.Options.of("champions")

  val championsAdapter: JsonAdapter<List<ApiChampionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiChampionDto::class.java),
      emptySet(), "champions")

  /**
   * With a single option, selectName returns 0 for champions and -1 for anything else. Unknown
   * keys have both name and value skipped so the reader stays aligned. An object that lacks
   * champions, or gives it as null, throws; an empty array gives an empty list.
   */
  override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.EarlyGame.Data {
    var champions: List<ApiChampionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> champions = championsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("champions", "champions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiCompositionDetailsSectionDto.EarlyGame.Data(
        champions = champions ?: throw Util.missingProperty("champions", "champions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiCompositionDetailsSectionDto.EarlyGame.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("champions")
    championsAdapter.toJson(writer, value.champions)
    writer.endObject()
  }

  /**
   * The number passed to buildString is only the builder's initial capacity; the result is the
   * adapter label with the class name in parentheses.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.EarlyGame.Data")
      append(')') }
}
