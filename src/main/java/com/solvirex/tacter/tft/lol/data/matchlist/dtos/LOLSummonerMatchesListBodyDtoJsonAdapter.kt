/*
 * Maps LOLSummonerMatchesListBodyDto to and from a JSON object holding one matchIds array of
 * strings. Reading checks each name against a prebuilt option table and hands the array to a Moshi
 * list adapter. The DTO is built only once the object is closed. Writing emits that same single
 * field.
 */
package com.solvirex.tacter.tft.lol.data.matchlist.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LOLSummonerMatchesListBodyDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LOLSummonerMatchesListBodyDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("matchIds")

  private val matchIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "matchIds")

  public override fun fromJson(reader: JsonReader): LOLSummonerMatchesListBodyDto {
    var matchIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, and a repeated matchIds key overwrites the earlier
        // value.
        0 -> matchIds = matchIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchIds",
            "matchIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next name, so
          // {"matchIds":["a"],"x":1} still yields ["a"].
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {} reaches this point with matchIds still null and throws for the missing
    // property.
    return LOLSummonerMatchesListBodyDto(
        matchIds = matchIds ?: throw Util.missingProperty("matchIds", "matchIds", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LOLSummonerMatchesListBodyDto?): Unit {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("matchIds")
    matchIdsAdapter.toJson(writer, value_.matchIds)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(LOLSummonerMatchesListBodyDto)"
}
