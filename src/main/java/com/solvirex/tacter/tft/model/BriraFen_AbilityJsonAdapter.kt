/*
 * Converts BriraFen.Ability to and from a JSON object with Moshi. All four keys are required and
 * none may be null. fromJson matches each key against the options table and holds its value in a
 * local. It builds the Ability only after endObject. toJson writes the same keys back in a fixed
 * order, using one shared String adapter and a list adapter for the variables.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BriraFen_AbilityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BriraFen.Ability>() {
  /**
   * selectName returns a key's position in this list, so this order must match the branches in
   * fromJson: "desc" is 1 and "variables" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "desc", "imageURL",
      "variables")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val variablesAdapter: JsonAdapter<List<BriraFen.Ability.Variable>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BriraFen.Ability.Variable::class.java), emptySet(), "variables")

  override fun fromJson(reader: JsonReader): BriraFen.Ability {
    var name: String? = null
    var desc: String? = null
    var imageURL: String? = null
    var variables: List<BriraFen.Ability.Variable>? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
    // wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        1 -> desc = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("desc", "desc", reader)
        2 -> imageURL = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imageURL", "imageURL", reader)
        3 -> variables = variablesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("variables", "variables", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its whole value,
          // nested or not, must be consumed before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object is read; an explicit null was
    // already rejected in the loop.
    return BriraFen.Ability(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
        imageURL = imageURL ?: throw Util.missingProperty("imageURL", "imageURL", reader),
        variables = variables ?: throw Util.missingProperty("variables", "variables", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BriraFen.Ability?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("imageURL")
    stringAdapter.toJson(writer, value_.imageURL)
    writer.name("variables")
    variablesAdapter.toJson(writer, value_.variables)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BriraFen.Ability)"
}
