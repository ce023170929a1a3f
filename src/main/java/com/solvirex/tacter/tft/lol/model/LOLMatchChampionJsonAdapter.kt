/*
 * Maps LOLMatchChampion to and from a JSON object with Moshi. fromJson gathers pk, name, level and
 * iconUrl into nullable locals, skipping unknown names, and then builds the object. toJson writes
 * the four properties in a fixed order.
 */
package com.solvirex.tacter.tft.lol.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LOLMatchChampionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LOLMatchChampion>() {
  /**
   * selectName returns the position of the matched name in this list, and the when cases in
   * fromJson rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pk", "name", "level", "iconUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pk")

  /**
   * Requests the primitive int adapter for level; a JSON null for level is rejected in its own
   * branch.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "level")

  override fun fromJson(reader: JsonReader): LOLMatchChampion {
    var pk: String? = null
    var name: String? = null
    var level: Int? = null
    var iconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pk", "pk", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        2 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)

        3 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
            "iconUrl", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required: any name never seen in the object throws missingProperty, while an
    // explicit null was already rejected inside the loop.
    return LOLMatchChampion(
        pk = pk ?: throw Util.missingProperty("pk", "pk", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; nullSafe() is needed for nullable values.
   */
  override fun toJson(writer: JsonWriter, `value`: LOLMatchChampion?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pk")
    stringAdapter.toJson(writer, value.pk)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("level")
    intAdapter.toJson(writer, value.level)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("LOLMatchChampion").append(')') }
}
