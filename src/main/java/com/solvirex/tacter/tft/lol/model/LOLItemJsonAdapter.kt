/*
 * Reads and writes LOLItem as a JSON object with Moshi, using one shared String adapter and one
 * Boolean adapter taken from the Moshi instance at construction. fromJson collects fields into
 * nullable locals, skipping unknown names, and builds the item only after the object closes.
 * toJson writes the five properties in a fixed order.
 */
package com.solvirex.tacter.tft.lol.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LOLItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LOLItem>() {
  /**
   * selectName returns the index of the matched name in this list, and the when branches below
   * must match that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "name", "iconUrl",
      "isMythic", "isTrinket")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemId")

  /**
   * Shared by isMythic and isTrinket; it requests the primitive boolean type, and each branch
   * rejects a JSON null itself.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMythic")

  override fun fromJson(reader: JsonReader): LOLItem {
    var itemId: String? = null
    var name: String? = null
    var iconUrl: String? = null
    // The Booleans are nullable locals so that a missing isMythic or isTrinket is detected rather
    // than silently taken as false.
    var isMythic: Boolean? = null
    var isTrinket: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
            reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        2 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
            "iconUrl", reader)

        3 -> isMythic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMythic",
            "isMythic", reader)

        4 -> isTrinket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTrinket",
            "isTrinket", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five fields are required and none has a default, so any name never seen throws
    // missingProperty here; unknown extra names were already skipped in the loop.
    return LOLItem(
        itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
        isMythic = isMythic ?: throw Util.missingProperty("isMythic", "isMythic", reader),
        isTrinket = isTrinket ?: throw Util.missingProperty("isTrinket", "isTrinket", reader)
    )
  }

  /**
   * Null is rejected; callers that need JSON null must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value`: LOLItem?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    stringAdapter.toJson(writer, value.itemId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.name("isMythic")
    booleanAdapter.toJson(writer, value.isMythic)
    writer.name("isTrinket")
    booleanAdapter.toJson(writer, value.isTrinket)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LOLItem").append(')') }
}
