/*
 * Converts between JSON objects and LOLSummonerMatchDto using Moshi's streaming reader and writer.
 * The constructor takes one delegate adapter per distinct property type from the supplied Moshi
 * instance, and both directions reuse them. fromJson matches each incoming key against a fixed
 * name table, keeps the decoded value in a nullable local, and builds the DTO once the object
 * closes. toJson writes the twenty properties back under the same names. Keys may arrive in any
 * order and unknown keys are skipped. A null value or a missing key stops parsing with an
 * exception.
 */
package com.solvirex.tacter.tft.lol.data.matchlist.dtos

import com.solvirex.tacter.tft.lol.data.champions.dtos.LOLMatchChampionDto
import com.solvirex.tacter.tft.lol.data.items.dtos.LOLItemDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LOLSummonerMatchDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LOLSummonerMatchDto>() {
  /**
   * Name table for selectName: a key's position here is its case number in fromJson, so "kills" is
   * position 7. Reordering this list without renumbering the when branches would send values into
   * the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "isVictory", "placement", "length", "playedAt", "type", "role", "kills", "deaths", "assists",
      "creepScore", "creepsPerMinute", "maxMultikill", "goldEarned", "damageInflicted",
      "playedChampion", "items", "spellsIcons", "runesIcons", "allPlayers")

  /**
   * Although labelled "id", this adapter serves every String property: id, playedAt, type and
   * role.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isVictory")

  /**
   * Serves placement, kills, deaths, assists, creepScore and maxMultikill.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "placement")

  /**
   * Serves length, creepsPerMinute, goldEarned and damageInflicted.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "length")

  private val playedChampionAdapter: JsonAdapter<LOLMatchChampionDto> =
      moshi.adapter(LOLMatchChampionDto::class.java, emptySet(), "playedChampion")

  /**
   * Types.newParameterizedType spells out the LOLItemDto element type, which a plain List class
   * would lose to erasure.
   */
  private val itemsAdapter: JsonAdapter<List<LOLItemDto>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, LOLItemDto::class.java), emptySet(), "items")

  /**
   * Also used for runesIcons, which has the same List<String> type.
   */
  private val spellsIconsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "spellsIcons")

  private val allPlayersAdapter: JsonAdapter<List<LOLSummonerMatchDto.LOLMatchParticipantDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LOLSummonerMatchDto.LOLMatchParticipantDto::class.java), emptySet(), "allPlayers")

  @Suppress("ComplexMethod")
  override fun fromJson(reader: JsonReader): LOLSummonerMatchDto {
    // Each property starts as null, so after the loop a null means its key never appeared; the
    // non-null constructor arguments are checked at the end.
    var id: String? = null
    var isVictory: Boolean? = null
    var placement: Int? = null
    var length: Double? = null
    var playedAt: String? = null
    var type: String? = null
    var role: String? = null
    var kills: Int? = null
    var deaths: Int? = null
    var assists: Int? = null
    var creepScore: Int? = null
    var creepsPerMinute: Double? = null
    var maxMultikill: Int? = null
    var goldEarned: Double? = null
    var damageInflicted: Double? = null
    var playedChampion: LOLMatchChampionDto? = null
    var items: List<LOLItemDto>? = null
    var spellsIcons: List<String>? = null
    var runesIcons: List<String>? = null
    var allPlayers: List<LOLSummonerMatchDto.LOLMatchParticipantDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in the table; for
      // {"kills":3} branch 7 runs and kills becomes 3. A key repeated within the object is decoded
      // again, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here with unexpectedNull rather than left for the
          // end, so the error tells a null value apart from an absent key.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        1 -> {
          isVictory = booleanAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("isVictory", "isVictory", reader)
        }

        2 -> {
          placement = intAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("placement", "placement", reader)
        }

        3 -> {
          length = doubleAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("length", "length", reader)
        }

        4 -> {
          playedAt = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("playedAt", "playedAt", reader)
        }

        5 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }

        6 -> {
          role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
        }

        7 -> {
          kills = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kills", "kills", reader)
        }

        8 -> {
          deaths = intAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("deaths", "deaths", reader)
        }

        9 -> {
          assists = intAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("assists", "assists", reader)
        }

        10 -> {
          creepScore = intAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("creepScore", "creepScore", reader)
        }

        11 -> {
          creepsPerMinute = doubleAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("creepsPerMinute", "creepsPerMinute", reader)
        }

        12 -> {
          maxMultikill = intAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("maxMultikill", "maxMultikill", reader)
        }

        13 -> {
          goldEarned = doubleAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("goldEarned", "goldEarned", reader)
        }

        14 -> {
          damageInflicted = doubleAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("damageInflicted", "damageInflicted", reader)
        }

        15 -> {
          playedChampion = playedChampionAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("playedChampion", "playedChampion", reader)
        }

        16 -> {
          items = itemsAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("items", "items", reader)
        }

        17 -> {
          spellsIcons = spellsIconsAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("spellsIcons", "spellsIcons", reader)
        }

        18 -> {
          // runesIcons reuses spellsIconsAdapter because both properties are List<String>.
          runesIcons = spellsIconsAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("runesIcons", "runesIcons", reader)
        }

        19 -> {
          allPlayers = allPlayersAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("allPlayers", "allPlayers", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well as the name, or the next selectName would read the
          // skipped value as a key; skipValue steps over nested objects and arrays whole.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader just after this object for an
    // enclosing list adapter.
    reader.endObject()
    // Any local still null here was absent from the JSON, and missingProperty names it in the
    // thrown exception; an object lacking only "role" fails even with the other nineteen keys
    // present.
    return LOLSummonerMatchDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isVictory = isVictory ?: throw Util.missingProperty("isVictory", "isVictory", reader),
        placement = placement ?: throw Util.missingProperty("placement", "placement", reader),
        length = length ?: throw Util.missingProperty("length", "length", reader),
        playedAt = playedAt ?: throw Util.missingProperty("playedAt", "playedAt", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        kills = kills ?: throw Util.missingProperty("kills", "kills", reader),
        deaths = deaths ?: throw Util.missingProperty("deaths", "deaths", reader),
        assists = assists ?: throw Util.missingProperty("assists", "assists", reader),
        creepScore = creepScore ?: throw Util.missingProperty("creepScore", "creepScore", reader),
        creepsPerMinute = creepsPerMinute ?: throw
        Util.missingProperty("creepsPerMinute", "creepsPerMinute", reader),
        maxMultikill = maxMultikill ?: throw Util.missingProperty("maxMultikill", "maxMultikill",
            reader),
        goldEarned = goldEarned ?: throw Util.missingProperty("goldEarned", "goldEarned", reader),
        damageInflicted = damageInflicted ?: throw
        Util.missingProperty("damageInflicted", "damageInflicted", reader),
        playedChampion = playedChampion ?: throw
        Util.missingProperty("playedChampion", "playedChampion", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        spellsIcons = spellsIcons ?: throw Util.missingProperty("spellsIcons", "spellsIcons",
            reader),
        runesIcons = runesIcons ?: throw Util.missingProperty("runesIcons", "runesIcons", reader),
        allPlayers = allPlayers ?: throw Util.missingProperty("allPlayers", "allPlayers", reader)
    )
  }

  /**
   * Writes every property in the order of the options table, and the key names match what fromJson
   * expects, so the output can be read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value: LOLSummonerMatchDto?) {
    // A null DTO is refused; writing null needs this adapter wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("isVictory")
    booleanAdapter.toJson(writer, value.isVictory)
    writer.name("placement")
    intAdapter.toJson(writer, value.placement)
    writer.name("length")
    doubleAdapter.toJson(writer, value.length)
    writer.name("playedAt")
    stringAdapter.toJson(writer, value.playedAt)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("role")
    stringAdapter.toJson(writer, value.role)
    writer.name("kills")
    intAdapter.toJson(writer, value.kills)
    writer.name("deaths")
    intAdapter.toJson(writer, value.deaths)
    writer.name("assists")
    intAdapter.toJson(writer, value.assists)
    writer.name("creepScore")
    intAdapter.toJson(writer, value.creepScore)
    writer.name("creepsPerMinute")
    doubleAdapter.toJson(writer, value.creepsPerMinute)
    writer.name("maxMultikill")
    intAdapter.toJson(writer, value.maxMultikill)
    writer.name("goldEarned")
    doubleAdapter.toJson(writer, value.goldEarned)
    writer.name("damageInflicted")
    doubleAdapter.toJson(writer, value.damageInflicted)
    writer.name("playedChampion")
    // Nested values go through the adapters taken from Moshi in the constructor, so their field
    // layout is decided there.
    playedChampionAdapter.toJson(writer, value.playedChampion)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.name("spellsIcons")
    spellsIconsAdapter.toJson(writer, value.spellsIcons)
    writer.name("runesIcons")
    spellsIconsAdapter.toJson(writer, value.runesIcons)
    writer.name("allPlayers")
    allPlayersAdapter.toJson(writer, value.allPlayers)
    writer.endObject()
  }

  /**
   * Fixed label naming the target type; the buildString argument is only an initial capacity and
   * does not limit the text.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LOLSummonerMatchDto").append(')') }
}
