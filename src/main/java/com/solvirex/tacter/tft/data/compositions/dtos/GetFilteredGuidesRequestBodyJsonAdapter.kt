/*
 * Serializes GetFilteredGuidesRequestBody to JSON and reads it back, with seven keys whose
 * position in the options list picks the branch in fromJson. Adapters are looked up once per
 * instance and shared by fields of the same type: one for both page numbers, one for the string
 * category and one for all three string lists. toJson writes every key in declaration order,
 * including category when it is null. fromJson builds the body only after reading the whole
 * object.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetFilteredGuidesRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetFilteredGuidesRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("page", "pageSize", "category",
      "onlyFeatured", "champions", "items", "traits")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "page")

  /**
   * Its result is stored in a nullable local, so a null or missing category leaves category null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "onlyFeatured")

  /**
   * The parameterized List of String type lets Moshi read each element as a string; this single
   * adapter handles champions, items and traits.
   */
  private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "champions")

  /**
   * Every key but category must be present with a non-null value, or reading fails. Unknown keys are skipped,
   * and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): GetFilteredGuidesRequestBody {
    var page: Int? = null
    var pageSize: Int? = null
    var category: String? = null
    var onlyFeatured: Boolean? = null
    var champions: List<String>? = null
    var items: List<String>? = null
    var traits: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // page and pageSize share intAdapter, so both accept any JSON integer, including 0 and
        // negative values, with no range check here.
        0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
            reader)
        1 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
            "pageSize", reader)
        // Unlike every other branch, this one has no null check, so a JSON null category is kept
        // as null.
        2 -> category = stringAdapter.fromJson(reader)
        3 -> onlyFeatured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "onlyFeatured", "onlyFeatured", reader)
        4 -> champions = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("champions",
            "champions", reader)
        5 -> items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        6 -> traits = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("traits", "traits",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked in constructor-argument order, so an object that sets only page and
    // pageSize fails on onlyFeatured, not on the lists.
    reader.endObject()
    return GetFilteredGuidesRequestBody(
        page = page ?: throw Util.missingProperty("page", "page", reader),
        pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
        category = category,
        onlyFeatured = onlyFeatured ?: throw Util.missingProperty("onlyFeatured", "onlyFeatured",
            reader),
        champions = champions ?: throw Util.missingProperty("champions", "champions", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        traits = traits ?: throw Util.missingProperty("traits", "traits", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetFilteredGuidesRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("pageSize")
    intAdapter.toJson(writer, value.pageSize)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("onlyFeatured")
    booleanAdapter.toJson(writer, value.onlyFeatured)
    writer.name("champions")
    listAdapter.toJson(writer, value.champions)
    writer.name("items")
    listAdapter.toJson(writer, value.items)
    writer.name("traits")
    listAdapter.toJson(writer, value.traits)
    writer.endObject()
  }

  /**
   * 50 is the exact length of the prefix, the 28-character type name and the closing parenthesis,
   * so the builder never resizes.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetFilteredGuidesRequestBody").append(')') }
}
