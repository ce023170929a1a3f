/*
 * Converts the match response wrapper between JSON and TFTMatchResponseDto by handing its single
 * matches array to a list adapter from the Moshi instance, which decodes each
 * TFTMatchParticipantDto element. Unknown keys are skipped, and a null or missing matches key
 * throws.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TFTMatchResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TFTMatchResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("matches")

  private val matchesAdapter: JsonAdapter<List<TFTMatchParticipantDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TFTMatchParticipantDto::class.java),
      emptySet(), "matches")

  override fun fromJson(reader: JsonReader): TFTMatchResponseDto {
    var matches: List<TFTMatchParticipantDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted and yields an empty list; only a JSON null is rejected
          // here.
          matches = matchesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matches",
              "matches", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed, so a missing matches key fails here rather
    // than inside the loop.
    return TFTMatchResponseDto(
        matches = matches ?: throw Util.missingProperty("matches", "matches", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TFTMatchResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matches")
    matchesAdapter.toJson(writer, value.matches)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TFTMatchResponseDto").append(')') }
}
