/*
 * Maps the data object of the counters section to and from
 * ApiCompositionDetailsSectionDto.CompositionCounters.Data. That object holds three required
 * lists: champions, items and traits. Each list goes through its own List adapter built with
 * Types.newParameterizedType, so element conversion is left to whatever adapters Moshi has for
 * ApiChampionDto and its nested item and trait types. fromJson needs all three keys, and toJson
 * writes them in the order champions, items, traits.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_CompositionCounters_DataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCompositionDetailsSectionDto.CompositionCounters.Data>() {
  val options: JsonReader.Options = JsonReader.Options.of("champions", "items", "traits")

  /**
   * The parameterized type keeps the element class at runtime, so Moshi supplies an adapter that
   * builds a List of ApiChampionDto rather than a list of raw values.
   */
  val championsAdapter: JsonAdapter<List<ApiChampionDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiChampionDto::class.java),
      emptySet(), "champions")

  val itemsAdapter: JsonAdapter<List<ApiChampionDto.ApiItemDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiChampionDto.ApiItemDto::class.java),
      emptySet(), "items")

  val traitsAdapter: JsonAdapter<List<ApiChampionDto.ApiTraitDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiChampionDto.ApiTraitDto::class.java),
      emptySet(), "traits")

  /**
   * All three lists are required. An explicit null fails with unexpectedNull as soon as it is
   * read, and an absent key fails after endObject with missingProperty, so an empty array is the
   * only way to send no entries. Keys outside the three names are skipped.
   */
  override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.CompositionCounters.Data {
    var champions: List<ApiChampionDto>? = null
    var items: List<ApiChampionDto.ApiItemDto>? = null
    var traits: List<ApiChampionDto.ApiTraitDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> champions = championsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("champions", "champions", reader)
        1 -> items = itemsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        2 -> traits = traitsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("traits", "traits", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiCompositionDetailsSectionDto.CompositionCounters.Data(
        champions = champions ?: throw Util.missingProperty("champions", "champions", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        traits = traits ?: throw Util.missingProperty("traits", "traits", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiCompositionDetailsSectionDto.CompositionCounters.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("champions")
    championsAdapter.toJson(writer, value.champions)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.name("traits")
    traitsAdapter.toJson(writer, value.traits)
    writer.endObject()
  }

  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.CompositionCounters.Data")
      append(')') }
}
