/*
 * Converts CompositionChampion to and from a JSON object. Five keys are required and non-null, and
 * "splashURL" is optional and nullable. fromJson matches keys through the options table and skips
 * unknown ones. It collects values into nullable locals and constructs the champion after
 * endObject. toJson writes all six keys in the order of the options table. Each field type has one
 * adapter, built when this adapter is constructed.
 */
package com.solvirex.tacter.tft.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CompositionChampionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompositionChampion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("championPk", "imageURL",
      "costColor", "level", "items", "splashURL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "championPk")

  /**
   * In Kotlin, Int::class.java is the primitive int class, so Moshi supplies its built-in int
   * adapter here.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "level")

  private val listOfItemAdapter: JsonAdapter<List<CompositionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CompositionItem::class.java), emptySet(), "items")

  /**
   * Unlike stringAdapter, its result may be null, so an explicit JSON null is accepted for
   * splashURL.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "splashURL")

  override fun fromJson(reader: JsonReader): CompositionChampion {
    var championPk: String? = null
    var imageURL: String? = null
    var costColor: String? = null
    // level is held as Int? so that a missing key stays null and can be told apart from a real 0.
    var level: Int? = null
    var items: List<CompositionItem>? = null
    var splashURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> championPk = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("championPk", "championPk", reader)
        1 -> imageURL = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imageURL", "imageURL", reader)
        2 -> costColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("costColor", "costColor", reader)
        3 -> level = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("level", "level", reader)
        4 -> items = listOfItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        // There is no null check here, so an explicit null and a missing key both leave splashURL
        // null.
        5 -> splashURL = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only splashURL skips the missing-property check. For example, an object without "items"
    // throws even if every other key is present.
    return CompositionChampion(
        championPk = championPk ?: throw Util.missingProperty("championPk", "championPk",
            reader),
        imageURL = imageURL ?: throw Util.missingProperty("imageURL", "imageURL", reader),
        costColor = costColor ?: throw Util.missingProperty("costColor", "costColor",
            reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        splashURL = splashURL
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompositionChampion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null splashURL keeps its key in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("championPk")
    stringAdapter.toJson(writer, value_.championPk)
    writer.name("imageURL")
    stringAdapter.toJson(writer, value_.imageURL)
    writer.name("costColor")
    stringAdapter.toJson(writer, value_.costColor)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("items")
    listOfItemAdapter.toJson(writer, value_.items)
    writer.name("splashURL")
    nullableStringAdapter.toJson(writer, value_.splashURL)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CompositionChampion)"
}
