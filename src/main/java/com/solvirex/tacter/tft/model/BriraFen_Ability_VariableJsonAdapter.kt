/*
 * Converts BriraFen.Ability.Variable to and from a JSON object with two required string keys,
 * "name" and "value". A null or missing key makes fromJson throw, and unknown keys are skipped.
 * toJson writes both keys in the same order.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BriraFen_Ability_VariableJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BriraFen.Ability.Variable>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  /**
   * One String adapter reads and writes both fields; the "name" argument only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): BriraFen.Ability.Variable {
    var name: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw
            // Util takes the name it reports for the property first and the JSON key second, so
            // error messages carry both.
            Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BriraFen.Ability.Variable(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BriraFen.Ability.Variable?) {
    if (value_ == null) {
      // A null value is refused rather than written as JSON null; wrapping this adapter with
      // nullSafe() makes null come out as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BriraFen.Ability.Variable)"
}
