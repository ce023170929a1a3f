/*
 * Converts ApiItemPriorityDto to and from JSON with the required keys index, baseItem and
 * combinedItem. Because both item fields share a type, one item adapter serves them both. fromJson
 * collects values in whatever order the keys arrive and builds the object only once the JSON
 * object closes. toJson writes the three keys in declaration order.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiItemPriorityDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiItemPriorityDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("index", "baseItem",
      "combinedItem")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "index")

  /**
   * Requested under the name baseItem, yet reused for combinedItem, so any change to this adapter
   * affects both fields.
   */
  private val itemAdapter: JsonAdapter<ApiChampionDto.ApiItemDto> =
      moshi.adapter(ApiChampionDto.ApiItemDto::class.java, emptySet(), "baseItem")

  override fun fromJson(reader: JsonReader): ApiItemPriorityDto {
    var index: Int? = null
    var baseItem: ApiChampionDto.ApiItemDto? = null
    var combinedItem: ApiChampionDto.ApiItemDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An index of 0 or a negative number is accepted as is; only a null or a value that is not
        // an integer fails.
        0 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        1 -> baseItem = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseItem",
            "baseItem", reader)
        2 -> combinedItem = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("combinedItem",
            "combinedItem", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that stayed null through the loop means its key never appeared, and missingProperty
    // reports the first such field in argument order.
    return ApiItemPriorityDto(
        index = index ?: throw Util.missingProperty("index", "index", reader),
        baseItem = baseItem ?: throw Util.missingProperty("baseItem", "baseItem", reader),
        combinedItem = combinedItem ?: throw Util.missingProperty("combinedItem", "combinedItem",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiItemPriorityDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    intAdapter.toJson(writer, value.index)
    writer.name("baseItem")
    itemAdapter.toJson(writer, value.baseItem)
    writer.name("combinedItem")
    itemAdapter.toJson(writer, value.combinedItem)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApiItemPriorityDto").append(')') }
}
