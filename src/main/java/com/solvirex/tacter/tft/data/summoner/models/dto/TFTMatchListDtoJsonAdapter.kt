/*
 * Maps TFTMatchListDto to and from a JSON object carrying one required array of strings under
 * "matchIds", delegating element decoding to a List<String> adapter from Moshi.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TFTMatchListDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TFTMatchListDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("matchIds")

  private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "matchIds")

  override fun fromJson(reader: JsonReader): TFTMatchListDto {
    var matchIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key other than matchIds yields -1; if matchIds is repeated, the last array read is kept.
      when (reader.selectName(options)) {
        // Only a JSON null as the whole value throws here; an empty array passes.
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
    // Construction waits for endObject, so the key may appear anywhere among other keys.
    return TFTMatchListDto(
        matchIds = matchIds ?: throw Util.missingProperty("matchIds", "matchIds", reader)
    )
  }

  /**
   * Output always has exactly one key, regardless of which extra keys were skipped on input.
   */
  override fun toJson(writer: JsonWriter, value: TFTMatchListDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchIds")
    listAdapter.toJson(writer, value.matchIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TFTMatchListDto").append(')') }
}
