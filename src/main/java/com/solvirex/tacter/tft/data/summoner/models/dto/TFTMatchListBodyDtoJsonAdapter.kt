/*
 * Converts TFTMatchListBodyDto to and from a JSON object whose one recognised key, "matchIds",
 * holds an array of strings decoded by a list adapter from the Moshi instance.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TFTMatchListBodyDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TFTMatchListBodyDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("matchIds")

  private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "matchIds")

  override fun fromJson(reader: JsonReader): TFTMatchListBodyDto {
    var matchIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 is recognised; any other key yields -1 and is skipped along with its value,
      // so {"matchIds":[],"x":{}} reads as an empty list.
      when (reader.selectName(options)) {
        0 -> matchIds = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchIds",
            "matchIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing matchIds throws here; an empty array is accepted and gives an empty list.
    return TFTMatchListBodyDto(
        matchIds = matchIds ?: throw Util.missingProperty("matchIds", "matchIds", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: TFTMatchListBodyDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchIds")
    listAdapter.toJson(writer, value.matchIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TFTMatchListBodyDto").append(')') }
}
