/*
 * Converts one match participant between JSON and TFTMatchParticipantDto using Moshi's streaming
 * reader and writer. Reading walks the object's keys once and matches each against a fixed name
 * table. It decodes each value with one of a few shared delegate adapters taken from the Moshi
 * instance at construction, and holds it in a nullable local. The object is built only after the
 * closing brace. Writing emits all fifteen keys in one fixed order, and every field but
 * littleLegendUrl must be present and non-null when reading.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.solvirex.tacter.tft.data.matches.models.dto.MatchChampionDto
import com.solvirex.tacter.tft.model.TraitCount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TFTMatchParticipantDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TFTMatchParticipantDto>() {
  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson; for example "round" is position 8 and lands in branch 8, while a key not
   * listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("summonerId", "matchId",
      "playedAt", "littleLegendUrl", "placement", "gameLength", "queueType", "goldLeft", "round",
      "level", "kills", "damage", "participantsPuuids", "champions", "traits")

  /**
   * Shared by every non-null String field: summonerId, matchId, playedAt, gameLength and queueType
   * all go through it, so replacing it changes all five.
   */
  private val summonerIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "summonerId")

  /**
   * Same String type as summonerIdAdapter but held as nullable, so a JSON null for littleLegendUrl
   * is stored rather than rejected.
   */
  private val littleLegendUrlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "littleLegendUrl")

  /**
   * Shared by all six Int fields: placement, goldLeft, round, level, kills and damage.
   */
  private val placementAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "placement")

  /**
   * The list adapters are built from parameterized List types, so the Moshi instance resolves the
   * element adapter; an empty JSON array gives an empty list.
   */
  private val participantsPuuidsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "participantsPuuids")

  private val championsAdapter: JsonAdapter<List<MatchChampionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchChampionDto::class.java),
      emptySet(), "champions")

  private val traitsAdapter: JsonAdapter<List<TraitCount>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TraitCount::class.java),
      emptySet(), "traits")

  override fun fromJson(reader: JsonReader): TFTMatchParticipantDto {
    // Each local starts as null to mean "not seen yet"; a key that appears twice overwrites the
    // earlier value, so the last one wins.
    var summonerId: String? = null
    var matchId: String? = null
    var playedAt: String? = null
    var littleLegendUrl: String? = null
    var placement: Int? = null
    var gameLength: String? = null
    var queueType: String? = null
    var goldLeft: Int? = null
    var round: Int? = null
    var level: Int? = null
    var kills: Int? = null
    var damage: Int? = null
    var participantsPuuids: List<String>? = null
    var champions: List<MatchChampionDto>? = null
    var traits: List<TraitCount>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here at once with the reader's path, while an absent key is only
          // caught after endObject, so the two cases fail with different messages.
          summonerId = summonerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summonerId",
              "summonerId", reader)
        }
        1 -> {
          matchId = summonerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
              "matchId", reader)
        }
        2 -> {
          playedAt = summonerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playedAt",
              "playedAt", reader)
        }
        3 -> {
          // No null check: a JSON null and a missing key both leave littleLegendUrl null, and
          // afterwards the two cannot be told apart.
          littleLegendUrl = littleLegendUrlAdapter.fromJson(reader)
        }
        4 -> {
          placement = placementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placement",
              "placement", reader)
        }
        5 -> {
          gameLength = summonerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameLength",
              "gameLength", reader)
        }
        6 -> {
          queueType = summonerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("queueType",
              "queueType", reader)
        }
        7 -> {
          goldLeft = placementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goldLeft",
              "goldLeft", reader)
        }
        8 -> {
          round = placementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("round", "round",
              reader)
        }
        9 -> {
          level = placementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
              reader)
        }
        10 -> {
          kills = placementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kills", "kills",
              reader)
        }
        11 -> {
          damage = placementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("damage",
              "damage", reader)
        }
        12 -> {
          participantsPuuids = participantsPuuidsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("participantsPuuids", "participantsPuuids", reader)
        }
        13 -> {
          champions = championsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("champions",
              "champions", reader)
        }
        14 -> {
          traits = traitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("traits", "traits",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here never appeared and throws a missing-property error, while
    // littleLegendUrl passes through as null; for example {"summonerId":"a"} fails on matchId, the
    // first missing one in argument order.
    return TFTMatchParticipantDto(
        summonerId = summonerId ?: throw Util.missingProperty("summonerId", "summonerId", reader),
        matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
        playedAt = playedAt ?: throw Util.missingProperty("playedAt", "playedAt", reader),
        littleLegendUrl = littleLegendUrl,
        placement = placement ?: throw Util.missingProperty("placement", "placement", reader),
        gameLength = gameLength ?: throw Util.missingProperty("gameLength", "gameLength", reader),
        queueType = queueType ?: throw Util.missingProperty("queueType", "queueType", reader),
        goldLeft = goldLeft ?: throw Util.missingProperty("goldLeft", "goldLeft", reader),
        round = round ?: throw Util.missingProperty("round", "round", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        kills = kills ?: throw Util.missingProperty("kills", "kills", reader),
        damage = damage ?: throw Util.missingProperty("damage", "damage", reader),
        participantsPuuids = participantsPuuids ?: throw Util.missingProperty("participantsPuuids",
            "participantsPuuids", reader),
        champions = champions ?: throw Util.missingProperty("champions", "champions", reader),
        traits = traits ?: throw Util.missingProperty("traits", "traits", reader)
    )
  }

  /**
   * Keys are written in this fixed order whatever order they arrived in, so a read-then-write can
   * reorder a document and drops the unknown keys skipped on read.
   */
  override fun toJson(writer: JsonWriter, value: TFTMatchParticipantDto?) {
    if (value == null) {
      // A null root value is rejected; callers that need null output wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summonerId")
    summonerIdAdapter.toJson(writer, value.summonerId)
    writer.name("matchId")
    summonerIdAdapter.toJson(writer, value.matchId)
    writer.name("playedAt")
    summonerIdAdapter.toJson(writer, value.playedAt)
    writer.name("littleLegendUrl")
    // When littleLegendUrl is null, the writer's serializeNulls setting decides whether the key
    // appears as an explicit null.
    littleLegendUrlAdapter.toJson(writer, value.littleLegendUrl)
    writer.name("placement")
    placementAdapter.toJson(writer, value.placement)
    writer.name("gameLength")
    summonerIdAdapter.toJson(writer, value.gameLength)
    writer.name("queueType")
    summonerIdAdapter.toJson(writer, value.queueType)
    writer.name("goldLeft")
    placementAdapter.toJson(writer, value.goldLeft)
    writer.name("round")
    placementAdapter.toJson(writer, value.round)
    writer.name("level")
    placementAdapter.toJson(writer, value.level)
    writer.name("kills")
    placementAdapter.toJson(writer, value.kills)
    writer.name("damage")
    placementAdapter.toJson(writer, value.damage)
    writer.name("participantsPuuids")
    participantsPuuidsAdapter.toJson(writer, value.participantsPuuids)
    writer.name("champions")
    championsAdapter.toJson(writer, value.champions)
    writer.name("traits")
    traitsAdapter.toJson(writer, value.traits)
    writer.endObject()
  }

  /**
   * Readable label for debugging; the 53 only presizes the builder.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TFTMatchParticipantDto").append(')') }
}
