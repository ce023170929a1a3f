/*
 * Maps LOLSummonerProfileResponseDto to and from a JSON object with one msg string. fromJson
 * matches names by option index and reads msg through Moshi's String adapter. It skips every other
 * name and checks for msg only after endObject. toJson writes msg alone.
 */
package com.solvirex.tacter.tft.lol.data.profile.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LOLSummonerProfileResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LOLSummonerProfileResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msg")

  private val msgAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msg")

  public override fun fromJson(reader: JsonReader): LOLSummonerProfileResponseDto {
    var msg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is msg, as listed in options, and a JSON null value throws rather than being
        // stored.
        0 -> msg = msgAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without msg, such as {"other":1}, fails here.
    return LOLSummonerProfileResponseDto(
        msg = msg ?: throw Util.missingProperty("msg", "msg", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LOLSummonerProfileResponseDto?): Unit {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("msg")
    msgAdapter.toJson(writer, value_.msg)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(LOLSummonerProfileResponseDto)"
}
