/*
 * Converts a summoner record between JSON and TFTMatchSummonerDto. fromJson reads keys in any
 * order and routes each, by its index in the name table, to a delegate adapter, keeping the result
 * in a nullable local. After the object closes, every field except lastCheckedAt must have been
 * seen with a non-null value, or an exception names the field. toJson writes all nine keys in one
 * fixed order.
 */
package com.solvirex.tacter.tft.data.summoner.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TFTMatchSummonerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TFTMatchSummonerDto>() {
  /**
   * Each name's index here is its branch number in fromJson, so inserting a name shifts every
   * later branch; for example "summonerLevel" is index 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountId", "leagues",
      "profileIconUrl", "puuid", "summonerId", "summonerLevel", "summonerName", "lastCheckedAt",
      "region")

  /**
   * One String adapter serves accountId, profileIconUrl, puuid, summonerId, summonerName and
   * region.
   */
  private val accountIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accountId")

  /**
   * The Moshi instance supplies the adapter that decodes each TFTSummonerLeagueV2Dto element of
   * leagues.
   */
  private val leaguesAdapter: JsonAdapter<List<TFTSummonerLeagueV2Dto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TFTSummonerLeagueV2Dto::class.java),
      emptySet(), "leagues")

  private val summonerLevelAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "summonerLevel")

  /**
   * Nullable, so a JSON null for lastCheckedAt is kept instead of rejected.
   */
  private val lastCheckedAtAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lastCheckedAt")

  override fun fromJson(reader: JsonReader): TFTMatchSummonerDto {
    // Null locals mark keys not yet read; a repeated key overwrites the earlier value.
    var accountId: String? = null
    var leagues: List<TFTSummonerLeagueV2Dto>? = null
    var profileIconUrl: String? = null
    var puuid: String? = null
    var summonerId: String? = null
    var summonerLevel: Int? = null
    var summonerName: String? = null
    var lastCheckedAt: String? = null
    var region: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accountId = accountIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
              "accountId", reader)
        }
        1 -> {
          leagues = leaguesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagues",
              "leagues", reader)
        }
        2 -> {
          profileIconUrl = accountIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("profileIconUrl", "profileIconUrl", reader)
        }
        3 -> {
          puuid = accountIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("puuid", "puuid",
              reader)
        }
        4 -> {
          summonerId = accountIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summonerId",
              "summonerId", reader)
        }
        5 -> {
          // A JSON null fails here with the reader path; a non-numeric value fails inside the Int
          // adapter itself.
          summonerLevel = summonerLevelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("summonerLevel", "summonerLevel", reader)
        }
        6 -> {
          summonerName = accountIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summonerName",
              "summonerName", reader)
        }
        7 -> {
          // An absent lastCheckedAt and a null one both end as null.
          lastCheckedAt = lastCheckedAtAdapter.fromJson(reader)
        }
        8 -> {
          region = accountIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
              "region", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the full value keeps the reader aligned on the next key even when the unknown
          // value is an object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null means its key never appeared; the first such field in argument
    // order, e.g. accountId, is the one reported.
    return TFTMatchSummonerDto(
        accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
        leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader),
        profileIconUrl = profileIconUrl ?: throw Util.missingProperty("profileIconUrl",
            "profileIconUrl", reader),
        puuid = puuid ?: throw Util.missingProperty("puuid", "puuid", reader),
        summonerId = summonerId ?: throw Util.missingProperty("summonerId", "summonerId", reader),
        summonerLevel = summonerLevel ?: throw Util.missingProperty("summonerLevel",
            "summonerLevel", reader),
        summonerName = summonerName ?: throw Util.missingProperty("summonerName", "summonerName",
            reader),
        lastCheckedAt = lastCheckedAt,
        region = region ?: throw Util.missingProperty("region", "region", reader)
    )
  }

  /**
   * Output key order is fixed, and unknown keys skipped on read are not reproduced.
   */
  override fun toJson(writer: JsonWriter, value: TFTMatchSummonerDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountId")
    accountIdAdapter.toJson(writer, value.accountId)
    writer.name("leagues")
    leaguesAdapter.toJson(writer, value.leagues)
    writer.name("profileIconUrl")
    accountIdAdapter.toJson(writer, value.profileIconUrl)
    writer.name("puuid")
    accountIdAdapter.toJson(writer, value.puuid)
    writer.name("summonerId")
    accountIdAdapter.toJson(writer, value.summonerId)
    writer.name("summonerLevel")
    summonerLevelAdapter.toJson(writer, value.summonerLevel)
    writer.name("summonerName")
    accountIdAdapter.toJson(writer, value.summonerName)
    writer.name("lastCheckedAt")
    // A null lastCheckedAt is written or omitted according to the writer's serializeNulls setting.
    lastCheckedAtAdapter.toJson(writer, value.lastCheckedAt)
    writer.name("region")
    accountIdAdapter.toJson(writer, value.region)
    writer.endObject()
  }

  /**
   * Label for debugging; the 48 is only an initial builder capacity.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TFTMatchSummonerDto").append(')') }
}
