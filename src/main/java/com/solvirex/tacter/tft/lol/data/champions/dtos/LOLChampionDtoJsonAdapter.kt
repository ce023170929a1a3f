/*
 * Converts LOLChampionDto to and from a JSON object with Moshi. fromJson reads keys in any order
 * into nullable locals, matching names through the precomputed options, then builds the DTO. It
 * throws when any of the five fields is an explicit null or is absent. toJson writes all five
 * fields in a fixed order. A String adapter and an Int adapter taken from the Moshi instance
 * handle the values.
 */
package com.solvirex.tacter.tft.lol.data.champions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LOLChampionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LOLChampionDto>() {
  /**
   * selectName returns a name's index in this list, so the order here must match the when branches
   * 0 to 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("patch", "championId",
      "name", "iconURL", "iconName")

  /**
   * This one String adapter serves patch, name, iconURL and iconName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "patch")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "championId")

  override fun toString(): String = "GeneratedJsonAdapter(LOLChampionDto)"

  override fun fromJson(reader: JsonReader): LOLChampionDto {
    var patch: String? = null
    var championId: Int? = null
    var name: String? = null
    var iconURL: String? = null
    var iconName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails right away, while a missing key is detected only after the
        // loop; a key that appears twice keeps its last value.
        0 -> patch = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patch", "patch",
            reader)
        1 -> championId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("championId",
            "championId", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> iconURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconURL",
            "iconURL", reader)
        4 -> iconName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconName",
            "iconName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping unknown keys lets extra fields in the payload pass without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object that has every key except iconName is read in full and then throws
    // missingProperty for iconName.
    return LOLChampionDto(
        patch = patch ?: throw Util.missingProperty("patch", "patch", reader),
        championId = championId ?: throw Util.missingProperty("championId", "championId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        iconURL = iconURL ?: throw Util.missingProperty("iconURL", "iconURL", reader),
        iconName = iconName ?: throw Util.missingProperty("iconName", "iconName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LOLChampionDto?) {
    if (value_ == null) {
      // Null is rejected here, so this adapter never writes a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the same order as the options list, whatever order they had when
    // read.
    writer.beginObject()
    writer.name("patch")
    stringAdapter.toJson(writer, value_.patch)
    writer.name("championId")
    intAdapter.toJson(writer, value_.championId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("iconURL")
    stringAdapter.toJson(writer, value_.iconURL)
    writer.name("iconName")
    stringAdapter.toJson(writer, value_.iconName)
    writer.endObject()
  }
}
