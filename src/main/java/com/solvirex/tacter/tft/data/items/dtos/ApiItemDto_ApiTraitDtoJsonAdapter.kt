/*
 * Reads and writes ApiItemDto.ApiTraitDto objects with Moshi. fromJson walks the object once,
 * sends each recognised key to the String or Int adapter, and skips all others. It then constructs
 * the trait after endObject, while toJson emits the same five keys in the same order. Every field
 * is required, so a trait is built only when all five keys were present and non-null.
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
public class ApiItemDto_ApiTraitDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiItemDto.ApiTraitDto>() {
  /**
   * This order fixes the branch numbers in fromJson, from traitPk at 0 through iconName at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("traitPk", "traitId", "name",
      "iconURL", "iconName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "traitPk")

  /**
   * traitId is the only numeric field and is read as a primitive int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "traitId")

  /**
   * Example: {"traitPk":"a","traitId":null} fails at once with unexpectedNull for traitId.
   * {"traitPk":"a","traitId":3}, with every other key missing, fails after endObject with
   * missingProperty for name, because the checks run in declaration order. A repeated key keeps
   * its last value.
   */
  public override fun fromJson(reader: JsonReader): ApiItemDto.ApiTraitDto {
    var traitPk: String? = null
    var traitId: Int? = null
    var name: String? = null
    var iconURL: String? = null
    var iconName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          traitPk = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("traitPk", "traitPk", reader)
        }
        1 -> {
          traitId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("traitId", "traitId", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
          iconURL = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("iconURL", "iconURL", reader)
        }
        4 -> {
          iconName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("iconName", "iconName", reader)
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
    // Reaching this point does not mean every key was seen. Each elvis check below is the only
    // guard against an absent field.
    return ApiItemDto.ApiTraitDto(
        traitPk = traitPk ?: throw Util.missingProperty("traitPk", "traitPk", reader),
        traitId = traitId ?: throw Util.missingProperty("traitId", "traitId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        iconURL = iconURL ?: throw Util.missingProperty("iconURL", "iconURL", reader),
        iconName = iconName ?: throw Util.missingProperty("iconName", "iconName", reader)
    )
  }

  /**
   * Writes every field, since none of the five is optional and there is no key to leave out.
   */
  public override fun toJson(writer: JsonWriter, value: ApiItemDto.ApiTraitDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("traitPk")
    stringAdapter.toJson(writer, value.traitPk)
    writer.name("traitId")
    intAdapter.toJson(writer, value.traitId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("iconURL")
    stringAdapter.toJson(writer, value.iconURL)
    writer.name("iconName")
    stringAdapter.toJson(writer, value.iconName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ApiItemDto.ApiTraitDto").append(')') }
}
