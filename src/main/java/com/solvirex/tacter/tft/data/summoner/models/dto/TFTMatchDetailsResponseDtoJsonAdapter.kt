/*
 * Converts TFTMatchDetailsResponseDto to and from a JSON object with the keys "match" and
 * "summoners", handing each value to a nested adapter obtained from the Moshi instance at
 * construction. Reading fills two nullable locals while scanning keys and builds the object only
 * after the closing brace, so both keys are required.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TFTMatchDetailsResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TFTMatchDetailsResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("match", "summoners")

  private val matchAdapter: JsonAdapter<TFTMatchDto> = moshi.adapter(TFTMatchDto::class.java,
      emptySet(), "match")

  private val summonersAdapter: JsonAdapter<List<TFTMatchSummonerDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TFTMatchSummonerDto::class.java),
      emptySet(), "summoners")

  override fun fromJson(reader: JsonReader): TFTMatchDetailsResponseDto {
    var match: TFTMatchDto? = null
    var summoners: List<TFTMatchSummonerDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 or 1 by position in options and -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> match = matchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("match", "match",
            reader)
        1 -> summoners = summonersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summoners",
            "summoners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here, after endObject, whereas an explicit JSON null has already failed
    // inside the loop.
    return TFTMatchDetailsResponseDto(
        match = match ?: throw Util.missingProperty("match", "match", reader),
        summoners = summoners ?: throw Util.missingProperty("summoners", "summoners", reader)
    )
  }

  /**
   * Writes match before summoners, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value: TFTMatchDetailsResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("match")
    matchAdapter.toJson(writer, value.match)
    writer.name("summoners")
    summonersAdapter.toJson(writer, value.summoners)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TFTMatchDetailsResponseDto").append(')') }
}
