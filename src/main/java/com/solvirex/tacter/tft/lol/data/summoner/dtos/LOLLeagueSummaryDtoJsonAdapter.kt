/*
 * Reads and writes LOLLeagueSummaryDto as a flat JSON object of ten fields. Only three adapters
 * are fetched from Moshi, one per value type, and each is shared by every field of that type.
 * fromJson fills nullable locals in any key order, skipping unknown names, then checks all ten
 * after endObject. toJson writes the ten fields in declaration order.
 */
package com.solvirex.tacter.tft.lol.data.summoner.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LOLLeagueSummaryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LOLLeagueSummaryDto>() {
  /**
   * The order here sets the indices selectName returns, 0 for queueType through 9 for freshBlood.
   * The when branches below depend on it, so inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("queueType", "tier", "rank",
      "leaguePoints", "wins", "losses", "veteran", "inactive", "hotStreak", "freshBlood")

  /**
   * Despite its name, this String adapter also serves tier and rank.
   */
  private val queueTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "queueType")

  /**
   * Requested for the primitive int type and reused for wins and losses.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "leaguePoints")

  /**
   * The four flags veteran, inactive, hotStreak and freshBlood share this one adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "veteran")

  public override fun fromJson(reader: JsonReader): LOLLeagueSummaryDto {
    // Each local stays null until its key is read, which is how absence is detected after the
    // loop.
    var queueType: String? = null
    var tier: String? = null
    var rank: String? = null
    var leaguePoints: Int? = null
    var wins: Int? = null
    var losses: Int? = null
    var veteran: Boolean? = null
    var inactive: Boolean? = null
    var hotStreak: Boolean? = null
    var freshBlood: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> queueType = queueTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("queueType",
            "queueType", reader)
        1 -> tier = queueTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tier", "tier",
            reader)
        2 -> rank = queueTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank",
            reader)
        // Numbers pass through intAdapter, so a value that is not an exact Int, such as 1.5, is
        // rejected by the reader rather than truncated.
        3 -> leaguePoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leaguePoints",
            "leaguePoints", reader)
        4 -> wins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wins", "wins", reader)
        5 -> losses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("losses", "losses",
            reader)
        6 -> veteran = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("veteran",
            "veteran", reader)
        7 -> inactive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inactive",
            "inactive", reader)
        8 -> hotStreak = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotStreak",
            "hotStreak", reader)
        9 -> freshBlood = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freshBlood",
            "freshBlood", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys are accepted in any order, and an unknown key and its whole value, even a nested
          // object, are consumed here.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so input missing both queueType and wins reports only
    // queueType.
    return LOLLeagueSummaryDto(
        queueType = queueType ?: throw Util.missingProperty("queueType", "queueType", reader),
        tier = tier ?: throw Util.missingProperty("tier", "tier", reader),
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        leaguePoints = leaguePoints ?: throw Util.missingProperty("leaguePoints", "leaguePoints",
            reader),
        wins = wins ?: throw Util.missingProperty("wins", "wins", reader),
        losses = losses ?: throw Util.missingProperty("losses", "losses", reader),
        veteran = veteran ?: throw Util.missingProperty("veteran", "veteran", reader),
        inactive = inactive ?: throw Util.missingProperty("inactive", "inactive", reader),
        hotStreak = hotStreak ?: throw Util.missingProperty("hotStreak", "hotStreak", reader),
        freshBlood = freshBlood ?: throw Util.missingProperty("freshBlood", "freshBlood", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LOLLeagueSummaryDto?): Unit {
    // Null input fails with IllegalArgumentException, so nullable callers need the nullSafe
    // wrapper.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    // Output order is fixed by these calls, whatever key order the object was read in.
    writer.beginObject()
    writer.name("queueType")
    queueTypeAdapter.toJson(writer, value_.queueType)
    writer.name("tier")
    queueTypeAdapter.toJson(writer, value_.tier)
    writer.name("rank")
    queueTypeAdapter.toJson(writer, value_.rank)
    writer.name("leaguePoints")
    intAdapter.toJson(writer, value_.leaguePoints)
    writer.name("wins")
    intAdapter.toJson(writer, value_.wins)
    writer.name("losses")
    intAdapter.toJson(writer, value_.losses)
    writer.name("veteran")
    booleanAdapter.toJson(writer, value_.veteran)
    writer.name("inactive")
    booleanAdapter.toJson(writer, value_.inactive)
    writer.name("hotStreak")
    booleanAdapter.toJson(writer, value_.hotStreak)
    writer.name("freshBlood")
    booleanAdapter.toJson(writer, value_.freshBlood)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(LOLLeagueSummaryDto)"
}
