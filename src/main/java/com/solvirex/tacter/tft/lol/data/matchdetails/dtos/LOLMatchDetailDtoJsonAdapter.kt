/*
 * Converts JSON objects to LOLMatchDetailDto and back, handing each team object to a
 * LOLMatchTeamDto adapter taken from the same Moshi instance. fromJson matches names by index
 * against a fixed option list and stores them in nullable locals in whatever order they arrive. It
 * builds the DTO only after the closing brace and throws if any of the six fields was null or
 * absent. toJson writes the six names in declaration order, so the output order is fixed whatever
 * the input order was.
 */
package com.solvirex.tacter.tft.lol.data.matchdetails.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LOLMatchDetailDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LOLMatchDetailDto>() {
  /**
   * Indexes 0 to 5 map to the when branches in fromJson: blueTeam is 4 and redTeam is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("matchId", "type", "playedAt",
      "length", "blueTeam", "redTeam")

  /**
   * One string adapter serves matchId, type and playedAt.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "matchId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "length")

  /**
   * One team adapter is shared by blueTeam and redTeam, so both sides are parsed and written the
   * same way.
   */
  private val matchTeamDtoAdapter: JsonAdapter<LOLMatchTeamDto> =
      moshi.adapter(LOLMatchTeamDto::class.java, emptySet(), "blueTeam")

  override fun fromJson(reader: JsonReader): LOLMatchDetailDto {
    var matchId: String? = null
    var type: String? = null
    var playedAt: String? = null
    var length: Double? = null
    var blueTeam: LOLMatchTeamDto? = null
    var redTeam: LOLMatchTeamDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well keeps the reader aligned on the next name; a nested
          // unknown object is skipped whole.
          reader.skipValue()
        }
        0 -> matchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
            "matchId", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> playedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playedAt",
            "playedAt", reader)
        3 -> length = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length",
            "length", reader)
        // If a nested team fails to parse, its exception propagates out of this call and no DTO is
        // built.
        4 -> blueTeam = matchTeamDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blueTeam",
            "blueTeam", reader)
        5 -> redTeam = matchTeamDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redTeam",
            "redTeam", reader)
      }
    }
    reader.endObject()
    // Missing fields are checked in parameter order, so if both matchId and redTeam are absent,
    // the error names matchId.
    return LOLMatchDetailDto(
        matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        playedAt = playedAt ?: throw Util.missingProperty("playedAt", "playedAt", reader),
        length = length ?: throw Util.missingProperty("length", "length", reader),
        blueTeam = blueTeam ?: throw Util.missingProperty("blueTeam", "blueTeam", reader),
        redTeam = redTeam ?: throw Util.missingProperty("redTeam", "redTeam", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LOLMatchDetailDto?) {
    // A null top-level value throws here; callers that may pass null need the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchId")
    stringAdapter.toJson(writer, value.matchId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("playedAt")
    stringAdapter.toJson(writer, value.playedAt)
    writer.name("length")
    doubleAdapter.toJson(writer, value.length)
    writer.name("blueTeam")
    // Each team is written as a nested object through the shared team adapter.
    matchTeamDtoAdapter.toJson(writer, value.blueTeam)
    writer.name("redTeam")
    matchTeamDtoAdapter.toJson(writer, value.redTeam)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LOLMatchDetailDto)"
}
