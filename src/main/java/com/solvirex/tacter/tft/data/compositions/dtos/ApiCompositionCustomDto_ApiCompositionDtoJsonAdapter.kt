/*
 * Reads and writes one composition entry, made of a champion key and a list of item strings. Both
 * fields are required. A null value throws at once, and a missing one throws after the object
 * ends. Unknown keys are skipped, and toJson writes championPk before items.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiCompositionCustomDto_ApiCompositionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiCompositionCustomDto.ApiCompositionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("championPk", "items")

  private val championPkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "championPk")

  /**
   * Requested for List<String> as a parameterized type, so Moshi builds a list adapter around its
   * String adapter.
   */
  private val itemsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): ApiCompositionCustomDto.ApiCompositionDto {
    var championPk: String? = null
    var items: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> championPk = championPkAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("championPk", "championPk", reader)
        // An empty array passes as an empty list; only a null list is rejected here.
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
    // A repeated key keeps its last value, and a missing championPk is reported before a missing
    // items.
    return ApiCompositionCustomDto.ApiCompositionDto(
        championPk = championPk ?: throw Util.missingProperty("championPk", "championPk", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  /**
   * A null value throws NullPointerException; wrap the adapter in nullSafe() to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ApiCompositionCustomDto.ApiCompositionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("championPk")
    championPkAdapter.toJson(writer, value.championPk)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(88) {
      append("GeneratedJsonAdapter(").append("ApiCompositionCustomDto.ApiCompositionDto")
          .append(')') }
}
