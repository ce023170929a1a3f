/*
 * Converts JSON objects to LOLItemDto and back. fromJson walks the object's names once and matches
 * each by index against a fixed option list. It stores values in nullable locals and builds the
 * DTO only after the object closes, so the field order in the input does not matter. toJson writes
 * the five fields in a fixed order, using one string adapter and one boolean adapter obtained from
 * Moshi at construction.
 */
package com.solvirex.tacter.tft.lol.data.items.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LOLItemDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LOLItemDto>() {
  /**
   * Indexes 0 to 4 follow this order, and the when branches in fromJson rely on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "name", "iconURL",
      "isMythic", "isTrinket")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemId")

  /**
   * Requested as the primitive boolean type; isTrinket reuses the same adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMythic")

  override fun fromJson(reader: JsonReader): LOLItemDto {
    var itemId: String? = null
    var name: String? = null
    var iconURL: String? = null
    var isMythic: Boolean? = null
    var isTrinket: Boolean? = null
    reader.beginObject()
    // A repeated name is not rejected; its later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known field throws unexpectedNull at once instead of leaving the local
        // null.
        0 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> iconURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconURL",
            "iconURL", reader)
        3 -> isMythic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMythic",
            "isMythic", reader)
        4 -> isTrinket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTrinket",
            "isTrinket", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next name, e.g. an extra "price":
          // 300 pair is discarded whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means the name never appeared, e.g. an object lacking
    // isTrinket throws missingProperty for isTrinket.
    return LOLItemDto(
        itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        iconURL = iconURL ?: throw Util.missingProperty("iconURL", "iconURL", reader),
        isMythic = isMythic ?: throw Util.missingProperty("isMythic", "isMythic", reader),
        isTrinket = isTrinket ?: throw Util.missingProperty("isTrinket", "isTrinket", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LOLItemDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    stringAdapter.toJson(writer, value.itemId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("iconURL")
    stringAdapter.toJson(writer, value.iconURL)
    writer.name("isMythic")
    booleanAdapter.toJson(writer, value.isMythic)
    writer.name("isTrinket")
    booleanAdapter.toJson(writer, value.isTrinket)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LOLItemDto)"
}
