/*
 * Converts UserProfileDto to and from JSON with Moshi. Reading walks the object once, matching
 * each key against a fixed list of names and keeping values in nullable locals. Unknown keys are
 * skipped. The DTO is built only after the closing brace, and it fails if a required field was
 * never seen. Writing emits the fields in a fixed order.
 */
package com.solvirex.tacter.tft.sections.profile.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UserProfileDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserProfileDto>() {
  /**
   * The index of each name here is the number selectName returns, so the when branches below
   * depend on this order; keep both in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "username", "country",
      "lang", "isPaid", "createdAt", "linkedSummoners", "linkedLolSummoners")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPaid")

  /**
   * One adapter serves both linked-summoner lists, since they share the same element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "linkedSummoners")

  /**
   * Each local starts null, so after the loop a null means the key never appeared; a JSON null on
   * a required key throws at once through unexpectedNull instead.
   */
  override fun fromJson(reader: JsonReader): UserProfileDto {
    var userId: String? = null
    var username: String? = null
    var country: String? = null
    var lang: String? = null
    var isPaid: Boolean? = null
    var createdAt: String? = null
    var linkedSummoners: List<String>? = null
    var linkedLolSummoners: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        1 -> username = nullableStringAdapter.fromJson(reader)
        2 -> country = nullableStringAdapter.fromJson(reader)
        3 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang", reader)
        4 -> isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid", "isPaid", reader)
        5 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        6 -> linkedSummoners = listOfStringAdapter.fromJson(reader)
        7 -> linkedLolSummoners = listOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required values are checked only here, after the whole object is read, so a missing key is
    // reported through missingProperty; for example, an object holding only userId fails on lang.
    reader.endObject()
    return UserProfileDto(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        username = username,
        country = country,
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
        isPaid = isPaid ?: throw Util.missingProperty("isPaid", "isPaid", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        linkedSummoners = linkedSummoners,
        linkedLolSummoners = linkedLolSummoners
    )
  }

  override fun toJson(writer: JsonWriter, value: UserProfileDto?) {
    // A null profile is refused instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys follow the order of the options list, and the optional fields go through the nullable
    // adapters so their nulls are handed to the writer.
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value.username)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("lang")
    stringAdapter.toJson(writer, value.lang)
    writer.name("isPaid")
    booleanAdapter.toJson(writer, value.isPaid)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("linkedSummoners")
    listOfStringAdapter.toJson(writer, value.linkedSummoners)
    writer.name("linkedLolSummoners")
    listOfStringAdapter.toJson(writer, value.linkedLolSummoners)
    writer.endObject()
  }

  /**
   * The builder is presized to 40 characters for a short label naming the target type.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserProfileDto").append(')') }
}
