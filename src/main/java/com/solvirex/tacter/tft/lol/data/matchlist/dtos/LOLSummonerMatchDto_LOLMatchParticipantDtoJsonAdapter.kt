/*
 * Reads and writes the entries of a match's allPlayers list, each an object with an integer
 * championId and a string iconURL. fromJson maps keys through the two-entry name table, skips
 * unknown keys, and requires both keys to be present and non-null. toJson writes the two keys back
 * under the same names.
 */
package com.solvirex.tacter.tft.lol.data.matchlist.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LOLSummonerMatchDto_LOLMatchParticipantDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LOLSummonerMatchDto.LOLMatchParticipantDto>() {
  /**
   * Index 0 is championId and index 1 is iconURL, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("championId", "iconURL")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "championId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iconURL")

  override fun fromJson(reader: JsonReader): LOLSummonerMatchDto.LOLMatchParticipantDto {
    var championId: Int? = null
    var iconURL: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          championId = intAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("championId", "championId", reader)
        }

        1 -> {
          iconURL = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("iconURL", "iconURL", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"championId":5} reaches here with iconURL still null and fails with
    // missingProperty.
    return LOLSummonerMatchDto.LOLMatchParticipantDto(
	    championId = championId ?: throw Util.missingProperty("championId", "championId", reader),
	    iconURL = iconURL ?: throw Util.missingProperty("iconURL", "iconURL", reader)
    )
  }

  /**
   * Throws on a null participant instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: LOLSummonerMatchDto.LOLMatchParticipantDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("championId")
    intAdapter.toJson(writer, value.championId)
    writer.name("iconURL")
    stringAdapter.toJson(writer, value.iconURL)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("LOLSummonerMatchDto.LOLMatchParticipantDto").append(')') }
}
