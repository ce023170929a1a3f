/*
 * Reads and writes ApiCompositionDetailsSectionDto.Core, the section holding index, subtitle,
 * onlyPaid and a nested data object. Unlike the sibling section adapters, this one tracks with a
 * bit mask whether subtitle was seen, because the class supplies a default for it. When subtitle
 * was present, the normal constructor is called. When it was absent, the Kotlin synthetic default
 * constructor is found by reflection, cached in constructorRef and given the mask so it fills in
 * the default.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiCompositionDetailsSectionDto_CoreJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCompositionDetailsSectionDto.Core>() {
  val options: JsonReader.Options = JsonReader.Options.of("index", "subtitle", "onlyPaid", "data")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "index")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subtitle")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "onlyPaid")

  val dataAdapter: JsonAdapter<ApiCompositionDetailsSectionDto.Core.Data> = moshi.adapter(ApiCompositionDetailsSectionDto.Core.Data::class.java,
      emptySet(), "data")

  // Cached synthetic constructor that applies default values for absent properties.
  @Volatile
  var constructorRef: Constructor<ApiCompositionDetailsSectionDto.Core>? = null

  override fun fromJson(reader: JsonReader): ApiCompositionDetailsSectionDto.Core {
    var index: Int? = null
    var subtitle: String? = null
    var onlyPaid: Boolean? = null
    var data: ApiCompositionDetailsSectionDto.Core.Data? = null
    // Every bit starts set, which means use the default; bit 1 matches subtitle, the second
    // constructor parameter. For example, after subtitle is read, -1 and the inverse of 2 gives
    // -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> index = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("index", "index", reader)
        1 -> {
          subtitle = stringAdapter.fromJson(reader)
          // Marks subtitle as present, so its default value is not used.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> onlyPaid = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("onlyPaid", "onlyPaid", reader)
        3 -> data = dataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 means bit 1 was cleared, so subtitle came from the JSON, even as null, and no
    // default is needed. Any other value, here -1, sends construction through the reflective path.
    if (mask0 == (1 shl 1).inv()) {
      return ApiCompositionDetailsSectionDto.Core(
          index = index ?: throw Util.missingProperty("index", "index", reader),
          subtitle = subtitle,
          onlyPaid = onlyPaid ?: throw Util.missingProperty("onlyPaid", "onlyPaid", reader),
          data = data ?: throw Util.missingProperty("data_", "data", reader)
      )
    } else {
      // The lookup matches the synthetic signature: the four properties, then one int mask, then
      // the default-constructor marker, which newInstance receives as null. Under concurrent first
      // use, two threads may both perform the lookup, and either result ends up stored.
      val localConstructor: Constructor<ApiCompositionDetailsSectionDto.Core> = this.constructorRef
          ?: ApiCompositionDetailsSectionDto.Core::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Boolean::class.javaPrimitiveType,
              ApiCompositionDetailsSectionDto.Core.Data::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          index ?: throw Util.missingProperty("index", "index", reader),
          subtitle,
          onlyPaid ?: throw Util.missingProperty("onlyPaid", "onlyPaid", reader),
          data ?: throw Util.missingProperty("data_", "data", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiCompositionDetailsSectionDto.Core?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    intAdapter.toJson(writer, value.index)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("onlyPaid")
    booleanAdapter.toJson(writer, value.onlyPaid)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ApiCompositionDetailsSectionDto.Core")
      append(')') }
}
