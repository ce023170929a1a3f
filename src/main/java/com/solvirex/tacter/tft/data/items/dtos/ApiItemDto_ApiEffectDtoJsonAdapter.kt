/*
 * Reads and writes ApiItemDto.ApiEffectDto objects with Moshi. fromJson fills nullable locals key
 * by key, skips unknown keys, and constructs the effect after the closing brace. toJson writes all
 * four fields back in declaration order. name and value are required, while iconURL and color may
 * be null or absent.
 */
package com.solvirex.tacter.tft.data.items.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "unused",
  "UNUSED_ANONYMOUS_PARAMETER",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
)
public class ApiItemDto_ApiEffectDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiItemDto.ApiEffectDto>() {
  /**
   * Indices 0 to 3 map to the when branches in fromJson, so changing this order means renumbering
   * them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "iconURL",
      "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Serves both iconURL and color. Unlike stringAdapter, its result is never checked, so a JSON
   * null passes through without error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iconURL")

  public override fun fromJson(reader: JsonReader): ApiItemDto.ApiEffectDto {
    var name: String? = null
    var value_: String? = null
    var iconURL: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        2 -> {
          // An explicit null and a missing key end the same way, with the field left null.
          iconURL = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          color = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader at the next name, even when the unknown
          // value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No parameter has a default, so the constructor is always called directly. A missing name or
    // value throws here, after the loop has already finished.
    return ApiItemDto.ApiEffectDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        iconURL = iconURL,
        color = color
    )
  }

  /**
   * Writes the four keys in the same order as options.
   */
  public override fun toJson(writer: JsonWriter, value: ApiItemDto.ApiEffectDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("iconURL")
    nullableStringAdapter.toJson(writer, value.iconURL)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ApiItemDto.ApiEffectDto").append(')') }
}
