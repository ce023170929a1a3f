/*
 * Converts LOLMatchChampionDto to and from a JSON object with Moshi. fromJson gathers championId,
 * name, level and iconURL in any order and then checks that all four are present. An explicit null
 * fails right away, a missing key fails when the DTO is built, and unknown keys are skipped.
 * toJson always writes the four keys in a fixed order. Three of the fields share one String
 * adapter, and level uses an Int adapter.
 */
package com.solvirex.tacter.tft.lol.data.champions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LOLMatchChampionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LOLMatchChampionDto>() {
  /**
   * The indexes of these names (0 to 3) are the keys of the when branches below, so changing this
   * list means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("championId", "name", "level",
      "iconURL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "championId")

  /**
   * level is the only Int field, so a string where the level number should be fails in this
   * adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

  override fun toString(): String = "GeneratedJsonAdapter(LOLMatchChampionDto)"

  override fun fromJson(reader: JsonReader): LOLMatchChampionDto {
    var championId: String? = null
    var name: String? = null
    var level: Int? = null
    var iconURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> championId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("championId",
            "championId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        3 -> iconURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconURL",
            "iconURL", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so the loop continues at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key keeps its last value, and any of the four left null after the loop throws
    // missingProperty with that field's name.
    return LOLMatchChampionDto(
        championId = championId ?: throw Util.missingProperty("championId", "championId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        iconURL = iconURL ?: throw Util.missingProperty("iconURL", "iconURL", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LOLMatchChampionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as the options list.
    writer.beginObject()
    writer.name("championId")
    stringAdapter.toJson(writer, value_.championId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("iconURL")
    stringAdapter.toJson(writer, value_.iconURL)
    writer.endObject()
  }
}
