/*
 * Reads and writes ShareImageResponseDtoV2 as a JSON object whose only known key, urls, is handled
 * by a List<String> adapter from Moshi. Unrecognised keys are skipped when reading.
 */
package com.solvirex.tacter.tft.commons.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ShareImageResponseDtoV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<ShareImageResponseDtoV2>() {
  /**
   * selectName returns 0 for urls, which matches the only numbered branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("urls")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "urls")

  public override fun fromJson(reader: JsonReader): ShareImageResponseDtoV2 {
    var urls: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> urls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls", "urls",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent urls key throws missingProperty here. An explicit null was already rejected by
    // unexpectedNull in the loop, so the result never holds a null list.
    return ShareImageResponseDtoV2(
        urls = urls ?: throw Util.missingProperty("urls", "urls", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ShareImageResponseDtoV2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urls")
    listOfStringAdapter.toJson(writer, value.urls)
    writer.endObject()
  }

  /**
   * 50 is only an initial capacity. The 45-character result (21 + 23 + 1) fits within it.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ShareImageResponseDtoV2").append(')') }
}
