/*
 * Converts ApiCompositionDetailsSectionDto.Core.Data, a pair of required lists of TraitCount and
 * ApiChampionDto, to and from a JSON object. Each list goes through a parameterized List adapter
 * obtained from Moshi once in the constructor. fromJson returns only after both keys have been
 * read with non-null values.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.solvirex.tacter.tft.model.TraitCount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_Core_DataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCompositionDetailsSectionDto.Core.Data>() {
  val options: JsonReader.Options = JsonReader.Options.of("traits", "champions")

  /**
   * Trait entries use the model type TraitCount directly rather than an API DTO, so their JSON
   * shape is whatever Moshi's adapter for TraitCount expects.
   */
  val traitsAdapter: JsonAdapter<List<TraitCount>> = moshi.adapter(Types.newParameterizedType(List::class.java, TraitCount::class.java),
      emptySet(), "traits")

  val championsAdapter: JsonAdapter<List<ApiChampionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiChampionDto::class.java),
      emptySet(), "champions")

  /**
   * Key order in the JSON does not matter, since selectName maps traits to 0 and champions to 1. A
   * duplicate key keeps the last list read, and a missing or null list throws.
   */
  override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.Core.Data {
    var traits: List<TraitCount>? = null
    var champions: List<ApiChampionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> traits = traitsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("traits", "traits", reader)
        1 -> champions = championsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("champions", "champions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiCompositionDetailsSectionDto.Core.Data(
        traits = traits ?: throw Util.missingProperty("traits", "traits", reader),
        champions = champions ?: throw Util.missingProperty("champions", "champions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiCompositionDetailsSectionDto.Core.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("traits")
    traitsAdapter.toJson(writer, value.traits)
    writer.name("champions")
    championsAdapter.toJson(writer, value.champions)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.Core.Data")
      append(')') }
}
