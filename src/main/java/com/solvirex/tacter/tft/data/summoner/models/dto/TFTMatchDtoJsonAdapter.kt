/*
 * Reads and writes TFTMatchDto as a JSON object of five keys: four strings and a participants
 * array. One String adapter serves all four string keys, and a list adapter built from a
 * parameterized List type decodes participants element by element. fromJson scans keys in any
 * order into nullable locals and constructs the DTO only after endObject, so every key is
 * mandatory; toJson emits the keys in a fixed order.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TFTMatchDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TFTMatchDto>() {
  /**
   * The position of each name in this list is its case number in fromJson, so reordering these
   * names requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("matchId", "playedAt",
      "gameLength", "queueType", "participants")

  /**
   * Reused for all four string keys, although it is created under the name matchId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "matchId")

  private val participantsAdapter: JsonAdapter<List<TFTMatchParticipantDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TFTMatchParticipantDto::class.java),
      emptySet(), "participants")

  override fun fromJson(reader: JsonReader): TFTMatchDto {
    var matchId: String? = null
    var playedAt: String? = null
    var gameLength: String? = null
    var queueType: String? = null
    var participants: List<TFTMatchParticipantDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"queueType":"x","extra":1,...} hits branch 3 and then -1, where the unknown key
      // and its whole value, nested or not, are skipped.
      when (reader.selectName(options)) {
        // A JSON null for any key throws at once rather than leaving the local unset.
        0 -> matchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
            "matchId", reader)
        1 -> playedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playedAt",
            "playedAt", reader)
        2 -> gameLength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameLength",
            "gameLength", reader)
        3 -> queueType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("queueType",
            "queueType", reader)
        4 -> participants = participantsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participants",
            "participants", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key never appeared, which throws naming that property.
    return TFTMatchDto(
        matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
        playedAt = playedAt ?: throw Util.missingProperty("playedAt", "playedAt", reader),
        gameLength = gameLength ?: throw Util.missingProperty("gameLength", "gameLength", reader),
        queueType = queueType ?: throw Util.missingProperty("queueType", "queueType", reader),
        participants = participants ?: throw Util.missingProperty("participants", "participants",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TFTMatchDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchId")
    stringAdapter.toJson(writer, value.matchId)
    writer.name("playedAt")
    stringAdapter.toJson(writer, value.playedAt)
    writer.name("gameLength")
    stringAdapter.toJson(writer, value.gameLength)
    writer.name("queueType")
    stringAdapter.toJson(writer, value.queueType)
    writer.name("participants")
    participantsAdapter.toJson(writer, value.participants)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TFTMatchDto").append(')') }
}
