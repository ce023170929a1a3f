/*
 * Converts BriraFen.Stat to and from a JSON object with four required keys. statIcon goes through
 * the StatIcon adapter that Moshi provides. The three string keys share one String adapter.
 * fromJson skips unknown keys and rejects any null, then checks that every key appeared once the
 * object is closed. toJson writes the keys in the order of the options table.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BriraFen_StatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BriraFen.Stat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statIcon", "statColor", "name",
      "value")

  /**
   * Moshi resolves the adapter for StatIcon once, when this adapter is built. How icon values map
   * to JSON depends on that adapter.
   */
  private val statIconAdapter: JsonAdapter<BriraFen.Stat.StatIcon> =
      moshi.adapter(BriraFen.Stat.StatIcon::class.java, emptySet(), "statIcon")

  /**
   * Shared by statColor, name and value, although it was requested under the statColor field name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statColor")

  override fun fromJson(reader: JsonReader): BriraFen.Stat {
    var statIcon: BriraFen.Stat.StatIcon? = null
    var statColor: String? = null
    var name: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 goes to the StatIcon adapter and indices 1 to 3 go to the String adapter. For
      // example, the key "name" yields 2 and fills name.
      when (reader.selectName(options)) {
        0 -> statIcon = statIconAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statIcon", "statIcon", reader)
        1 -> statColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statColor", "statColor", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        3 -> value_ = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order. So if both "statColor" and "value" are absent, the error
    // names statColor.
    return BriraFen.Stat(
        statIcon = statIcon ?: throw Util.missingProperty("statIcon", "statIcon", reader),
        statColor = statColor ?: throw Util.missingProperty("statColor", "statColor", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BriraFen.Stat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statIcon")
    statIconAdapter.toJson(writer, value_.statIcon)
    writer.name("statColor")
    stringAdapter.toJson(writer, value_.statColor)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BriraFen.Stat)"
}
