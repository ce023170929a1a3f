/*
 * Converts ShareImageBodyDtoV2 to and from a JSON object with the keys type, id and
 * additionalInfo. Values are handled by a String adapter and a Map<String, String> adapter
 * obtained from the Moshi instance. Reading stores each recognised key in a nullable local and
 * builds the data class only after the object closes. Writing emits the three keys in a fixed
 * order.
 */
package com.solvirex.tacter.tft.commons.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ShareImageBodyDtoV2JsonAdapter(moshi: Moshi) : JsonAdapter<ShareImageBodyDtoV2>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "additionalInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "additionalInfo")

  public override fun fromJson(reader: JsonReader): ShareImageBodyDtoV2 {
    var type: String? = null
    var id: String? = null
    var additionalInfo: Map<String, String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> additionalInfo = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalInfo",
            "additionalInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and raises missingProperty here. An explicit
    // JSON null was already rejected by unexpectedNull inside the loop, so no null can reach the
    // constructor.
    return ShareImageBodyDtoV2(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        additionalInfo = additionalInfo ?: throw Util.missingProperty("additionalInfo",
            "additionalInfo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ShareImageBodyDtoV2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("additionalInfo")
    mapAdapter.toJson(writer, value.additionalInfo)
    writer.endObject()
  }

  /**
   * 41 is the exact result length: 21 characters for the prefix, 19 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ShareImageBodyDtoV2").append(')') }
}
