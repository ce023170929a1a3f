/*
 * Converts a composition-details text block between JSON and
 * ApiCompositionDetailsSectionDto.TextBlock, handing each field to a type-specific adapter
 * obtained once from Moshi when this adapter is built and reused on every call. fromJson accepts
 * the keys in any order, collects their values in local nullables, and builds the block only after
 * the closing brace. toJson writes the five keys back in a fixed order. The nested data object is
 * read and written by the data adapter, so its shape is checked there and not here.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompositionDetailsSectionDto_TextBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiCompositionDetailsSectionDto.TextBlock>() {
  /**
   * selectName returns the position of a matched key in this list, so the when branches below
   * depend on this order; reordering the names without renumbering the branches would send values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "index",
      "onlyPaid", "data")

  /**
   * Shared by title and subtitle; either may be absent or null and then stays null in the result.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "index")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "onlyPaid")

  private val dataAdapter: JsonAdapter<ApiCompositionDetailsSectionDto.TextBlock.Data> =
      moshi.adapter(ApiCompositionDetailsSectionDto.TextBlock.Data::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.TextBlock {
    var title: String? = null
    var subtitle: String? = null
    var index: Int? = null
    var onlyPaid: Boolean? = null
    var data: ApiCompositionDetailsSectionDto.TextBlock.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> subtitle = stringAdapter.fromJson(reader)
        // An explicit JSON null for index, onlyPaid or data fails here with unexpectedNull, while
        // a key that never appears is caught after the loop by missingProperty, so the two errors
        // tell null apart from absence.
        2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        3 -> onlyPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlyPaid",
            "onlyPaid", reader)
        4 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiCompositionDetailsSectionDto.TextBlock(
        title = title,
        subtitle = subtitle,
        index = index ?: throw Util.missingProperty("index", "index", reader),
        onlyPaid = onlyPaid ?: throw Util.missingProperty("onlyPaid", "onlyPaid", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiCompositionDetailsSectionDto.TextBlock?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("index")
    intAdapter.toJson(writer, value.index)
    writer.name("onlyPaid")
    booleanAdapter.toJson(writer, value.onlyPaid)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * The capacity 63 is the exact length of the result: 21 characters of prefix, 41 of type name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(63) {
    append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.TextBlock").append(')')
  }
}
