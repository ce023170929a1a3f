/*
 * Converts JSON objects to and from ApiCompositionCustomResponseDto with Moshi, across fifteen
 * named keys. The constructor resolves four adapters once, and both directions route each key
 * through them. Seven fields must be present and non-null; the other eight may be null or absent.
 * fromJson reads key by key into locals and builds the DTO only after the closing brace, while
 * toJson writes the keys in the same fixed order.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.solvirex.tacter.tft.model.RollingStrategy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCompositionCustomResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiCompositionCustomResponseDto>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this exact order, and inserting a key mid-list shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("compositionPk", "compositionId",
      "author", "rollingStrategy", "guideUrl", "name", "description", "howToPlay", "createdAt",
      "updatedAt", "patchId", "tierId", "layoutRef", "chosenTraitPk", "creator")

  /**
   * Shared by the six non-null string fields; nulls are rejected by the checks in fromJson, not by
   * this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "compositionPk")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "compositionId")

  /**
   * Same String lookup as stringAdapter, but typed nullable so the seven optional string fields
   * can store its result without a check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "author")

  private val rollingStrategyAdapter: JsonAdapter<RollingStrategy> =
      moshi.adapter(RollingStrategy::class.java, emptySet(), "rollingStrategy")

  /**
   * Each local starts null, so after the loop null means the key never appeared; a repeated key
   * overwrites the earlier value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): ApiCompositionCustomResponseDto {
    var compositionPk: String? = null
    var compositionId: Int? = null
    var author: String? = null
    var rollingStrategy: RollingStrategy? = null
    var guideUrl: String? = null
    var name: String? = null
    var description: String? = null
    var howToPlay: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var patchId: String? = null
    var tierId: String? = null
    var layoutRef: String? = null
    var chosenTraitPk: String? = null
    var creator: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a required field, a JSON null fails at once with the key and reader path: "name":
        // null stops the read at that key, while "author": null just leaves author null.
        0 -> {
          compositionPk = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("compositionPk", "compositionPk", reader)
        }

        1 -> {
          compositionId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("compositionId", "compositionId", reader)
        }

        2 -> {
          author = nullableStringAdapter.fromJson(reader)
        }

        // There is no null check, so whatever the adapter returns, null included, is stored; an
        // absent key also leaves rollingStrategy null.
        3 -> {
          rollingStrategy = rollingStrategyAdapter.fromJson(reader)
        }

        4 -> {
          guideUrl = nullableStringAdapter.fromJson(reader)
        }

        5 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }

        6 -> {
          description = nullableStringAdapter.fromJson(reader)
        }

        7 -> {
          howToPlay = nullableStringAdapter.fromJson(reader)
        }

        8 -> {
          createdAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
        }

        9 -> {
          updatedAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
        }

        10 -> {
          patchId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("patchId", "patchId", reader)
        }

        11 -> {
          tierId = nullableStringAdapter.fromJson(reader)
        }

        12 -> {
          layoutRef = nullableStringAdapter.fromJson(reader)
        }

        13 -> {
          chosenTraitPk = nullableStringAdapter.fromJson(reader)
        }

        14 -> {
          creator = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("creator", "creator", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so both the name and its whole value,
          // nested objects included, are skipped to keep the reader aligned for the next hasNext.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before validation, so a missing key is reported only after the
    // whole object is read: an object lacking "creator" parses every other key, then fails here.
    reader.endObject()
    return ApiCompositionCustomResponseDto(
        compositionPk = compositionPk ?:
            throw Util.missingProperty("compositionPk", "compositionPk", reader),
        compositionId = compositionId ?:
            throw Util.missingProperty("compositionId", "compositionId", reader),
        author = author,
        rollingStrategy = rollingStrategy,
        guideUrl = guideUrl,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        howToPlay = howToPlay,
        createdAt = createdAt ?:
            throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt = updatedAt ?:
            throw Util.missingProperty("updatedAt", "updatedAt", reader),
        patchId = patchId ?:
            throw Util.missingProperty("patchId", "patchId", reader),
        tierId = tierId,
        layoutRef = layoutRef,
        chosenTraitPk = chosenTraitPk,
        creator = creator ?:
            throw Util.missingProperty("creator", "creator", reader)
    )
  }

  /**
   * A null DTO is rejected instead of written as JSON null; whether null optional fields appear in
   * the output or are dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ApiCompositionCustomResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("compositionPk")
    stringAdapter.toJson(writer, value.compositionPk)
    writer.name("compositionId")
    intAdapter.toJson(writer, value.compositionId)
    writer.name("author")
    nullableStringAdapter.toJson(writer, value.author)
    writer.name("rollingStrategy")
    rollingStrategyAdapter.toJson(writer, value.rollingStrategy)
    writer.name("guideUrl")
    nullableStringAdapter.toJson(writer, value.guideUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("howToPlay")
    nullableStringAdapter.toJson(writer, value.howToPlay)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("patchId")
    stringAdapter.toJson(writer, value.patchId)
    writer.name("tierId")
    nullableStringAdapter.toJson(writer, value.tierId)
    writer.name("layoutRef")
    nullableStringAdapter.toJson(writer, value.layoutRef)
    writer.name("chosenTraitPk")
    nullableStringAdapter.toJson(writer, value.chosenTraitPk)
    writer.name("creator")
    stringAdapter.toJson(writer, value.creator)
    writer.endObject()
  }

  /**
   * 52 is only the builder's starting capacity; the result is a fixed label naming the DTO type.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ApiCompositionCustomResponseDto")
      append(')')
    }
}
