/*
 * Parses and writes LOLSummonerMatchListResponseDto, the outer object of the match list response.
 * Its matches list is decoded element by element through the adapter Moshi provides for
 * LOLSummonerMatchDto. As a result, a single malformed match, such as one lacking an id, fails the
 * whole response rather than being dropped.
 */
package com.solvirex.tacter.tft.lol.data.matchlist.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LOLSummonerMatchListResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LOLSummonerMatchListResponseDto>() {
  /**
   * cursedMatches is index 0 and matches is index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cursedMatches", "matches")

  private val cursedMatchesAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cursedMatches")

  /**
   * The element type is spelled out with Types.newParameterizedType because List's type argument
   * is erased at runtime.
   */
  private val matchesAdapter: JsonAdapter<List<LOLSummonerMatchDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LOLSummonerMatchDto::class.java), emptySet(), "matches")

  override fun fromJson(reader: JsonReader): LOLSummonerMatchListResponseDto {
    var cursedMatches: List<String>? = null
    var matches: List<LOLSummonerMatchDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted as an empty list, while a null value throws here.
          cursedMatches = cursedMatchesAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("cursedMatches", "cursedMatches", reader)
        }

        1 -> {
          matches = matchesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("matches", "matches", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both lists are required; a missing key throws with missingProperty, and only after the whole
    // object has been read.
    return LOLSummonerMatchListResponseDto(
	    cursedMatches = cursedMatches ?: throw Util.missingProperty("cursedMatches",
          "cursedMatches", reader),
	    matches = matches ?: throw Util.missingProperty("matches", "matches", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LOLSummonerMatchListResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cursedMatches")
    cursedMatchesAdapter.toJson(writer, value.cursedMatches)
    writer.name("matches")
    matchesAdapter.toJson(writer, value.matches)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LOLSummonerMatchListResponseDto").append(')') }
}
