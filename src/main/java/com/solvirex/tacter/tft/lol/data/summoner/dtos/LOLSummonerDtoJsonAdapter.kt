/*
 * Converts LOLSummonerDto to and from a JSON object with Moshi. fromJson reads each known name
 * into a nullable local and records in a bit mask whether isFavorite was present. It then builds
 * the object in one of two ways: through the ordinary constructor, or through a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all nine properties
 * in a fixed order. The per-type adapters are resolved once from the Moshi instance passed in and
 * are reused on every call.
 */
package com.solvirex.tacter.tft.lol.data.summoner.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LOLSummonerDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LOLSummonerDto>() {
  /**
   * The order of these names fixes the index that selectName returns, and each when branch in
   * fromJson depends on it; inserting a name in the middle would shift every later case, and a
   * name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("summonerId", "accountId",
      "name", "profileIconUrl", "summonerLevel", "leagues", "region", "lastCheckedAt",
      "isFavorite")

  /**
   * One String adapter serves summonerId, accountId, name, profileIconUrl and region, and each of
   * those branches rejects a JSON null itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "summonerId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "summonerLevel")

  private val leaguesAdapter: JsonAdapter<List<LOLLeagueSummaryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LOLLeagueSummaryDto::class.java),
      emptySet(), "leagues")

  /**
   * Typed as String? so that a JSON null for lastCheckedAt is kept as null rather than rejected.
   */
  private val lastCheckedAtAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastCheckedAt")

  private val isFavoriteAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFavorite")

  @Volatile
  private var constructorRef: Constructor<LOLSummonerDto>? = null

  override fun fromJson(reader: JsonReader): LOLSummonerDto {
    // The nullable locals tell "not seen" apart from a value; a name repeated in the JSON simply
    // overwrites the earlier value.
    var summonerId: String? = null
    var accountId: String? = null
    var name: String? = null
    var profileIconUrl: String? = null
    var summonerLevel: Int? = null
    var leagues: List<LOLLeagueSummaryDto>? = null
    var region: String? = null
    var lastCheckedAt: String? = null
    // This false is only a placeholder: when isFavorite is absent its mask bit stays set, and the
    // defaults constructor uses the class's own default instead of this value.
    var isFavorite: Boolean = false
    // Bit 8 is cleared once isFavorite has been read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in options give -1 and are skipped together with their values, so extra fields
      // never fail the parse.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string throws right away, while a name that never
        // appears is caught only after the loop, by missingProperty.
        0 -> summonerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summonerId",
            "summonerId", reader)

        1 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
            "accountId", reader)

        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        3 -> profileIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileIconUrl",
            "profileIconUrl", reader)

        4 -> summonerLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summonerLevel",
            "summonerLevel", reader)

        5 -> leagues = leaguesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagues",
            "leagues", reader)

        6 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
            "region", reader)

        // There is no null check and no mask bit here, so a JSON null and an absent name both
        // leave lastCheckedAt null.
        7 -> lastCheckedAt = lastCheckedAtAdapter.fromJson(reader)
        8 -> {
          isFavorite = isFavoriteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite",
              "isFavorite", reader)
          // Clears bit 8, turning -1 into (1 shl 8).inv(), which is -257, the value the check
          // after the loop looks for.
          mask0 = mask0 and (1 shl 8).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when bit 8 alone is cleared, that is, when isFavorite was read; then
    // every argument is known and the plain constructor avoids reflection. Example: JSON without
    // isFavorite leaves mask0 at -1, so the else branch runs.
    if (mask0 == (1 shl 8).inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LOLSummonerDto(
          summonerId = summonerId ?: throw Util.missingProperty("summonerId", "summonerId", reader),
          accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          profileIconUrl = profileIconUrl ?: throw Util.missingProperty("profileIconUrl",
              "profileIconUrl", reader),
          summonerLevel = summonerLevel ?: throw Util.missingProperty("summonerLevel",
              "summonerLevel", reader),
          leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader),
          region = region ?: throw Util.missingProperty("region", "region", reader),
          lastCheckedAt = lastCheckedAt,
          isFavorite = isFavorite
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<LOLSummonerDto> = this.constructorRef
          ?: LOLSummonerDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, List::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0 tells the constructor which
      // parameters get their defaults (bit 8 set means isFavorite was absent), and the marker slot
      // is null. Required fields still throw missingProperty when absent.
      return localConstructor.newInstance(
          summonerId ?: throw Util.missingProperty("summonerId", "summonerId", reader),
          accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          profileIconUrl ?: throw Util.missingProperty("profileIconUrl", "profileIconUrl", reader),
          summonerLevel ?: throw Util.missingProperty("summonerLevel", "summonerLevel", reader),
          leagues ?: throw Util.missingProperty("leagues", "leagues", reader),
          region ?: throw Util.missingProperty("region", "region", reader),
          lastCheckedAt,
          isFavorite,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() handles
   * nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: LOLSummonerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summonerId")
    stringAdapter.toJson(writer, value_.summonerId)
    writer.name("accountId")
    stringAdapter.toJson(writer, value_.accountId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("profileIconUrl")
    stringAdapter.toJson(writer, value_.profileIconUrl)
    writer.name("summonerLevel")
    intAdapter.toJson(writer, value_.summonerLevel)
    writer.name("leagues")
    leaguesAdapter.toJson(writer, value_.leagues)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.name("lastCheckedAt")
    // lastCheckedAt may be null, and the adapter then writes a JSON null; whether that pair shows
    // up in the output depends on the writer's serializeNulls setting.
    lastCheckedAtAdapter.toJson(writer, value_.lastCheckedAt)
    writer.name("isFavorite")
    isFavoriteAdapter.toJson(writer, value_.isFavorite)
    writer.endObject()
  }

  /**
   * The 44 is only an initial capacity for the builder; the resulting text is fixed.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LOLSummonerDto").append(')') }
}
